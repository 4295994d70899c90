/*
 * Runs on the handler's thread after SearchQueryThread has filled results, a list of groups where
 * each group is a list of place maps. Each non-empty group becomes one list section captioned by
 * its subtitle. Each place is also added to pendingResults, where the click listener matches it by
 * name. names, addresses, records and params are fields of SearchResults shared across iterations,
 * so records and params are reset after each use.
 */
package com.evvira.trips;

import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.brimefen.R;

import java.util.ArrayList;
import java.util.HashMap;

class SearchResultsUpdater implements Runnable {

    final SearchResults searchResults;

    SearchResultsUpdater(SearchResults searchResults) {
        this.searchResults = searchResults;
    }

    @Override
    public void run() {

        // A null or empty result shows a toast and finishes the activity.
        if (searchResults.results == null) {
            Toast.makeText(searchResults, "No Results found", Toast.LENGTH_LONG).show();
            searchResults.finish();
        } else if (searchResults.results.size() == 0) {
            Toast.makeText(searchResults, "No Results found", Toast.LENGTH_LONG).show();
            searchResults.finish();
        }

        // The null check in the loop condition stops a null result from throwing after the toast.
        for (int i = 0; searchResults.results != null && i < searchResults.results.size(); i++) {
            if (((ArrayList) searchResults.results.get(i)).isEmpty()) {

            } else {

                // names[i] and addresses[i] are overwritten for every place, so each slot keeps
                // the values of the group's last place; both arrays need a slot for every group
                // index.
                for (int j = 0; j < ((ArrayList) searchResults.results.get(i)).size(); j++) {
                    searchResults.names[i] = (String)
                                             ((HashMap) ((ArrayList) searchResults.results.get(i)).get(j)).get("table");
                    searchResults.addresses[i] = (String)
                                                 ((HashMap) ((ArrayList) searchResults.results.get(i)).get(j)).get("subtitle");

                    searchResults.records.add(((HashMap) ((ArrayList) searchResults.results.get(i)).get(j))
                                                                   .get("name"));


                    searchResults.params.put("tablename", searchResults.names[i]);
                    searchResults.params
                        .put("subtitlename", searchResults.addresses[i]);

                    searchResults.params.put("name",
                                             ((HashMap) ((ArrayList) searchResults.results.get(i)).get(j)).get("name"));
                    searchResults.params.put("pkid",
                                             ((HashMap) ((ArrayList) searchResults.results.get(i)).get(j)).get("pkid"));
                    // params is added by reference, so a fresh map is needed before the next
                    // place; without it, every entry would be the same map.
                    searchResults.pendingResults.add(searchResults.params);
                    searchResults.params = new HashMap();

                }



                // Example: a group with two places gives one section captioned with the second
                // place's subtitle, and that section lists both names.
                searchResults.searchCallback.addSection(searchResults.addresses[i],
                                                        new ArrayAdapter(searchResults,
                                                                         R.layout.addplaces_search_results,
                                                                         searchResults.records));
                // A new records list keeps the adapter just handed over from being changed by the
                // next group.
                searchResults.records = new ArrayList();


            }
        }


        // This runs even after the empty-result finish; the progress dialog is dismissed only if
        // one exists.
        searchResults.setListAdapter(searchResults.searchCallback);
        if (searchResults.progressDialog != null) {
            searchResults.progressDialog.dismiss();
        }
    }
}
