package com.evvira.feed;

import android.util.Log;

import com.google.gson.JsonParser;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.URI;
import org.apache.commons.httpclient.methods.GetMethod;
import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.helpers.DefaultHandler;

public class RemoteCityLoader extends DefaultHandler {
    private HashMap row;
    private ArrayList results = new ArrayList();
    com.google.gson.JsonElement rootElement = null;
    private String[] keys;
    private String arrayKey, objectKey;
    private String total;

    public RemoteCityLoader(String[] keys, String arrayKey, String objectKey, ArrayList results) {
        this.keys = keys;
        this.arrayKey = arrayKey;
        this.objectKey = objectKey;
        // With a null list, the loader keeps its own new empty list.
        if (results != null) {
            this.results = results;
        }
    }

    public ArrayList getResults() {
        return results;
    }

    public void fetchList(String url) {

        try {
            HttpClient myClient = new HttpClient();

            // Connection timeout in milliseconds, i.e. 20 seconds.
            myClient.getParams().setParameter("http.connection.timeout", 20000);
            GetMethod method = new GetMethod();

            // The false flag marks url as not yet escaped.
            method.setURI(new URI(
                    url, false));

            int statusCode = myClient.executeMethod(method);

            // A non-200 status adds no rows.
            if (statusCode == HttpStatus.SC_OK) {


                try {
                    JSONObject jsonObject = new JSONObject(method.getResponseBodyAsString());

                    JSONObject series = jsonObject.getJSONObject("content");
                    JSONObject info = series.getJSONObject("@attributes");

                    // total is set only when this parse succeeds; otherwise it keeps its earlier
                    // value, which is null on a first call.
                    total = info.getString("total_records");

                    Log.i("Total Records", total);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                method.getResponseBodyAsString().toString().replace("ä", "e");

                rootElement = JsonParser.parseString(method.getResponseBodyAsString().toString());

                // The connection is released after the body has been parsed, and the rows are then
                // built from the parsed tree.
                method.releaseConnection();

                // A missing objectKey or arrayKey throws here, the outer catch handles it, and no
                // rows are added.
                com.google.gson.JsonArray entries = rootElement.getAsJsonObject().get(objectKey).getAsJsonObject().getAsJsonArray(arrayKey);

                for (int i = 0; i < entries.size(); i++) {
                    row = new HashMap();

                    for (int j = 0; j < keys.length; j++) {
                        if (entries.get(i).getAsJsonObject().get(keys[j]) != null) {
                            if (entries.get(i).getAsJsonObject().get(keys[j]).getAsString().length() != 0) {

                                if (keys[j].equals("distance")) {

                                    String decimalString = entries.get(i).getAsJsonObject().get("distance").getAsString();

                                    // A trimmed distance of one character or less, e.g. "5" or
                                    // "0", becomes "Nearby" without being parsed; longer values
                                    // are rounded to two decimals, e.g. "12.5" becomes "12.5 km",
                                    // and "0.001" rounds to "0" and becomes "Nearby".
                                    if (decimalString.trim().length() > 1) {
                                        DecimalFormat df = new DecimalFormat("###.##");
                                        String disVal = df.format(Double.parseDouble(decimalString));

                                        if (disVal.toString().trim().equals("0")) {
                                            row.put("distance", "Nearby");
                                        } else {
                                            row.put("distance", df.format(Double.parseDouble(decimalString)) + " km");
                                        }
                                    } else {
                                        row.put("distance", "Nearby");
                                    }

                                } else if (keys[j].equals("id")) {
                                    // The key "id" is stored under "Id"; every other key keeps its
                                    // name.
                                    row.put("Id", entries.get(i).getAsJsonObject().get(keys[j]).getAsString());
                                } else if (keys[j].equals("Address")) {
                                    row.put("Address", entries.get(i).getAsJsonObject().get("Address").getAsString());
                                } else {
                                    row.put(keys[j], entries.get(i).getAsJsonObject().get(keys[j]).getAsString());
                                }

                            } else {
                                row.put(keys[j], "");
                            }
                        } else {
                            row.put(keys[j], "");
                        }

                        // Every row carries the feed total under "totalRecords", written again on
                        // each pass of the key loop.
                        row.put("totalRecords", total);
                    }
                    // row is a new map for each entry, so each added map is distinct.
                    results.add(row);
                }
            }
        } catch (Exception e) {

            // Any failure is only logged, and rows added before it stay in results.
            e.printStackTrace();
        }

    }

}
