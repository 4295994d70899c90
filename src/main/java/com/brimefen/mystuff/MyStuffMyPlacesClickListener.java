/*
 * My Places tile that logs a tracking event and opens MyPlaceList without finishing My Stuff.
 */
package com.brimefen.mystuff;

import android.content.Intent;
import android.view.View;

import com.brimefen.addplaces.MyPlaceList;

class MyStuffMyPlacesClickListener implements View.OnClickListener {

    final  MyStuff activity;
    MyStuffMyPlacesClickListener(MyStuff myStuff) {
        activity = myStuff;
    }

    @Override
    public void onClick(View v) {
        activity.logTrackEvent("MyStuff_MyPlaces", "Clicked", "");
        Intent i = new Intent(activity, MyPlaceList.class);
        activity.startActivity(i);
    }
}
