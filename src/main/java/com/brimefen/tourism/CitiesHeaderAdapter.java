/*
 * Builds the header rows of the sectioned city list for TourCities, each a TextView showing its
 * section title.
 */
package com.brimefen.tourism;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brimefen.R;
import com.brimefen.SectionedAdapter;

class CitiesHeaderAdapter extends SectionedAdapter {

    final TourCities cities;

    CitiesHeaderAdapter(TourCities citiesactivity) {
        cities = citiesactivity;
    }

    @Override
	protected View getHeaderView(String s, int i, View view, ViewGroup viewgroup) {
        TextView textview = (TextView) view;
        // A recycled view is reused as is and must be a TextView; the newblueheader layout is
        // inflated only when no view is passed in.
        if (view == null) {
            textview = (TextView) cities.getLayoutInflater().inflate(R.layout.newblueheader, null);
        }
        textview.setText(s);
        return textview;
    }
}
