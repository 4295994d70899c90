/*
 * Requests the next page of deals by appending the page number to deals.dealsUrl, lets
 * parseDealsJson update the page's state, and then rebuilds the list adapter.
 */
package com.brimefen;

import android.os.AsyncTask;

import com.ixrelor.nonui.DealListAdapter;
import com.ixrelor.nonui.JsonFetcher;

import org.json.JSONException;
import org.json.JSONObject;

/** Fetches the next page of deals and refreshes the list. */
class LoadMoreDealsTask extends AsyncTask<Void, Void, Void> {
    final ListingPageDeals deals;

    LoadMoreDealsTask(ListingPageDeals deals) {
        this.deals = deals;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            // This task reads pageNumber but never changes it; e.g. page 2 appends "&page=2".
            JsonFetcher fetcher = new JsonFetcher(
                    deals.dealsUrl + "&page=" + deals.pageNumber);
            JSONObject response = fetcher.fetch();
            deals.parseDealsJson(response);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        try {
            deals.hideProgress();
        } catch (Exception e) {
            // ignored
        }

        // The adapter is rebuilt only when totalRecords is positive and the list has items;
        // otherwise the old adapter stays and loading is not reset.
        if (deals.totalRecords > 0 && deals.deals != null && deals.deals.size() > 0) {
            DealListAdapter adapter = new DealListAdapter(
                    deals,
                    deals,
                    deals.deals,
                    deals.themeColor);
            deals.listView.setAdapter(adapter);
            // A new adapter starts at the top, so the selection moves back near the earlier end;
            // e.g. previousTotal 20 selects index 19.
            deals.listView.setSelection(deals.previousTotal - 1);
            deals.loading = false;
        }

        super.onPostExecute(result);
    }
}
