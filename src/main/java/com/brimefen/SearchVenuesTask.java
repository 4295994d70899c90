/*
 * Runs a venue search for SearchByName in the background and fills page.results. onPreExecute
 * clears the old results and shows a fresh ProgressDialog. doInBackground GETs the URL passed as
 * the first argument with Commons HttpClient, reads response.venue, and appends one HashMap of
 * eight string fields per venue. onPostExecute stores the result count in page.total and dismisses
 * the dialog. It then calls showResults, or shows a no-results toast and finishes the page.
 * Results are cleared before the fetch and counted after it, so total reflects only this search.
 */
package com.brimefen;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import java.util.HashMap;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.URI;
import org.apache.commons.httpclient.methods.GetMethod;
import org.json.JSONArray;
import org.json.JSONObject;

public class SearchVenuesTask extends AsyncTask {

    final SearchByName page;

    JSONObject root;
    JSONObject response;
    JSONArray venues;
    public SearchVenuesTask (SearchByName page) {
        super();
        this.page = page;
    }

    protected Boolean fetchSearchResults (String... params) {

        try {
            HttpClient client = new HttpClient();
            // Only the connection timeout is set: 20000 ms, i.e. 20 seconds.
            client.getParams().setParameter("http.connection.timeout", 20000);
            GetMethod get = new GetMethod();

            System.out.println("THE URL"+params[0]);

            // False marks the string as not yet escaped, so URI escapes it while parsing; a raw
            // term with spaces is accepted.
            get.setURI(new URI(params[0], false));

            int httpStatus = client.executeMethod(get);

            if (httpStatus == HttpStatus.SC_OK) {
                String resp = get.getResponseBodyAsString().toString();

                if (resp != null) {
                    root = new JSONObject(resp);
                    response = root.getJSONObject("response");
                    // optJSONArray returns null when the key is missing or not an array, so no
                    // venues still counts as success; a missing "response" object throws instead.
                    venues = response.optJSONArray("venue");

                    if (venues != null) {
                        for (int i=0; i<venues.length(); i++) {
                            HashMap<String, String> venueRow = new HashMap<String, String>();
                            // A venue missing any of the eight keys throws, ending the fetch as a
                            // failure, while venues already appended stay in page.results.
                            venueRow.put("Name", venues.getJSONObject(i).getString("Name"));
                            venueRow.put("Address", venues.getJSONObject(i).getString("Address"));
                            venueRow.put("Id", venues.getJSONObject(i).getString("Id"));
                            venueRow.put("Latitude", venues.getJSONObject(i).getString("Latitude"));
                            venueRow.put("Longitude", venues.getJSONObject(i).getString("Longitude"));
                            venueRow.put("Phone", venues.getJSONObject(i).getString("Phone"));
                            venueRow.put("City", venues.getJSONObject(i).getString("City"));
                            venueRow.put("source",venues.getJSONObject(i).getString("source"));

                            page.results.add(venueRow);

                            HashMap<String, String> map = new HashMap<String, String>();
                        }
                    }
                }


                // Any 200 reply counts as success, even with an empty body or no venues.
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();

            // Only an exception yields false, which leads to the no-results toast and closing the
            // page.
            return false;
        }


        // A non-200 status also returns true, so showResults runs with the results cleared in
        // onPreExecute.
        return true;
    }

    protected void showSearchResults (Boolean result) {

        // Counted after the fetch, so total includes venues added before a failure.
        page.total = page.results.size();

        if (page.progressDialog != null)
            page.progressDialog.dismiss();

        if (result) {
            page.showResults();
        } else {
            if (page.language.equals("ENGLISH")) {
                Toast.makeText(page, "There is no results found for your search keyword", 2000).show();
            } else {
                Toast.makeText(page, "Es gibt keine Ergebnisse für Ihren Suchbegriff gefunden", 2000).show();
            }


            page.finish();
        }
    }

    @Override
    protected Object doInBackground(Object[] arg0) {
        return fetchSearchResults((String[]) arg0);
    }

    @Override
    protected void onPostExecute(Object result) {
        showSearchResults((Boolean) result);
    }

    @Override
    protected void onPreExecute() {
        // Cleared on the UI thread before the fetch starts, so each search replaces the previous
        // results rather than extending them.
        page.results.clear();

        if (page.progressDialog != null)
            page.progressDialog.dismiss();

        page.progressDialog = null;

        page.progressDialog = new ProgressDialog(page);

        if(page.language.equals("ENGLISH")){
            page.progressDialog.setMessage("Loading......");
        }else{
            page.progressDialog.setMessage("Laden......");
        }

        page.progressDialog.show();

    }
}
