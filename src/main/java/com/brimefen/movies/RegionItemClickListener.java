/*
 * Turns a tap on a region row into navigation to the movie list, passing along that region's code.
 */
package com.brimefen.movies;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

class RegionItemClickListener implements AdapterView.OnItemClickListener {
    final RegionList activity;

    RegionItemClickListener(RegionList regionList) {
        activity = regionList;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The tapped position indexes activity.searchResults, so that list must hold one map per
        // row in the order the adapter shows them. The map's Region_strCode value becomes the City
        // extra.
        String region_code = (String) ((HashMap) activity.searchResults.get(position)).get("Region_strCode");
        Intent intent = new Intent(activity, MovieList.class);
        intent.putExtra("City", region_code);
        activity.startActivity(intent);
    }
}
