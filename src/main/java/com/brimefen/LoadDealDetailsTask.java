/*
 * Fetches the deal detail JSON from the URL the row click stored in deals.searchText and hands it
 * to parseDealsSummary on the worker thread. It then hides progress and opens DealsDetails.
 */
package com.brimefen;

import android.content.Intent;
import android.os.AsyncTask;

import com.ixrelor.nonui.JsonFetcher;
import com.evvira.dashboard.DealsDetails;

import org.json.JSONObject;

/** Loads details for the selected deal before opening DealsDetails. */
class LoadDealDetailsTask extends AsyncTask<Void, Void, Void> {
    final ListingPageDeals deals;

    LoadDealDetailsTask(ListingPageDeals deals) {
        this.deals = deals;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            JsonFetcher fetcher = new JsonFetcher(deals.searchText);
            JSONObject response = fetcher.fetch();
            deals.parseDealsSummary(response);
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

        // DealsDetails is started whether or not the fetch and parse succeeded, because exceptions
        // in the background step are only printed.
        Intent intent = new Intent();
        intent.setClass(deals.getApplicationContext(), DealsDetails.class);
        deals.startActivity(intent);
        super.onPostExecute(result);
    }
}
