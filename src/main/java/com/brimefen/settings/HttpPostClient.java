/*
 * Sends a bodiless HTTP POST to a given URL with the Apache client and returns the response body
 * as text. It returns null when the request or the read fails. Connect and read timeouts are both
 * 8000 ms, that is 8 seconds.
 */
package com.brimefen.settings;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class HttpPostClient {

	ArrayList values = new ArrayList();
	ArrayList keys = new ArrayList();
	public HttpPostClient(Context c) {

	}

	/**
	 * Each call builds a new client, so no connection or cookie state carries over between calls.
	 */
	public String post(String weburl) {
		Log.v("Fr", "POST-URL " + weburl);
		HttpPost httpPost = new HttpPost(weburl);
		HttpParams httpParameters = new BasicHttpParams();
		// Set the timeout in milliseconds until a connection is established.
		int timeoutConnection = 8000;
		HttpConnectionParams.setConnectionTimeout(httpParameters,
				timeoutConnection);
		// Set the default socket timeout (SO_TIMEOUT)
		// in milliseconds which is the timeout for waiting for data.
		int timeoutSocket = 8000;
		HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);

		String responseText;

		try {
			List nameValuePairs = new ArrayList(values.size());
			HttpClient client = new DefaultHttpClient(httpParameters);

			HttpResponse response = client.execute(httpPost);

			// EntityUtils.toString decodes with the entity's declared charset, falling back to
			// ISO-8859-1 when none is given.
			responseText = EntityUtils.toString(response.getEntity());

		} catch (ClientProtocolException e) {
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		return responseText;
	}
}
