/*
 * Loads the price list for the activity in the background. A progress dialog is shown first, then
 * RemoteCityLoader fetches "Price"/"Prices" records with description and price fields from the
 * first URL. On the UI thread the dialog is dismissed, and showPrices runs only after a successful
 * load.
 */
package com.brimefen.movies;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.evvira.feed.RemoteCityLoader;

class PriceLoadTask extends AsyncTask {

	final PriceListAndBuyTicket activity;

	PriceLoadTask(PriceListAndBuyTicket activity) {
		this.activity = activity;
	}

	protected Boolean loadPrices(String... urls) {
		try {

			String[] keys = { "Price_strDescription", "Price_curPrice" };
			RemoteCityLoader cityLoader = new RemoteCityLoader(keys, "Price",
					"Prices", activity.prices);
			cityLoader.fetchList(urls[0]);
			// The current prices list goes to the loader and is then replaced by its results; if
			// the fetch throws, the field keeps its earlier value.
			activity.prices = cityLoader.getResults();
			return true;
		} catch (Exception e) {

			return false;
		}
	}

	protected void showPrices(Boolean result) {

		if (activity.progressDialog != null)
			activity.progressDialog.dismiss();

		if (result)
			activity.showPrices();
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return this.loadPrices((String[]) params);

	}

	@Override
	protected void onPostExecute(Object result) {

		this.showPrices((Boolean) result);
	}

	@Override
	protected void onPreExecute() {

		// Show a progress dialog while the task runs.

		activity.progressDialog = null;
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setTitle("Please Wait ...");
		activity.progressDialog.setMessage("Loading..");
		activity.progressDialog.setIndeterminate(true);
		activity.progressDialog.show();
	}

}
