/*
 * Opens the city guide from the session list and finishes the session list, so pressing back does
 * not return to it.
 */
package com.brimefen.movies;

import android.content.Intent;
import android.view.View;

import com.brimefen.CityGuide;

class SessionCityGuideClickListener implements View.OnClickListener {
    final  SessionList activity;


    SessionCityGuideClickListener(SessionList sessionList) {
        activity = sessionList;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CityGuide.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
