/*
 * Background loader for StopNameList. onPreExecute shows an indeterminate progress dialog, and
 * doInBackground turns each JSON item into a stop map appended to list.stops. onPostExecute
 * dismisses the dialog and calls fillList only when parsing succeeded.
 */
package com.brimefen.transit;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.ixrelor.nonui.JsonFetcher;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

class StopNameListTask extends AsyncTask<String, Void, Boolean> {

	final StopNameList list;

	StopNameListTask(StopNameList l)
	{
		list = l;	
	}

	protected Boolean fetchStops(String... urls) {
		try {
			JsonFetcher fetcher = new JsonFetcher(urls[0]);
			JSONObject resposne = fetcher.fetch();

			// A null response, or a missing content or item key, throws and is caught below,
			// returning false so no list is shown.
			JSONArray contentArrays = resposne.getJSONObject("content")
					.getJSONArray("item");
			System.out.println("in contentArray length->>"+contentArrays.length());

			for (int i = 0; i < contentArrays.length(); i++) {
				HashMap stop = new HashMap();

				System.out.println("in parser stop_name->>"+contentArrays.getJSONObject(i).getString("stop_name"));
				
				
				// Six string fields are copied per item. If any is absent, getString throws and
				// stops the loop, and stops keeps the rows already added.
				stop.put("stop_id", contentArrays.getJSONObject(i).getString("stop_id"));

					stop.put("stop_sequence", contentArrays.getJSONObject(i)
						.getString("stop_sequence"));

				stop.put("direction_id", contentArrays.getJSONObject(i).getString(
						"direction_id"));

				stop.put("stop_name", contentArrays.getJSONObject(i).getString(
						"stop_name"));

					stop.put(
						"stop_lat",
						contentArrays.getJSONObject(i).getString("stop_lat"));

					stop.put(
						"stop_lon",
						contentArrays.getJSONObject(i).getString("stop_lon"));

				list.stops.add(stop);

				stop = new HashMap();

			}
			// The primitive true is autoboxed to the Boolean result.
			return true;
			
			
		} catch (Exception e) {
			return false;
		}
	}

	protected void onStopsLoaded(Boolean loaded) {
		if (list.progressDialog != null)
			list.progressDialog.dismiss();

		if (loaded) {
			list.fillList(list.stops);
		}
	}

	protected Boolean doInBackground(String... params) {
		return fetchStops(params);
	}

	protected void onPostExecute(Boolean result) {
		onStopsLoaded(result);
	}

	protected void onPreExecute() {
		list.progressDialog = null;

		list.progressDialog = new ProgressDialog(list);

		list.progressDialog.setMessage("Loading...Please wait...");
		list.progressDialog.setIndeterminate(true);
		list.progressDialog.show();

	}
}
