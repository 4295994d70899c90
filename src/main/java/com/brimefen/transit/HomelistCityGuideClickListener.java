/*
 * Tapping the view opens the CityGuide activity and finishes the homelist screen, so going back
 * does not return to that screen.
 */
package com.brimefen.transit;

import android.content.Intent;
import android.view.View;

import com.brimefen.CityGuide;

class HomelistCityGuideClickListener implements View.OnClickListener {
    final StopDetail_homelist_transit homelist;

    HomelistCityGuideClickListener(StopDetail_homelist_transit h) {
        this.homelist = h;
    }

    public void onClick(View view) {
        this.homelist.startActivity(new Intent(this.homelist, CityGuide.class));
        this.homelist.finish();
    }
}
