package com.brimefen;

import android.util.Log;

import com.codecarpet.fbconnect.v;
import com.codecarpet.fbconnect.w;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the login request result by logging the "name" of the first array element.
 */
public class FbMeCallback extends w {
    private String tag;

    @Override
    public void a(v request, Throwable error) {
        Log.v(tag, error.toString());
    }

    /**
     * called when the request to the server has retrieved the response
     *
     * @param result
     *            the retrieved data may be either a JSONObject or a JSONArray
     */
    @Override
    public void a(v request, Object result) {
        String text = null;
        // Any result that is not a JSONArray, or an element with no "name", is logged as "Logged
        // in as null".
        if (result instanceof JSONArray) {
            JSONArray jArray = (JSONArray) result;
            JSONObject jObj;
            try {
                jObj = jArray.getJSONObject(0);
                text = jObj.getString("name");

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Log.v(tag, "Logged in as " + text);
    }
}
