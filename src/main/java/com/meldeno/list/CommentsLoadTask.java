/*
 * Fetches a trip's comments in the background and passes them to listDetails.showComments as maps
 * keyed "comment" and "posted_by". The progress dialog is a field on listDetails shared with the
 * other tasks, so each task dismisses whatever dialog is still open before it shows its own.
 */
package com.meldeno.list;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.ixrelor.nonui.JsonFetcher;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

class CommentsLoadTask extends AsyncTask<String, Void, Boolean> {

    /**
     * commentList is filled in doInBackground and read in onPostExecute, which AsyncTask runs only
     * after the background step returns.
     */
    JSONArray comments;
    ArrayList commentList = new ArrayList();

    final List_details listDetails;

    CommentsLoadTask(List_details listDetails) {
        this.listDetails = listDetails;
    }

    @Override
    protected Boolean doInBackground(String... commentUrl) {
        DebugLog.log("comment url---", "s", commentUrl[0]);
        try {
            JSONObject obj = new JsonFetcher(commentUrl[0]).fetch();
            DebugLog.log("obj ---", "s", obj.toString() + "");
            // The path content, then trip_comments, then comments must all exist. Any missing key
            // throws, the task returns false, and showComments is never called.
            JSONObject root_obj = obj.getJSONObject("content");
            DebugLog.log("root_obj ---", "s", root_obj.toString() + "");
            JSONObject trip_comments = root_obj.getJSONObject("trip_comments");
            comments = trip_comments.getJSONArray("comments");
            DebugLog.log("comment_array ---", "s", comments.toString() + "");
            // If an entry lacks trip_comment or posted_by, the exception returns false. Rows added
            // before it stay in commentList but are not shown.
            for (int i = 0; i < comments.length(); i++) {
                HashMap commentDetails = new HashMap();
                String trip_comment = comments.getJSONObject(i).getString("trip_comment");
                String posted_by = comments.getJSONObject(i).getString("posted_by");
                commentDetails.put("comment", trip_comment);
                commentDetails.put("posted_by", posted_by);

                commentList.add(commentDetails);
            }

            DebugLog.log("comment list---", "s", commentList + "");

        } catch (Exception ex) {
            DebugLog.log("comment error---", "s", ex + "");
            return false;
        }

        return true;
    }

    @Override
    protected void onPreExecute() {
        // Dismissing first stops an earlier task's dialog from staying on screen after the shared
        // field is overwritten.
        if (listDetails.progressDialog != null) {
            listDetails.progressDialog.dismiss();
        }
        listDetails.progressDialog = null;
        listDetails.progressDialog = new ProgressDialog(listDetails);
        listDetails.progressDialog.setMessage("Loading ...");
        listDetails.progressDialog.show();
    }

    @Override
    protected void onPostExecute(Boolean success) {
        showComments(success);
    }

    /**
     * The dialog is closed whether or not the task succeeded. On failure the screen keeps whatever
     * comments it already shows.
     */
    protected void showComments(Boolean success) {
        if (listDetails.progressDialog != null) {
            listDetails.progressDialog.dismiss();
        }
        if (success) {
            listDetails.showComments(this.commentList);
        }
    }

}
