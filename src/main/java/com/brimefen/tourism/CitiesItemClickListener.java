/*
 * Handles taps in the city list by opening TourPackages with the tapped city's id, and with
 * fromAll true when the row's label is All.
 */
package com.brimefen.tourism;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class CitiesItemClickListener
        implements android.widget.AdapterView.OnItemClickListener {

    final TourCities cities;

    CitiesItemClickListener(TourCities citiesactivity) {
        cities = citiesactivity;
    }

    @Override
	public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        String label = ((TextView) view).getText().toString().trim();
        String cityId;
        // the first rows are looked up by their label, the rest by position
        if (i < 5) {
            // For example, a row labelled Goa at position 3 is looked up as nameToId.get("Goa"),
            // while position 7 uses idMap.get(7).
            cityId = (String) cities.nameToId.get(label);
        } else {
            cityId = (String) cities.idMap.get(Integer.valueOf(i));
        }
        Intent intent = new Intent(cities, TourPackages.class);
        if (label.equals("All")) {
            intent.putExtra("fromAll", true);
        }
        intent.putExtra("city_id", cityId);
        cities.startActivity(intent);
    }
}
