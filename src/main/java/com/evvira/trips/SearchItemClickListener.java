/*
 * Handles a tap on a search result row. It looks for the pending result whose trimmed name equals
 * the row text. When the results are cached, it shows a toast and opens AddTripPlaces for the trip
 * taken from the app label.
 */
package com.evvira.trips;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.brimefen.R;

import java.util.HashMap;

class SearchItemClickListener implements AdapterView.OnItemClickListener {

    final SearchResults searchResults;

    SearchItemClickListener(SearchResults searchResults) {
        this.searchResults = searchResults;
    }

    @Override
    public void onItemClick(AdapterView av, View v, int position, long id) {

        TextView t = (TextView) v;
        // Matching is done on the displayed text, so when two results share the same trimmed name,
        // the first one in pendingResults wins.
        String actualString = t.getText().toString().trim();
        for (int j = 0; j < searchResults.pendingResults.size(); j++) {
            // Each pendingResults entry is a map built by SearchResultsUpdater; a null name in any
            // entry checked before the match throws here.
            if (actualString.equals(((String) ((HashMap) searchResults.pendingResults.get(j)).get("name")).trim())) {
                ((HashMap) searchResults.pendingResults.get(j)).get("tablename");
                ((HashMap) searchResults.pendingResults.get(j)).get("pkid");
                ((HashMap) searchResults.pendingResults.get(j)).get("add");
                break;
            }
        }
        // Nothing happens on the tap when isCached is false.
        if (searchResults.isCached) {
            long rowId = 123123L;
            searchResults.dbAdapter.openDatabase();
            searchResults.dbAdapter.close();

            // -1 selects the error toast, and any other id selects the success message.
            if (rowId == -1) {
                Toast.makeText(searchResults, R.string.toast_msg_for_exception, Toast.LENGTH_SHORT)
                     .show();
            } else {
                Toast
                    .makeText(searchResults, "The place has been successfully added to the trip", Toast.LENGTH_SHORT)
                    .show();
            }
            Intent trips_intent = new Intent(searchResults, AddTripPlaces.class);
            // The trip id is the label of searchResults.app, not a value from the tapped row.
            trips_intent.putExtra("tripId", searchResults.app.getLabel());
            searchResults.startActivity(trips_intent);

        }

    }

}
