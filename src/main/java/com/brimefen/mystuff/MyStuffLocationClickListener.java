/*
 * Location menu entry that logs a tracking event, opens the location setting screen and finishes
 * My Stuff, so backing out of that screen does not land here.
 */
package com.brimefen.mystuff;

import android.content.Intent;
import android.view.View;

import com.brimefen.settings.NewLocationSetting;

class MyStuffLocationClickListener implements View.OnClickListener {


    final  MyStuff activity;

    MyStuffLocationClickListener(MyStuff myStuff) {
        activity = myStuff;
    }

    @Override
    public void onClick(View v) {

        activity.logTrackEvent("Set Location As", "Clicked", "");
        Intent i = new Intent();
        i.setClass(activity.getApplicationContext(),
                NewLocationSetting.class);
        activity.startActivity(i);
        activity.finish();

    }

}
