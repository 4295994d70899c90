/*
 * Sends one request whose URL is the task's first argument and reads "success_flag" from the JSON
 * reply off the UI thread. onPreExecute replaces the progress dialog shared on CreateNewList.
 * onPostExecute dismisses that dialog, then shows a toast and closes the screen only on success.
 */
package com.meldeno.list;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.ixrelor.nonui.JsonFetcher;

import org.json.JSONObject;

class AddVenueToListTask extends AsyncTask<String, Void, String> {

	
	final CreateNewList createNewList;
	AddVenueToListTask(CreateNewList list){
		createNewList = list;
	}
	
	/**
	 * Returns null when the fetch or the key lookup throws, and handleResult treats that as a
	 * failure.
	 */
	protected String  addVenue(String... url) {
		String flag = null;
		try {
			JSONObject jsonResponse = new JsonFetcher(url[0]).fetch();
			
		    flag  = jsonResponse.getString("success_flag");
		} catch (Exception e) {
			
		}
		return flag;
	}

	protected void handleResult(String flag) {
		if (createNewList.progressDialog != null) {
			createNewList.progressDialog.dismiss();
		}
		// The comparison ignores case, so "y" also counts as success; null or any other value
		// shows the failure toast.
		if (flag!= null && flag.equalsIgnoreCase("Y")) {
			Toast.makeText(createNewList.getApplicationContext(), "Successfully venue added to the List", Toast.LENGTH_SHORT).show();
			createNewList.finish();
		} else {
			Toast.makeText(createNewList.getApplicationContext(), "Failed venue added to the List", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected String doInBackground(String... url) {
		return addVenue(url);
	}

	@Override
	protected void onPostExecute(String flag) {
		handleResult(flag);
	}

	@Override
	protected void onPreExecute() {
		if (createNewList.progressDialog != null) {
			createNewList.progressDialog.dismiss();
		}
		createNewList.progressDialog = null;
		createNewList.progressDialog = new ProgressDialog(createNewList);
		createNewList.progressDialog.setMessage("Loading ...");
		createNewList.progressDialog.show();
	}

}
