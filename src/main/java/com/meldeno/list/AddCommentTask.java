/*
 * Background task that submits a comment with an HTTP GET to a ready-built URL and closes the
 * AddCommentForList screen when the server confirms it. onPreExecute replaces any open progress
 * dialog with a new one on the UI thread. doInBackground passes the URL array to submitComment,
 * which parses the JSON reply into the result field. onPostExecute then calls handleResult, which
 * dismisses the dialog and finishes the activity only when that stored flag is Y. The progress
 * dialog is shared with the activity through its progressDialog field.
 */
package com.meldeno.list;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.ixrelor.nonui.JsonFetcher;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.URI;
import org.apache.commons.httpclient.methods.GetMethod;
import org.json.JSONArray;
import org.json.JSONObject;

class AddCommentTask extends AsyncTask {
    final AddCommentForList list;
    /**
     * Holds success_flag from the first trip_comments entry; it stays null when the status is not
     * 200 or parsing throws.
     */
    String result;

    AddCommentTask(AddCommentForList l)
    {
        super();
        list = l;
        
    }

    protected Boolean submitComment(String args[])
    {
        try
        {
            HttpClient client = new HttpClient();
            // A 20000 ms connection timeout, so a stalled connect throws into the catch below
            // instead of blocking the background thread.
            client.getParams().setParameter("http.connection.timeout", Integer.valueOf(20000));
            GetMethod method = new GetMethod();
            // The caller encodes the values; only what a request line cannot carry is escaped here.
            method.setURI(new URI(JsonFetcher.escapeIllegal(args[0]), true));
            int statusCode = client.executeMethod(method);
            if(statusCode != HttpStatus.SC_OK)
                method.releaseConnection();
            else
            {
                String response = method.getResponseBodyAsString();
                JSONObject tripsData = new JSONObject(response);
                JSONObject trips = tripsData.getJSONObject("trips");
                JSONArray tripComments = trips.getJSONArray("trip_comments");
                result = tripComments.getJSONObject(0).getString("success_flag");
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return Boolean.valueOf(true);
    }

    protected void handleResult(Boolean result)
    {
        if(list.progressDialog != null)
            list.progressDialog.dismiss();
        // The match ignores case, so y or Y finishes the screen; a null flag leaves the screen
        // open with the dialog already gone.
        if(result.booleanValue() && "Y".equalsIgnoreCase(this.result))
            list.finish();
    }

    @Override
    protected Boolean doInBackground(Object args[])
    {
        return submitComment((String[])args);
    }

    @Override
    protected void onPostExecute(Object result)
    {
        handleResult((Boolean)result);
    }

    @Override
    protected void onPreExecute()
    {
        if(list.progressDialog != null)
            list.progressDialog.dismiss();
        list.progressDialog = null;
        list.progressDialog = new ProgressDialog(list);
        list.progressDialog.setMessage("Loading ...");
        list.progressDialog.show();
    }
}
