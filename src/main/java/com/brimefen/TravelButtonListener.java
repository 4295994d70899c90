package com.brimefen;

import android.view.View;
import android.widget.Toast;

/**
 * The first tap shows the travel tiles; once the tile is active, taps run its action if online.
 */
class TravelButtonListener implements View.OnClickListener {
    final CityGuide guide;

    TravelButtonListener(CityGuide guide) {
        this.guide = guide;
    }

    public void onClick(View v) {
        if (!guide.travelTile.isActive()) {
            guide.cityNameText = "Travel";
            guide.showTravelTiles();
        } else {
            if (guide.travelTile.isActive()) {
                if (guide.travelTile.isComingSoon()) {
                    Toast.makeText(guide, "Coming soon", 1).show();
                } else if (guide.travelTile.getAction() != null) {
                    CityGuide.startIfOnline(guide, guide.travelTile.getAction());
                }
            } else {
                // This branch can never run, because the tile is already known to be active.
                Toast.makeText(guide, "BUGGGG", 1).show();
            }
        }
    }
}
