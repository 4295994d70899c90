/*
 * Slide-menu entry that logs a tracking event, opens the city guide and finishes My Stuff so it is
 * not left on the back stack.
 */
package com.brimefen.mystuff;

import android.content.Intent;
import android.view.View;

import com.brimefen.CityGuide;

class MyStuffCityGuideClickListener implements View.OnClickListener {

    final  MyStuff activity;

    MyStuffCityGuideClickListener(MyStuff myStuff) {
        activity = myStuff;
    }

    @Override
    public void onClick(View v) {
        activity.logTrackEvent("CityGuide", "Clicked", "");
        Intent i = new Intent();
        i.setClass(activity.getApplicationContext(), CityGuide.class);
        activity.startActivity(i);
        activity.finish();
    }


}
