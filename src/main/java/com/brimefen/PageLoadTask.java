/*
 * Loads one page of listings for ListingPage. onPreExecute shows the footer when items already
 * exist, or the full loading layout when none do. doInBackground fetches requestUrl with "&page="
 * and pageNumber appended and hands the JSON to parseListingResponse. onPostExecute binds a new
 * VenueListAdapter over itemList. hasResponse records whether any JSON came back, and this picks
 * between the no-data and connection messages when the list ends up empty.
 */
package com.brimefen;

import android.os.AsyncTask;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import com.ixrelor.nonui.JsonFetcher;
import com.ixrelor.nonui.VenueListAdapter;

// AsyncTask that fetches the listing page at requestUrl + "&page=N",
// then updates the list view, pagination state and error messages.
class PageLoadTask extends AsyncTask<Void, Void, Void> {
    final ListingPage page;
    boolean hasResponse = false;

    PageLoadTask(ListingPage page) { this.page = page; }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (page.itemList != null && page.itemList.size() > 0) {
            page.setFooterVisible(true);
        } else {
            page.loadingLayout.setVisibility(View.VISIBLE);
            page.listingList.setVisibility(View.GONE);
        }
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            JsonFetcher jsonFetcher = new JsonFetcher(page.requestUrl + "&page=" + page.pageNumber);
            JSONObject json = jsonFetcher.fetch();
            if (json != null) {
                // hasResponse is set before parsing, so a parse failure still counts as a
                // response.
                hasResponse = true;
                page.parseListingResponse(json);
            }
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
            page.hideProgress();
        } catch (Exception e) {
            // ignore
        }

        page.loadingLayout.setVisibility(View.GONE);
        page.listingList.setVisibility(View.VISIBLE);

        try {
            if (page.itemList != null && page.itemList.size() > 0) {
                VenueListAdapter venueListAdapter = new VenueListAdapter(page,
                        page,
                        page.itemList,
                        page.themeColor,
                        page.userId,
                        page.token,
                        page.deviceId);

                page.listingList.setAdapter(venueListAdapter);
                // Selects row previousTotal - 1; for example, a previousTotal of 20 selects row
                // 19. loading goes back to false only on this branch.
                page.listingList.setSelection(page.previousTotal - 1);
                page.loading = false;
            } else {
                page.listingList.setAdapter(null);
                // For listings that are not plain, an empty result also clears the refine and
                // search flags.
                if (!page.isPlainListing) {
                    page.refineRequested = false;
                    page.searchRequested = false;
                }
                // hasResponse is false when fetch returned null or threw, which produces the
                // connection message instead of "No data found."
                if (hasResponse) {
                    page.showAlertWithOptions("No data found.", page.isPlainListing);
                } else {
                    page.showAlertWithOptions("Check your connection and try again.", page.isPlainListing);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The footer is hidden on every path, including after the caught failures above.
        page.setFooterVisible(false);
        super.onPostExecute(result);
    }
}
