package com.brimefen;

import android.util.Log;

import com.codecarpet.fbconnect.v;
import com.codecarpet.fbconnect.w;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Logs the call and reads "publish_stream" from the first array element. The value is not kept, so
 * a missing key only prints a stack trace.
 */
public class FbPublishCallback extends w {
    private String tag;

    @Override
    protected void a(v request, Throwable error) {
        // Errors go straight to the parent handling.
        super.a(request, error);
    }

    /**
     * called when the request to the server has retrieved the response
     *
     * @param result
     *            the retrieved data may be either a JSONObject or a JSONArray
     */
    @Override
    public void a(v request, Object result) {
        Log.v(tag, "publish_stream");
        if (result instanceof JSONArray) {
            JSONArray jArray = (JSONArray) result;
            JSONObject jObj;
            try {
                jObj = jArray.getJSONObject(0);
                jObj.getInt("publish_stream");
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }
}
