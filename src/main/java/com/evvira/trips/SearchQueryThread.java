/*
 * Runs the place search off the UI thread. It stores the dbAdapter results for from in
 * searchResults.results, closes the database, and then posts updateTask so the list is built on
 * the handler's thread.
 */
package com.evvira.trips;

class SearchQueryThread extends Thread {

    final SearchResults searchResults;

    SearchQueryThread(SearchResults searchResults) {
        this.searchResults = searchResults;
    }

    @Override
    public void run() {
        try {
            searchResults.dbAdapter.openDatabase();
            searchResults.results = searchResults.dbAdapter.searchPlaces(searchResults.from);

            searchResults.dbAdapter.close();
            // An exception at any earlier step skips this post, so the updater does not run.
            searchResults.handler.post(searchResults.updateTask);
        } catch (Exception e) {
        }
    }
}
