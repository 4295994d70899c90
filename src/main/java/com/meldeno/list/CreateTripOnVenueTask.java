/*
 * Creates a trip with a background HTTP GET, then, on the UI thread, uses the returned trip id to
 * build an add-venue URL from the activity's intent extras and starts AddVenueToListTask. It
 * shares the CreateNewList activity's progressDialog field: onPreExecute replaces and shows it,
 * and onPostExecute dismisses it before chaining. A non-200 status or any exception yields a null
 * id, which ends the chain.
 */
package com.meldeno.list;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.brimefen.MainApp;

import com.ixrelor.nonui.JsonFetcher;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.URI;
import org.apache.commons.httpclient.methods.GetMethod;
import org.json.JSONObject;

class CreateTripOnVenueTask extends AsyncTask<String, Void, String> {

	final CreateNewList createNewList;
	CreateTripOnVenueTask(CreateNewList list){
		createNewList = list;
	}
	
	/**
	 * Only params[0], the full request URL, is used; any further arguments are ignored.
	 */
	protected String createTrip(final String... params) {
		String tripId = null;
		try {
			HttpClient client = new HttpClient();
			// The value is in milliseconds, so connecting may take up to 20 seconds.
			client.getParams().setParameter("http.connection.timeout", 20000);
			GetMethod method = new GetMethod();
			// The caller encodes the values; only what a request line cannot carry is escaped here.
			method.setURI(new URI(JsonFetcher.escapeIllegal(params[0]), true));

			int statusCode = client.executeMethod(method);
			if (statusCode != HttpStatus.SC_OK) {
				method.releaseConnection();
			} else {

				JSONObject json = new JSONObject(
						method.getResponseBodyAsString());
				System.out.println("trip added"
						+ json.getString("success_flag"));
				// If the key is absent, getString throws before tripId is assigned, so the catch
				// returns null and a missing id counts as a failed creation.
				tripId = json.getString("mcw_unique_trip_id");
			}
		} catch (Exception e) {
			e.printStackTrace();

		}
		return tripId;
	}


	protected void handleCreated(String key) {
		if (createNewList.progressDialog != null) {
			createNewList.progressDialog.dismiss();
		}
		
		
		// The trip id and venue fields go into the add-venue query; only address, category and
		// name are passed through Uri.encode.
		if(key!=null){
			// the new list was created, now add the venue to it
			createNewList.addVenueUrl = DebugLog.addVenuesUrl+createNewList.getSavedDeviceId()+"&mcw_unique_trip_id="+key+"&fb_id="+((MainApp)createNewList.getApplicationContext()).getCityId()+"&venue_id="+createNewList.getIntent().getStringExtra("s_pkid")+
					"&lat="+createNewList.getIntent().getStringExtra("latitude")+"&lon="+createNewList.getIntent().getStringExtra("longitude")+"&address="+Uri.encode(createNewList.getIntent().getStringExtra("address"))+
					"&venue_source=mcw_db&venue_category="+Uri.encode(createNewList.getIntent().getStringExtra("table"))+"&venue_name="+Uri.encode(createNewList.getIntent().getStringExtra("name"));
			Log.v("venu url",createNewList.addVenueUrl);
			new AddVenueToListTask(createNewList).execute(createNewList.addVenueUrl);
			Log.v("tripid", "not null");
		}else{
			Log.v("tripid", "null");
		}
	}

	@Override
	protected String doInBackground(String... url) {
		return createTrip(url);
	}

	@Override
	protected void onPostExecute(String res) {
		handleCreated(res);
	}

	@Override
	protected void onPreExecute() {
		if (createNewList.progressDialog != null) {
			createNewList.progressDialog.dismiss();
		}
		// The old dialog is dismissed first so that only one stays on screen before the field is
		// replaced.
		createNewList.progressDialog = null;
		createNewList.progressDialog = new ProgressDialog(createNewList);
		createNewList.progressDialog.setMessage("Loading ...");
		if (createNewList.progressDialog != null)
			createNewList.progressDialog.show();
	}

}
