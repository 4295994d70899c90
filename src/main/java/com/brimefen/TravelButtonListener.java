/*
 * Handles taps on CityGuide's Travel tile. When unflipped it sets label to Travel and shows the
 * travel tiles. When flipped it shows Coming soon for tiles flagged so, otherwise starts the
 * tile's action through startIfOnline if one is set.
 */
package com.brimefen;

import android.view.View;
import android.widget.Toast;

class TravelButtonListener implements View.OnClickListener {
    final CityGuide guide;

    TravelButtonListener(CityGuide guide) {
        this.guide = guide;
    }

    public void onClick(View v) {
        if (!guide.m_cTraveltopleve.isFlipped()) {
            guide.label = "Travel";
            guide.showTravelTiles();
        } else {
            if (guide.m_cTraveltopleve.isFlipped()) {
                if (guide.m_cTraveltopleve.isComingSoon()) {
                    Toast.makeText(guide, "Coming soon", Toast.LENGTH_LONG).show();
                } else if (guide.m_cTraveltopleve.getAction() != null) {
                    guide.startIfOnline(guide.m_cTraveltopleve.getAction());
                }
            } else {
                Toast.makeText(guide, "BUGGGG", Toast.LENGTH_LONG).show();
            }
        }
    }
}
