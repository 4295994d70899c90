/*
 * Parses a deal's location JSON off the main thread and shows the result in the Location activity.
 * onPreExecute shows a progress dialog stored on the activity. doInBackground turns each array
 * element into a map and appends it to the activity's locationList. onPostExecute dismisses the
 * dialog and, on success, hands that list to showLocations. The list belongs to the activity, so
 * it is written on the background thread and read only after that thread finishes.
 */
package com.brimefen.timesdeals;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

class LocationLoader extends AsyncTask<String, Integer, Boolean> {
    final Location location;

    LocationLoader(Location location) {
        super();
        this.location = location;
    }

    /**
     * Expects the JSON array text in param[0]. Every element must carry all five keys, because
     * getString throws on a missing one; the catch then returns false, and nothing is shown.
     * Entries added before the failure stay in the list.
     */
    protected Boolean loadLocations(String[] param) {
        try {

            JSONArray array = new JSONArray(param[0]);
            System.out.println("jsobject  array==========" + array);


            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    HashMap map = new HashMap();
                    map.put("location_name", array.getJSONObject(i)
                            .getString("location_name"));
                    map.put("location_address", array.getJSONObject(i)
                            .getString("location_address"));
                    map.put("location_phone", array.getJSONObject(i)
                            .getString("location_phone"));
                    map.put("location_timings", array.getJSONObject(i)
                            .getString("location_timings"));
                    map.put("location_email", array.getJSONObject(i)
                            .getString("location_email"));
                    System.out.println("location_name----" + array.getJSONObject(i)
                            .getString("location_name"));

                    // Maps go straight into the activity's list, so a second run on the same
                    // activity would append to the first run's entries.
                    location.locationList.add(map);
                    HashMap temp = new HashMap();
                }

            }
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * The dialog is dismissed whatever the outcome; on false, the list is left unshown and no
     * message appears.
     */
    protected void showResult(Boolean result) {

        if (location.progressDialog != null)
            location.progressDialog.dismiss();


        if (result.booleanValue()) {
            System.out.println("LOCATIONLIST----" + location.locationList);


            location.showLocations(location.locationList);

        }

    }

    @Override
    protected Boolean doInBackground(String[] params) {
        return loadLocations(params);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        showResult(result);
    }

    @Override
    protected void onPreExecute() {
        // A new dialog is created on each run and stored on the activity, so showResult can find
        // it and dismiss it.
        location.progressDialog = null;
        location.progressDialog = new ProgressDialog(location);
        location.progressDialog.setTitle("Please Wait ...");
        location.progressDialog.setMessage("Loading..");
        location.progressDialog.setIndeterminate(true);
        location.progressDialog.show();
    }

}
