/*
 * Home button on the search results: it returns to CityGuide with CLEAR_TOP, which brings an
 * existing instance forward and clears the activities above it, then finishes this screen.
 */
package com.evvira.trips;

import android.content.Intent;
import android.view.View;

import com.brimefen.CityGuide;

class SearchResultsHomeListener implements View.OnClickListener {

    final SearchResults searchResults;

    SearchResultsHomeListener(SearchResults searchResults) {
        this.searchResults = searchResults;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(searchResults, CityGuide.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        searchResults.startActivity(i);
        searchResults.finish();
    }
}
