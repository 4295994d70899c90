/*
 * Lists tile that logs a tracking event and opens AllList; My Stuff stays open beneath it.
 */
package com.brimefen.mystuff;

import android.content.Intent;
import android.view.View;

import com.meldeno.list.AllList;

class MyStuffListsClickListener implements View.OnClickListener {

    final  MyStuff activity;

    MyStuffListsClickListener(MyStuff myStuff) {
        activity = myStuff;
    }

    @Override
    public void onClick(View v) {
        activity.logTrackEvent("MyStuff_Lists", "Clicked", "");
        activity.startActivity(new Intent(activity,
                AllList.class));

    }
}
