/*
 * Background task that fetches one page of regions and stores the fetched items as the activity's
 * region list, then updates paging state and the load-more button. onPreExecute shows a progress
 * dialog, doInBackground delegates to loadRegions, and onPostExecute hands the Boolean outcome to
 * showResult. All state lives on the shared RegionList: regions, visibleCount, resultCount, page,
 * allLoaded and progressDialog.
 */
package com.brimefen.movies;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.RelativeLayout;

import com.brimefen.R;
import com.evvira.feed.FeedFetcher;

class RegionPageLoadTask extends AsyncTask {

    final RegionList activity;

    RegionPageLoadTask(RegionList regionList) {
        activity = regionList;
    }

    protected Boolean loadRegions(String args[]) {
        Boolean result = Boolean.valueOf(true);
        try {
            // visibleCount keeps the pre-fetch count so showResult can tell whether the page added
            // anything. A null list counts as zero.
            if (activity.regions != null)
                activity.visibleCount = activity.regions.size();
            else
                activity.visibleCount = 0;

            String fields[] = { "Region_strName", "Region_strCode" };
            // The current list is handed to the fetcher together with the two field names read for
            // each region.
            FeedFetcher fetcher = new FeedFetcher(fields, "Region" , activity.regions);
            fetcher.load(args[0]);
            activity.regions = fetcher.getItems();
        } catch (Exception ex) {
            result = Boolean.valueOf(false);
        }
        return result;
    }

    protected void showResult(Boolean result) {
        if (activity.progressDialog != null)
            activity.progressDialog.dismiss();
        activity.allLoaded = false;
        // On failure only the dialog is dismissed and allLoaded cleared. The list, page and button
        // stay as they were.
        if (result.booleanValue()) {
            activity.resultCount = activity.regions.size();
            // page advances only when the fetch grew the list. For example, 15 shown and 30 now
            // held moves to the next page, while an unchanged count keeps the same page for the
            // next click.
            if (activity.resultCount > activity.visibleCount)
                activity.page++;
            RelativeLayout b_load = (RelativeLayout)activity.findViewById(R.id.b_load);
            // With no growth, load-more is hidden. Otherwise it is shown only when at least 15
            // regions are held, which matches the limit=15 page size. So going from 15 to 30 shows
            // it, but going from 0 to 8 hides it.
            if (activity.resultCount == activity.visibleCount) {
                b_load.setVisibility(View.GONE);
            } else if (activity.regions.size() >= 15 && activity.regions.size() != 0) {
                b_load.setVisibility(View.VISIBLE);
            } else {
                b_load.setVisibility(View.GONE);
            }
            activity.showRegions(activity.regions, activity.visibleCount);
        }
    }

    @Override
    protected Object doInBackground(Object params[]) {
        return loadRegions((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showResult((Boolean) result);
    }

    @Override
    protected void onPreExecute() {

        activity.progressDialog = null;
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setTitle("Please Wait ...");
        activity.progressDialog.setMessage("Loading..");
        activity.progressDialog.setIndeterminate(true);
        activity.progressDialog.show();
    }
}
