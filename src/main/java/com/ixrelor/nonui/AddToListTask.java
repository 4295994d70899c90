/*
 * Sends one GET request in the background and reports whether the server answered with a success
 * flag of Y. onPreExecute replaces the host's progress dialog, requestSuccessFlag runs off the UI
 * thread, and showResult dismisses the dialog and shows a toast only on success.
 */
package com.ixrelor.nonui;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.brimefen.MainApp;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.URI;
import org.apache.commons.httpclient.methods.GetMethod;
import org.json.JSONObject;

class AddToListTask extends AsyncTask<String, Object, String> {

		final VenueListAdapter host;

		AddToListTask(VenueListAdapter host) {
			this.host = host;
		}

		/**
		 * Returns success_flag from a 200 JSON reply; any other status, a missing key or any
		 * exception yields null. Only urls[0] is used.
		 */
		protected String requestSuccessFlag(String... urls) {
			String result = null;
			try {
				HttpClient client = new HttpClient();
				// Connection timeout of 20000 ms, that is 20 seconds.
				client.getParams().setParameter("http.connection.timeout",
						20000);
				GetMethod method = new GetMethod();
				// The caller encodes the values; only what a request line cannot carry is escaped here.
				method.setURI(new URI(JsonFetcher.escapeIllegal(urls[0]), true));
				int returnCode = client.executeMethod(method);
				if (returnCode == HttpStatus.SC_OK) {
					JSONObject json = new JSONObject(method.getResponseBodyAsString());
					method.releaseConnection();
					result = json.getString("success_flag");
				} else {
					method.releaseConnection();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return result;
		}

		protected void showResult(String successFlag) {
			if (host.progressDialog != null) {
				host.progressDialog.dismiss();
			}
			// Matching ignores case, so "y" also counts; null or any other value only closes the
			// dialog.
			if (successFlag != null && successFlag.equalsIgnoreCase("Y")) {
				Toast.makeText(
						host.activity,
						"Successfully added to the "+((MainApp)host.activity.getApplicationContext()).getLabel()+" List",
						Toast.LENGTH_SHORT).show();
			}

		}

		@Override
		protected String doInBackground(String... arg0) {
			return requestSuccessFlag(arg0);
		}

		@Override
		protected void onPostExecute(String result) {
			showResult(result);
		}

		@Override
		protected void onPreExecute() {
			if (host.progressDialog != null) {
				host.progressDialog.dismiss();
			}
			host.progressDialog = null;
			host.progressDialog = new ProgressDialog(host.activity);
			host.progressDialog.setMessage("Loading ...");
			host.progressDialog.show();
		}
	}
