/*
 * Downloads a JSON document with HTTP GET and turns the array at root[objectKey][arrayKey] into
 * maps, one per entry, keyed by the caller's keys. fillResults calls fetchJson, which clears
 * entries and sets it again only after a 200 response that parses. Each entry then gets a value
 * for every key, with "" for a missing or blank field. Rows build up in results across calls, and
 * getResults returns that same list.
 */
package com.evvira.feed;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.helpers.DefaultHandler;

public class JsonCityLoader extends DefaultHandler {

    ArrayList results = new ArrayList();

    URLConnection con = null;
    InputStream is = null;
    String line = null;
    String result = null;
    String[] keys;
    /**
     * A field, so it is shared across calls and holds keys.length after fillResults finishes.
     */
    int index = 0;
    String arrayKey;
    String objectKey;
    JSONObject jObject;
    StringBuilder sb;
    JSONObject root;
    JSONArray entries;
    Set uniqueSet = new HashSet();
    public boolean finished = false;

    public JsonCityLoader(String[] keys, String arrayKey, String objectKey, ArrayList levels) {
        this.keys = keys;
        this.arrayKey = arrayKey;
        this.objectKey = objectKey;
    }

    public ArrayList getResults() {
        for (int i = 0; i < results.size(); i++) {
        }
        return results;
    }

    public void fillResults(Context ctx, URL url) {
        try {

            fetchJson(url);
            // A failed fetch leaves entries null, and no rows are added.
            if (entries == null) {
                return;
            }

            int total = entries.length();
            for (int i = 0; i < total; i++) {
                HashMap row = new HashMap();

                for (index = 0; index < keys.length; index++) {

                    if (entries.getJSONObject(i).has(keys[index])) {
                        // The value is trimmed for this check, so a whitespace-only field is
                        // stored as "".
                        if (entries.getJSONObject(i).getString(keys[index]).toString().trim().length() != 0) {
                            // distance is rounded to at most two decimals, e.g. "3.14159" becomes
                            // "3.14 mi" and "0.004" rounds to "0" and becomes "0 Nearby".
                            if (keys[index].equals("distance")) {

                                DecimalFormat df = new DecimalFormat("###.##");
                                String disVal = df.format(Double.parseDouble(entries.getJSONObject(i).getString(keys[index]).toString()));

                                if (disVal.equals("0")) {
                                    row.put(keys[index], df.format(Double.parseDouble(entries.getJSONObject(i).getString(keys[index]).toString())) + " Nearby");
                                } else {
                                    row.put(keys[index], df.format(Double.parseDouble(entries.getJSONObject(i).getString(keys[index]).toString())) + " mi");
                                }

                            } else if (keys[index].equals("Hint_Address")) {
                                // Hint_Address is stored with one trailing space added.
                                row.put(keys[index], entries.getJSONObject(i).getString(keys[index]).toString() + " ");
                            } else {
                                row.put(keys[index], entries.getJSONObject(i).getString(keys[index]).toString());
                            }
                        } else {
                            row.put(keys[index], "");
                        }
                    } else {
                        row.put(keys[index], "");
                    }

                }

                results.add(row);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void fetchJson(URL url) {
        // Cleared first so a failed request cannot leave entries from an earlier call.
        entries = null;
        try {
            con = new URL(url.toString()).openConnection();
            HttpURLConnection conHttp = (HttpURLConnection) con;
            conHttp.setRequestMethod("GET");
            conHttp.connect();


            int responseCode = conHttp.getResponseCode();
            // Any status other than 200 returns with entries still null.
            if (responseCode == 200) {
                is = conHttp.getInputStream();
            } else {
                return;
            }


            // Lines are joined without their line breaks, which JSON parsing accepts because they
            // only separate tokens.
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    is), 2048);
            sb = new StringBuilder();
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            result = sb.toString();

            root = new JSONObject(result);
            // A missing objectKey or arrayKey throws JSONException, and entries stays null.
            jObject = root.getJSONObject(objectKey);
            entries = jObject.getJSONArray(arrayKey);

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

}
