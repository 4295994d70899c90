/*
 * Click handler that starts the CityGuide screen from TourCities with a plain intent carrying no
 * extras.
 */
package com.brimefen.tourism;

import android.content.Intent;
import android.view.View;

import com.brimefen.CityGuide;

class CitiesGuideListener
        implements android.view.View.OnClickListener {

    final TourCities cities;

    CitiesGuideListener(TourCities citiesactivity) {
        cities = citiesactivity;
    }

    @Override
	public void onClick(View view) {
        Intent intent = new Intent(cities, CityGuide.class);
        cities.startActivity(intent);
    }
}
