/*
 * Click handler for the home view of the deals list: it starts the CityGuide activity using the
 * owning activity's application context.
 */
package com.brimefen.timesdeals;

import android.content.Intent;
import android.view.View;

import com.brimefen.CityGuide;

class CityGuideClickListener implements View.OnClickListener {
    final TimesDealActivity activity;

    CityGuideClickListener(TimesDealActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        Intent myIntent = new Intent(activity.getApplicationContext(),CityGuide.class);
        activity.startActivity(myIntent);

    }
}
