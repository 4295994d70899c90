/*
 * Loads the destinations of one region on a background thread and hands them to the TourCities
 * screen that created the task. onPreExecute shows an indeterminate progress dialog kept in the
 * screen's progressDialog field, and doInBackground fetches and parses JSON through fetchCities.
 * onCitiesLoaded, called from onPostExecute, dismisses that dialog and, for a non-null result,
 * stores the list in the screen's items field and calls showCities. Each entry of the result is a
 * list with the destination map first and its sub-destination maps after it.
 */
package com.brimefen.tourism;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.URI;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.params.HttpConnectionParams;

class CitiesLoadTask extends AsyncTask {

    final TourCities cities;

    CitiesLoadTask(TourCities citiesactivity) {
        cities = citiesactivity;
    }

    @Override
	protected Object doInBackground(Object params[]) {
        // The array passed to execute must be a String[]; its first element is the region value
        // placed in the query.
        return fetchCities((String[]) params);
    }

    /**
     * Returns null for any HTTP status other than 200. Any exception is caught and printed, and
     * the groups built before it are returned, so the list may be empty or partial.
     */
    protected ArrayList fetchCities(String... params) {
        ArrayList result = new ArrayList();
        try {
            String url;
            url = "http://myindiaapp.com/isango/getcities.php?region=" + params[0] + "&app_name=BRIMEFEN_ANDROID&app_version=1.0&device_id=" + cities.telephonyManager.getDeviceId();
            HttpClient httpClient = new HttpClient();
            httpClient.getParams().setParameter(HttpConnectionParams.CONNECTION_TIMEOUT, Integer.valueOf(20000));
            GetMethod getMethod = new GetMethod();
            getMethod.setURI(new URI(url, false));
            if (httpClient.executeMethod(getMethod) != 200) {
                result = null;
            } else {
                BufferedReader reader = new BufferedReader(new InputStreamReader(getMethod.getResponseBodyAsStream()));
                com.google.gson.JsonElement root = com.google.gson.JsonParser.parseReader(reader);
                getMethod.releaseConnection();
                // The body must be an object holding a content object with an item array; if
                // content is absent, this line throws.
                com.google.gson.JsonObject content = root.getAsJsonObject().get("content").getAsJsonObject();
                if (!content.isJsonNull()) {
                    com.google.gson.JsonArray itemArray = content.getAsJsonArray("item");
                    if (itemArray != null) {
                        for (int j = 0; j < itemArray.size(); j++) {
                            // each group holds the destination first, then its sub-destinations
                            ArrayList group = new ArrayList();
                            HashMap destination = new HashMap();
                            destination.put("destination_id", itemArray.get(j).getAsJsonObject().get("destination_id").getAsString());
                            destination.put("destination_name", itemArray.get(j).getAsJsonObject().get("destination_name").getAsString());
                            group.add(destination);
                            // If present, sub_destinations must be an array, since getAsJsonArray
                            // casts and throws on any other type; when it is absent the group
                            // holds only the destination. For example, item {destination_id 12,
                            // destination_name Goa, sub_destinations [{sub_destination_id 40,
                            // sub_destination_name Panaji}]} becomes [{destination_id=12,
                            // destination_name=Goa}, {sub_destination_id=40,
                            // sub_destination_name=Panaji}].
                            com.google.gson.JsonArray subDestinations = itemArray.get(j).getAsJsonObject().getAsJsonArray("sub_destinations");
                            if (subDestinations != null && !subDestinations.isJsonNull()) {
                                for (int k = 0; k < subDestinations.size(); k++) {
                                    HashMap subDestination = new HashMap();
                                    subDestination.put("sub_destination_id", subDestinations.get(k).getAsJsonObject().get("sub_destination_id").getAsString());
                                    subDestination.put("sub_destination_name", subDestinations.get(k).getAsJsonObject().get("sub_destination_name").getAsString());
                                    group.add(subDestination);
                                    new HashMap();
                                }

                            }

                            result.add(group);
                            new HashMap();
                            new ArrayList();
                        }

                    }

                }

            }
        } catch (Exception exception) {

            exception.printStackTrace();

        }
        return result;
    }


    protected void onCitiesLoaded(ArrayList loaded) {
        if (cities.progressDialog != null) {
            cities.progressDialog.dismiss();
        }
        // A null result keeps the previous items and list on screen; only the dialog is dismissed.
        if (loaded != null) {
            System.out.println(loaded.toString());
            cities.items = loaded;
            cities.showCities(loaded);
        }
    }

    @Override
	protected void onPostExecute(Object obj) {
        onCitiesLoaded((ArrayList) obj);
    }

    @Override
	protected void onPreExecute() {
        cities.progressDialog = null;
        cities.progressDialog = new ProgressDialog(cities);
        cities.progressDialog.setTitle("Please Wait ...");
        cities.progressDialog.setMessage("Loading..");
        cities.progressDialog.setIndeterminate(true);
        cities.progressDialog.show();
    }
}
