/*
 * Loads the activity categories for one city or destination on a background thread and hands them
 * to the TourActivities screen that created the task. onPreExecute shows an indeterminate progress
 * dialog and stores it in the screen's progressDialog field. doInBackground runs the HTTP GET and
 * JSON parsing through fetchActivities, and onPostExecute passes the result to onActivitiesLoaded.
 * That method dismisses the same dialog and, for a non-null result, stores the result in the
 * screen's items field and calls showCategories. The result is a list of groups, each a list of
 * maps with the category first and its sub-categories after it.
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

class ActivitiesLoadTask extends AsyncTask
{
    
    /**
     * Owning screen: the task reads its intent extras and telephonyManager, and writes its
     * progressDialog and items fields.
     */
    final TourActivities activities;
    
    ActivitiesLoadTask(TourActivities activity)
    {
        activities = activity;
    }
    
    
    @Override
    protected Object doInBackground(Object params[])
    {
        // The array handed to execute must be a String[] for this cast to succeed; its first
        // element is the city or destination id.
        return fetchActivities((String[]) params);
    }
    
    /**
     * Returns null when the server answers with any status other than 200, and otherwise the
     * groups built so far. If anything throws, the exception is caught below, so the caller gets
     * an empty or partly filled list rather than an error.
     */
    protected ArrayList fetchActivities(String... params)
    {
        ArrayList result = new ArrayList();
        try
        {
            String url;
            // When the screen was opened with fromAll true, the id goes in the destination_id
            // query parameter, otherwise in city; a missing extra counts as false.
            if(activities.getIntent().getBooleanExtra("fromAll", false))
                url = (new StringBuilder()).append("http://myindiaapp.com/isango/getactivities_city_and.php?region=6969&format=json&destination_id=").append(params[0]).append("&app_name=BRIMEFEN_ANDROID&app_version=1.0&device_id=").append(activities.telephonyManager.getDeviceId()).toString();
            else
                url = (new StringBuilder()).append("http://myindiaapp.com/isango/getactivities_city_and.php?region=6969&format=json&city=").append(params[0]).append("&app_name=BRIMEFEN_ANDROID&app_version=1.0&device_id=").append(activities.telephonyManager.getDeviceId()).toString();
            System.out.println(url);
            HttpClient httpClient = new HttpClient();
            // The connection attempt is limited to 20000 ms, that is 20 seconds.
            httpClient.getParams().setParameter(HttpConnectionParams.CONNECTION_TIMEOUT, Integer.valueOf(20000));
            GetMethod getMethod = new GetMethod();
            getMethod.setURI(new URI(url, false));
            if (httpClient.executeMethod(getMethod) != 200) {
                result = null;
            } else {
                BufferedReader reader = new BufferedReader(new InputStreamReader(getMethod.getResponseBodyAsStream()));
                com.google.gson.JsonElement root = com.google.gson.JsonParser.parseReader(reader);
                getMethod.releaseConnection();
                // The body must be an object holding a content object; if content is absent, get
                // returns null and this line throws, ending in the catch block.
                com.google.gson.JsonObject content = root.getAsJsonObject().get("content").getAsJsonObject();
                if (!content.isJsonNull()) {
                    com.google.gson.JsonArray itemArray = content.getAsJsonArray("item");
                    if (itemArray != null) {
                        for (int j = 0; j < itemArray.size(); j++) {
                            // each group holds the category first, then its sub-categories
                            ArrayList group = new ArrayList();
                            HashMap category = new HashMap();
                            category.put("category_id", itemArray.get(j).getAsJsonObject().get("category_id").getAsString());
                            category.put("category_name", itemArray.get(j).getAsJsonObject().get("category_name").getAsString());
                            group.add(category);
                            com.google.gson.JsonElement subElement = itemArray.get(j).getAsJsonObject().get("sub_category");
                            // A sub_category that is absent or not an array leaves the group with
                            // only its category map. For example, item {category_id 3,
                            // category_name Tours, sub_category [{category_type_id 7,
                            // category_type_name Day trips}]} gives [{category_id=3,
                            // category_name=Tours}, {category_type_id=7, category_type_name=Day
                            // trips}].
                            com.google.gson.JsonArray subCategories = subElement != null && subElement.isJsonArray() ? subElement.getAsJsonArray() : null;
                            if (subCategories != null) {
                                for (int k = 0; k < subCategories.size(); k++) {
                                    HashMap subCategory = new HashMap();
                                    subCategory.put("category_type_id", subCategories.get(k).getAsJsonObject().get("category_type_id").getAsString());
                                    subCategory.put("category_type_name", subCategories.get(k).getAsJsonObject().get("category_type_name").getAsString());
                                    group.add(subCategory);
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
    
    protected void onActivitiesLoaded(ArrayList loaded)
    {
        if(activities.progressDialog != null)
            activities.progressDialog.dismiss();
        // A null result, from a non-200 status, leaves the current items and list untouched; only
        // the dialog is closed.
        if(loaded != null)
        {
            activities.items = loaded;
            activities.showCategories(loaded);
        }
    }
    
    @Override
    protected void onPostExecute(Object obj)
    {
        onActivitiesLoaded((ArrayList)obj);
    }
    
    @Override
    protected void onPreExecute()
    {
        activities.progressDialog = null;
        activities.progressDialog = new ProgressDialog(activities);
        activities.progressDialog.setTitle("Please Wait ...");
        activities.progressDialog.setMessage("Loading..");
        activities.progressDialog.setIndeterminate(true);
        activities.progressDialog.show();
    }
}
