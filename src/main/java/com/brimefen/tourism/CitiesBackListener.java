/*
 * Click handler that finishes the TourCities screen it was built with, whatever view was clicked.
 */
package com.brimefen.tourism;

import android.view.View;

class CitiesBackListener
        implements android.view.View.OnClickListener {

    final TourCities cities;

    CitiesBackListener(TourCities citiesactivity) {
        cities = citiesactivity;
    }

    @Override
	public void onClick(View view) {
        cities.finish();
    }
}
