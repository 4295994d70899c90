/*
 * Dialog button handler that finishes the TourCities screen it was built with, whichever button
 * index the click reports.
 */
package com.brimefen.tourism;

import android.content.DialogInterface;

class CitiesDialogListener
        implements android.content.DialogInterface.OnClickListener {

    final TourCities cities;

    CitiesDialogListener(TourCities citiesactivity) {
        cities = citiesactivity;
    }

    @Override
	public void onClick(DialogInterface dialoginterface, int i) {
        cities.finish();
    }
}
