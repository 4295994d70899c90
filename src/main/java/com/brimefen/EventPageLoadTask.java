/*
 * Fetches one page of events from page.url with the current pageNumber appended and passes the
 * JSON to page.parseEvents on a worker thread. Back on the UI thread, it either shows page.events
 * in a new ListingAdapter or clears the list and shows an alert. onPreExecute shows a footer
 * spinner when events are already listed, or the full loading layout otherwise, and showEvents
 * hides both.
 */
package com.brimefen;

import android.os.AsyncTask;
import android.view.View;

import org.json.JSONObject;

import com.ixrelor.nonui.JsonFetcher;
import com.ixrelor.nonui.ListingAdapter;

class EventPageLoadTask extends AsyncTask<Void, Void, Void> {
    // true once the server returned a response
    boolean connected;
    final EventListingPage page;

    EventPageLoadTask(EventListingPage paramEventListingPage) {
        page = paramEventListingPage;
    }

    protected Void fetchEvents(Void... params) {
        try {
            JSONObject eventsJsonObj;
            JsonFetcher fetcher = new JsonFetcher(page.url
                    + "&page=" + page.pageNumber);
            eventsJsonObj = fetcher.fetchJson();

            if (eventsJsonObj != null)
                connected = true;
            page.parseEvents(eventsJsonObj);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    protected void showEvents(Void paramVoid) {
        try {
            page.hideProgress();
        } catch (Exception e) {
        }

        page.loadingLayout.setVisibility(View.GONE);
        page.listingList.setVisibility(View.VISIBLE);
  
        // A list is shown only when totalRecords is positive and at least one event was parsed.
        // Otherwise the adapter is removed and an alert is shown.
        if (page.totalRecords > 0 && page.events != null && page.events.size() > 0) {

            ListingAdapter adapter = new ListingAdapter(page,
                    page, page.events, page.themeColor);
            page.listingList.setAdapter(adapter);
            // Selects the row at previousTotal - 1, for example row 19 after 20 earlier events, so
            // the view stays where the previous page ended.
            page.listingList.setSelection(page.previousTotal - 1);
            page.loading = false;
        } else {
            page.listingList.setAdapter(null);
            // The refine and search flags are cleared only for loads that do not use the category
            // URL.
            if (!page.useCategoryUrl) {
                page.isRefine =  false;
                page.isSearch = false;
            }
            if (!connected)
                page.showAlertWithOptions("Check your connection and try again.",
                        page.useCategoryUrl);
            else
                page.showAlertWithOptions("No data found.",
                        page.useCategoryUrl);
        }
        page.setLoadingFooterVisible(false);

        super.onPostExecute(paramVoid);
    }

    @Override
    protected Void doInBackground(Void[] params) {
        return fetchEvents(params);

    }

    @Override
    protected void onPostExecute(Void result) {
        showEvents(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (page.events != null && page.events.size() > 0)
            page.setLoadingFooterVisible(true);
        else {
            page.loadingLayout.setVisibility(View.VISIBLE);
            page.listingList.setVisibility(View.GONE);
        }
    }
}
