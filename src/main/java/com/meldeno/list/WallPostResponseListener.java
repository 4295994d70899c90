/*
 * Logs each wall-post response it receives and reads a message field into a local text. JSON and
 * library errors are only logged as warnings, leaving the message at its placeholder value.
 */
package com.meldeno.list;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class WallPostResponseListener extends com.a.e {
	
	final List_details details;
			
	public WallPostResponseListener(List_details listDetails) {
		this.details = listDetails;
	}

	@Override
	public void a(String response, Object state) {
		Log.d("Facebook-Example", "Got response: " + response);
		String message = "<empty>";
		try {
			JSONObject json = com.a.q.c(response);
			message = json.getString("message");
		} catch (JSONException e) {
			Log.w("Facebook-Example", "JSON Error in response");
		} catch (com.a.j e) {
			Log.w("Facebook-Example", "Facebook Error: " + e.getMessage());
		}
		final String text = "Your Wall Post: " + message;
	}
}
