/*
 * Downloads a JSON deal feed off the main thread and fills the owning TimesDealActivity's dealList
 * and locationList, which showResult then hands to showDeals. onPreExecute replaces any open
 * progress dialog with a fresh one. doInBackground fetches the first URL argument and turns each
 * entry of the "DealDetails" array into a string map. onPostExecute dismisses the dialog, then
 * either shows the deals or, if parsing threw, shows an error toast and closes the activity. The
 * fields root, deals, dealImages, imagePaths and locations are overwritten for each deal.
 */
package com.brimefen.timesdeals;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import java.util.HashMap;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.URI;
import org.apache.commons.httpclient.methods.GetMethod;
import org.json.JSONArray;
import org.json.JSONObject;

public class DealFetchTask extends AsyncTask<String, String, Boolean>{
	
	final TimesDealActivity activity;
	JSONObject root;
	JSONArray deals, imagePaths,locations;
	JSONObject dealImages;

	public DealFetchTask(TimesDealActivity activity) {
		this.activity = activity;
	}

	/**
	 * Only urls[0] is read. Every getString, getJSONObject and getJSONArray call throws if its key
	 * is absent, so one deal missing a field ends the whole parse and reports false, while deals
	 * added before it stay in the lists.
	 */
	protected Boolean doInBackground(String... urls) {

		try {

			HttpClient client = new HttpClient();
			// Connection timeout in milliseconds: a server that does not accept the connection
			// within 20 seconds makes executeMethod throw.
			client.getParams().setParameter("http.connection.timeout", 20000);
			String returned_string = null;

			GetMethod method = new GetMethod();
			System.out.println("THE URL"+urls[0]);
			// Passing false marks the string as not yet escaped, so URI escapes it itself.
			method.setURI(new URI(urls[0], false));
			int status = client.executeMethod(method);
			if (status == 200) {
				returned_string = method.getResponseBodyAsString().toString();
				if (returned_string != null) {
					System.out.println("11111111111111111111111111");
					root = new JSONObject(returned_string);
					deals = root.getJSONArray("DealDetails");
					if (deals != null) {
						// Each map holds one deal's fields as strings under their JSON names and
						// is appended to dealList in feed order.
						for (int i = 0; i < deals.length(); i++) {
							HashMap<String, String> map = new HashMap<String, String>();
							map.put("DealDescription", deals.getJSONObject(i)
									.getString("DealDescription"));
							map.put("DealShortDescription", deals.getJSONObject(
									i).getString("DealShortDescription"));
							map.put("DealLocation", deals.getJSONObject(i)
									.getString("DealLocation"));
							map.put("DealOriginalvalue", deals.getJSONObject(i)
									.getString("DealOriginalvalue"));
							map.put("DealPayInAdvance", deals.getJSONObject(i)
									.getString("DealPayInAdvance"));
							map.put("DealPayToMerchant", deals.getJSONObject(i)
									.getString("DealPayToMerchant"));
							map.put("DealDiscountGiven", deals.getJSONObject(i)
									.getString("DealDiscountGiven"));
							map.put("AmountSavedByUser", deals.getJSONObject(i)
									.getString("AmountSavedByUser"));
							map.put("DealUrl", deals.getJSONObject(i).getString(
									"DealUrl"));
							map.put("DealEndDate", deals.getJSONObject(i)
									.getString("DealEndDate"));
							map.put("MerchantName", deals.getJSONObject(i)
									.getString("MerchantName"));
							map.put("MerchantDesc", deals.getJSONObject(i)
									.getString("MerchantDesc"));
							map.put("MerchantWebsite", deals.getJSONObject(i)
									.getString("MerchantWebsite"));

							dealImages = deals.getJSONObject(i).getJSONObject(
									"DealImages");
							imagePaths = dealImages.getJSONArray("image_path");
							// The image path array is flattened to text by stripping its brackets,
							// e.g. ["a.jpg","b.jpg"] becomes "a.jpg","b.jpg" with the quotes kept.
							map.put("image_path", imagePaths.toString().replace("[", "").replace("]", ""));
							

							locations = deals.getJSONObject(i)
									.getJSONArray("LocationDetails");
							// The raw LocationDetails JSON is kept per deal, its first location
							// in locationList.
							map.put("location_arr", deals.getJSONObject(i)
									.getJSONArray("LocationDetails")
									.toString());
							if (locations != null) {
								for (int z = 0; z < locations.length(); z++) {
									HashMap<String, String> locationMap = new HashMap<String, String>();
									System.out.println("inside loc array----"
											+ locations.getJSONObject(z)
													.getString("location_name"));
									locationMap.put("location_name", locations
											.getJSONObject(z).getString(
													"location_name"));
									locationMap.put("location_address",
											locations.getJSONObject(z)
													.getString("location_address"));
									locationMap.put("location_phone",
											locations.getJSONObject(z)
													.getString("location_phone"));
									locationMap.put("location_timings",
											locations.getJSONObject(z)
													.getString("location_timings"));
									locationMap.put("location_email",
											locations.getJSONObject(z)
													.getString("location_email"));
									// Only a deal's first location goes into locationList, so
									// that it stays parallel to dealList.
									if (z == 0)
										activity.locationList.add(locationMap);
									locationMap = new HashMap<String, String>();
								}
								// A deal with an empty LocationDetails array still gets an empty
								// map, so locationList keeps one entry per deal.
								if (locations.length() == 0)
									activity.locationList.add(new HashMap<String, String>());
							}
							activity.dealList.add(map);
							map = new HashMap<String, String>();
						}
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
		// True unless an exception was caught above, which reports false to showResult.
		return true;
	}

	protected void onPostExecute(Boolean result) {
		showResult(result);
	}

	/**
	 * Dismisses a dialog left from an earlier run before creating a new one, so the activity shows
	 * at most one progress dialog from this task.
	 */
	protected void onPreExecute() {
		if (activity.progressDialog != null)
			activity.progressDialog.dismiss();
		activity.progressDialog = null;
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setMessage("Loading......");
		activity.progressDialog.show();
	}

	/**
	 * Runs on the UI thread through onPostExecute. On false the activity is finished right after
	 * the toast.
	 */
	protected void showResult(Boolean result) {
		if (activity.progressDialog != null)
			activity.progressDialog.dismiss();
		if (result) {
			activity.showDeals(activity.dealList, activity.locationList);
		} else {
			Toast.makeText(activity, "There seems to be an error",
					Toast.LENGTH_SHORT).show();
			activity.finish();
		}
	}

}
