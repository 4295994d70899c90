// Stand-in for the Facebook SDK's response parser (obfuscated name; not served): an error
// response becomes a j.
package com.a;

import org.json.JSONException;
import org.json.JSONObject;

public class q {
    public static JSONObject c(String response) throws JSONException, j {
        JSONObject json = new JSONObject(response);
        if (json.has("error")) {
            throw new j(json.getJSONObject("error").getString("message"));
        }
        return json;
    }
}
