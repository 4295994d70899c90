/*
 * Asks the server whether a place already exists by GETting the URL given to execute and reading
 * success_flag from the JSON reply. A flag of Y in any case shows an already-exists toast. Any
 * other outcome, including a non-200 status, a parse error or an exception, calls addNote on the
 * Info activity. The shared progress dialog is replaced before the request and dismissed
 * afterwards.
 */
package com.brimefen;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.ixrelor.nonui.JsonFetcher;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.URI;
import org.apache.commons.httpclient.methods.GetMethod;
import org.json.JSONObject;

class PlaceExistsTask extends AsyncTask<String, Void, String> {
    final Info info;

    PlaceExistsTask(Info info) {
        this.info = info;
    }

    /**
     * Only arg0[0] is read; every failure returns null silently, which onPostExecute treats as not
     * existing.
     */
    protected String handleInBackground(String... arg0) {
        String status = null;
        try {
            HttpClient httpClient = new HttpClient();
            // Connection timeout in milliseconds.
            httpClient.getParams().setParameter("http.connection.timeout", Integer.valueOf(20000));
            GetMethod method = new GetMethod();
            // false marks the URL string as not yet escaped.
            // The caller encodes the values; only what a request line cannot carry is escaped here.
            method.setURI(new URI(JsonFetcher.escapeIllegal(arg0[0]), true));
            if (httpClient.executeMethod(method) != HttpStatus.SC_OK) {
                method.releaseConnection();
            } else {
                // The body is buffered into a string before the connection is released.
                JSONObject jobj = new JSONObject(method.getResponseBodyAsString());
                method.releaseConnection();
                status = jobj.getString("success_flag");
            }
        } catch (Exception e) {
        }
        return status;
    }

    protected void onPostExecute(String result) {
        if (info.progressDialog != null) {
            info.progressDialog.dismiss();
        }
        if (result == null || !result.equalsIgnoreCase("Y")) {
            info.addNote();
        } else {
            Toast.makeText(info, "This Place Already Exist", Toast.LENGTH_SHORT).show();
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
        return handleInBackground(params);
    }
}
