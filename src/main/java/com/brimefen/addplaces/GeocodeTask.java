/*
 * Background geocoding for AddMyPlace: onPreExecute replaces any progress dialog and clears
 * place.places, doInBackground fetches the URL and parses it with GeocodeParser, and onPostExecute
 * takes the first result as the chosen location. That result fills coords, address, latitude,
 * longitude and savedLatLng on the AddMyPlace instance, currentLatLng comes from the live fix or
 * the stored city position, the screen is asked to show the selection, and the dialog is then
 * dismissed.
 */
package com.brimefen.addplaces;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;
import com.ixrelor.nonui.Global;
import com.ixrelor.utility.CommonUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

class GeocodeTask extends AsyncTask {

    /**
     * Parsed response, kept on the task after geocode runs.
     */
    JSONObject response;
    String responseText = null;
    private boolean failed = false;
    final AddMyPlace place;

    GeocodeTask(AddMyPlace place) {
        this.place = place;
    }

    /**
     * A failed fetch leaves responseText null. The JSONObject constructor then throws, which is caught,
     * and null is returned.
     */
    protected List geocode(String... urlIn) {
        try {
            // Retrieve the response text for the given URL
            responseText = place.fetchUrl(urlIn[0]);
            if (responseText == null)
                failed = true;

        } catch (Exception e) {
            Log.d("Background Task", e.toString());
        }

        List locations = null;
        GeocodeParser jParser = new GeocodeParser();

        try {
            // Get the latitude and longitude from the JSON response
            response = new JSONObject(responseText);
            locations = jParser.parseResponse(response);
        } catch (Exception e) {
            Log.d("Exception", e.toString());
        }
        return locations;
    }

    protected void showResults(List locations) {
        // An empty list is treated like null and shows the not-found toast; the progress dialog is
        // still dismissed below.
        if (locations == null || locations.size() <= 0) {
            System.out.println("ndsdmsndmsn else");
            Toast.makeText(place, "Oops...we could not find  anything.", Toast.LENGTH_LONG).show();

        } else {
            System.out.println("ndsdmsndmsn if "+locations.size());
            place.places.add(locations.get(0));

            place.coords[0] = (String) ((HashMap) locations.get(0)).get("lat");
            place.coords[1] = (String) ((HashMap) locations.get(0)).get("lng");
            place.address = (String) ((HashMap) locations.get(0)).get("formatted_address");
            place.latitude = place.coords[0];
            place.longitude = place.coords[1];
            place.savedLatLng = new LatLng(Double.parseDouble(place.coords[0]), Double.parseDouble(place.coords[1]));
            // With location services on, the last known device fix is used as the current
            // position; otherwise the stored Global latitude and longitude strings are parsed.
            if (CommonUtils.getInstance().isLocationServiceOn(place)) {
                 place.currentLatLng = new LatLng(Global.lastLatitude,
                 Global.lastLongitude);
            } else {
                place.currentLatLng = new LatLng(Double.parseDouble(Global.latitude),
                 Double.parseDouble(Global.longitude));
            }

            place.showSelectedLocation();

        }

        if (place.progressDialog != null) {
            place.progressDialog.dismiss();
        }

    }

    // Get the latitude and Longitude
    @Override
    protected Object doInBackground(Object[] urlIn) {
        // Only the first argument is used as the URL.
        return geocode((String) urlIn[0]);
    }

    // Show the data
    @Override
    protected void onPostExecute(Object locations) {
        showResults((List) locations);
    }

    @Override
    protected void onPreExecute() {
        // Any dialog left from an earlier run is dismissed before a new one replaces it, so only
        // one shows.
        if (place.progressDialog != null) {
            place.progressDialog.dismiss();
        }
        place.progressDialog = null;
        place.progressDialog = new ProgressDialog((place));
        place.progressDialog.setMessage("Loading ...");
        place.progressDialog.show();
        // Clearing here drops the results of earlier searches before the new first result is added
        // in showResults.
        place.places.clear();
    }
}
