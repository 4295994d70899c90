/*
 * On click, starts the CityGuide activity and then finishes the StopDetail activity, so StopDetail
 * is not left behind the guide screen.
 */
package com.brimefen.transit;

import android.content.Intent;
import android.view.View;

import com.brimefen.CityGuide;

class CityGuideClickListener implements View.OnClickListener {
    final StopDetail activity;

    CityGuideClickListener(StopDetail stopDetail) {
        activity = stopDetail;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CityGuide.class);
        activity.startActivity(intent);
        activity.finish();

    }
}
