/*
 * Background region search. It shows a progress dialog, fetches matching regions into a fresh list
 * off the main thread, then on the main thread shows the matches in place of the current regions.
 * The matches are also kept in activity.extraRegions, and the load-more button is hidden.
 */
package com.brimefen.movies;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.RelativeLayout;

import com.brimefen.R;
import com.evvira.feed.FeedFetcher;

import java.util.ArrayList;

class RegionSearchTask extends AsyncTask {

    final RegionList activity;

    RegionSearchTask(RegionList regionList) {
        activity = regionList;
    }

    protected ArrayList searchRegions(String args[]) {
        ArrayList movies = new ArrayList();
        try {
            String fields[] = { "Region_strName", "Region_strCode" };
            FeedFetcher fetcher = new FeedFetcher(fields, "Region", movies);
            fetcher.load(args[0]);
            movies = fetcher.getItems();
        } catch (Exception exception) {
        }
        return movies;

    }

    protected void showSearchResults(ArrayList results) {
        if (activity.progressDialog != null)
            activity.progressDialog.dismiss();
        // With zero results the current list stays on screen and only the dialog goes away.
        if (results.size() != 0) {
            RelativeLayout b_load = (RelativeLayout)activity.findViewById(R.id.b_load);
            b_load.setVisibility(View.GONE);
            activity.extraRegions = results;
            // The second argument is 0 here, whereas page loads pass the pre-fetch visible count.
            activity.showRegions(results, 0);
        }
    }

    @Override
    protected Object doInBackground(Object params[]) {
        return searchRegions((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showSearchResults((ArrayList) result);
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
