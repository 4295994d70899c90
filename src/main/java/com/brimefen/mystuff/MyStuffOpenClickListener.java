package com.brimefen.mystuff;

import android.content.Intent;
import android.view.View;

import com.ixrelor.nonui.Global;

/**
 * Opens one of the user's own pages, handing it this screen's state (which carries the user id)
 * through Global.locationState.
 */
class MyStuffOpenClickListener implements View.OnClickListener {

    final MyStuff activity;
    final Class target;

    MyStuffOpenClickListener(MyStuff myStuff, Class target) {
        activity = myStuff;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        Global.locationState = activity.sharedState;
        activity.startActivity(new Intent(activity, target));
    }
}
