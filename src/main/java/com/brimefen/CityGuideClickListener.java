/*
 * Forwards any click on its view to CityGuide.handleBackPress, whichever view was clicked.
 */
package com.brimefen;

import android.view.View;

class CityGuideClickListener implements View.OnClickListener {
    final CityGuide guide;

    CityGuideClickListener(CityGuide paramCityGuide) {
        guide = paramCityGuide;
    }

    @Override
    public void onClick(View v) {
        guide.handleBackPress();
    }
}
