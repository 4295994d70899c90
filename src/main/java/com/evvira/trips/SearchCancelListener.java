/*
 * Dialog button handler that stops the background search by interrupting the worker thread held by
 * SearchResults.
 */
package com.evvira.trips;

import android.content.DialogInterface;

class SearchCancelListener implements DialogInterface.OnClickListener {

    final SearchResults searchResults;

    SearchCancelListener(SearchResults searchResults) {
        this.searchResults = searchResults;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // worker must already be assigned when the dialog is shown, or this call throws.
        searchResults.worker.interrupt();
    }
}
