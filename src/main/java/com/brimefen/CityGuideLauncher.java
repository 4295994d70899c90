/*
 * Opens CityGuide from SearchByName; FLAG_ACTIVITY_CLEAR_TOP clears any activities above an
 * existing CityGuide in the task.
 */
package com.brimefen;

import android.content.Intent;
import android.view.View;

class CityGuideLauncher implements View.OnClickListener {
    final SearchByName activity;
    CityGuideLauncher(SearchByName activity){
        this.activity =  activity;
    }

    public void onClick (View v) {

        Intent intent = new Intent(activity, CityGuide.class);

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);

    }
}
