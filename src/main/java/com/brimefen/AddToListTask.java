/*
 * Sends one GET request to the URL given to execute and shows a toast when the JSON reply carries
 * a success_flag of Y in any case. onPreExecute replaces any progress dialog on the shared Info
 * activity with a new Loading one. doInBackground delegates to performAddToList off the UI thread,
 * and onPostExecute dismisses that dialog before checking the flag. A non-200 status, an exception
 * or a missing flag all yield null, so the task ends with only the dialog dismissed.
 */
package com.brimefen;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.ixrelor.nonui.JsonFetcher;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.URI;
import org.apache.commons.httpclient.methods.GetMethod;
import org.json.JSONObject;

class AddToListTask extends AsyncTask<String, Void, String> {
    final Info info;

    AddToListTask(Info info) {
        this.info = info;
    }

    /**
     * Only urls[0] is read; an empty array throws inside the try, so the result is null.
     */
    protected String performAddToList(String... urls) {
        String status = null;
        try {
            HttpClient httpClient = new HttpClient();
            // The value is in milliseconds.
            httpClient.getParams().setParameter("http.connection.timeout", Integer.valueOf(20000));
            GetMethod method = new GetMethod();
            // The caller encodes the values; only what a request line cannot carry is escaped here.
            method.setURI(new URI(JsonFetcher.escapeIllegal(urls[0]), true));
            if (httpClient.executeMethod(method) != 200) {
                method.releaseConnection();
            } else {
                // The body is buffered into a string before the connection is released.
                JSONObject jobj = new JSONObject(method.getResponseBodyAsString());
                method.releaseConnection();
                status = jobj.getString("success_flag");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }

    protected void onPostExecute(String result) {
        if (info.progressDialog != null) {
            info.progressDialog.dismiss();
        }
        if (result != null && result.equalsIgnoreCase("Y")) {
            Toast.makeText(info.getApplicationContext(), "Successfully added to the List", Toast.LENGTH_SHORT).show();
        }
    }

    protected void onPreExecute() {
        if (info.progressDialog != null) {
            info.progressDialog.dismiss();
        }
        info.progressDialog = null;
        info.progressDialog = new ProgressDialog(info);
        info.progressDialog.setMessage("Loading ...");
        info.progressDialog.show();
    }

    @Override
    protected String doInBackground(String... params) {
        return performAddToList(params);
    }
}
