/*
 * Loads a tour list for TourPackages from the full feed URL given as the first parameter.
 * onPreExecute shows a new progress dialog held in packages.progressDialog. doInBackground parses
 * every item element into a map of the listed product fields. onPostExecute dismisses the dialog,
 * stores the list in tourList and passes it to showTours.
 */
package com.brimefen.tourism;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.evvira.feed.FeedFetcher;

import java.util.ArrayList;

class SearchTask extends AsyncTask{
	final TourPackages packages;
	
	SearchTask(TourPackages packages){
		this.packages = packages;
	}

	@Override
	protected Object doInBackground(Object... params) {
		// The String[] cast needs execute to be given a String array, as both callers do.
		return loadTours((String[])params);
	}
	
	protected ArrayList loadTours(String... urls) {
		ArrayList result = new ArrayList();
		try {
			/*product_id:id of product,:-
				product_name:product name:-
				short_description:description:-*/
			String fieldList[] = {"product_id","product_name","short_description","small_image","from_price","to_price","tour_type_name"};
			
			FeedFetcher parser = new FeedFetcher(fieldList,"item", null);
			parser.load(urls[0]);
			result = parser.getItems();
		} catch (Exception e) {
			
		}
		// If loading throws before getItems, the empty list is returned. showTours then treats it
		// as no results: a toast in search mode, or closing the screen otherwise.
		return result;
	}

	protected void onPostExecute(Object o) {
		onToursLoaded((ArrayList) o);
	}
	
	protected void onToursLoaded(ArrayList result) {
		if(packages.progressDialog != null){
    		packages.progressDialog.dismiss();
    	}
		// Only a non-null list replaces tourList, so a null result leaves the rows already on
		// screen.
		if(result != null){
			packages.tourList = result;
			packages.showTours(packages.tourList);
		}
	}
	
	@Override
	protected void onPreExecute() {
		packages.progressDialog = null;
    	packages.progressDialog = new ProgressDialog(packages);
        packages.progressDialog.setTitle("Please Wait ...");
        packages.progressDialog.setMessage("Loading..");
        packages.progressDialog.setIndeterminate(true);
        packages.progressDialog.show();
	}
}
