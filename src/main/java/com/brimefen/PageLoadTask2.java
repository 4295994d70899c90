/*
 * Fetches the next page of results in the background and rebinds the listing on the UI thread.
 * doInBackground appends the page number to the page's url and hands the fetched JSON to
 * parseResults. onPostExecute hides progress, then either builds a new adapter over items and
 * scrolls back to where the list ended, or shows a no-data alert when items is empty.
 */
package com.brimefen;

import android.os.AsyncTask;

import com.ixrelor.nonui.JsonFetcher;
import com.ixrelor.nonui.VenueListAdapter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Task to page in new results.
 */
class PageLoadTask2 extends AsyncTask<Void, Void, Void> {

    final ListingPage1 p;

    PageLoadTask2(ListingPage1 p) {
        this.p = p;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            JsonFetcher fetcher = new JsonFetcher(p.url + "&page="
                    + p.pageNumber);
            JSONObject object = fetcher.fetch();
            p.parseResults(object);
        } catch (JSONException e) {
            // Unable to parse results
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        try {
            p.hideProgress();
        } catch (Exception e) {
        }

        try {
            if (p.items != null && p.items.size() > 0) {
                VenueListAdapter adapter = new VenueListAdapter(p,
                        p, p.items, p.themeColor, p.userId, p.token, p.deviceId);
                p.listingList.setAdapter(adapter);
                // previousTotal - 1 is the last row shown before this page; loading is cleared
                // only here, on a non-empty result.
                p.listingList.setSelection(p.previousTotal - 1);
                p.loading = false;
            } else {
                p.listingList.setAdapter(null);
                // For a plain listing both flags keep their values, and the same flag is passed to
                // the alert.
                if (!p.isPlainListing) {
                    p.refineRequested = false;
                    p.searchRequested = false;
                }
                p.showAlertWithOptions("No data found.", p.isPlainListing);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPostExecute(result);
    }

}
