/*
 * Logs a tracking event, then opens SearchListingPage with categoryType 1 and an empty key, and
 * finishes the city guide.
 */
package com.brimefen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/** Opens search when the city guide search button is tapped. */
class CityGuideSearchClickListener implements View.OnClickListener {
    final CityGuide guide;

    CityGuideSearchClickListener(CityGuide guide) {
        this.guide = guide;
    }

    @Override
    public void onClick(View v) {
        guide.logTrackEvent("CityGuide Search", "Clicked", "");
        Intent searchIntent = new Intent();
        searchIntent.setClass(guide.getApplicationContext(), SearchListingPage.class);
        Bundle extras = new Bundle();
        extras.putInt("categoryType", 1);
        extras.putString("key", "");
        searchIntent.putExtras(extras);
        guide.startActivity(searchIntent);
        // finish runs after startActivity, so the search screen replaces the city guide instead of
        // stacking above it.
        guide.finish();
    }
}
