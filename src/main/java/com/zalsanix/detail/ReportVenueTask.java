/*
 * Posts a venue issue report. onPreExecute shows a progress dialog. doInBackground builds a JSON
 * request from the fields of Reportvenu and posts it as form pairs. onPostExecute dismisses the
 * dialog and shows a success or failure alert whose OK button finishes the activity. The response
 * is kept in a field that both postReport and handleResponse read.
 */
package com.zalsanix.detail;

import android.os.AsyncTask;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.ixrelor.nonui.HttpPoster;
import com.ixrelor.nonui.Global;
import com.meldeno.list.DebugLog;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

class ReportVenueTask extends AsyncTask<Void, Void, JSONObject> {

        final Reportvenu activity;

        ReportVenueTask (Reportvenu activity) {
            this.activity = activity;
        }

        /**
         * Stays null when building or posting the request throws; handleResponse then shows the
         * failure toast.
         */
        JSONObject
            response = null;

    protected JSONObject postReport(Void... unused) {
         // These reads sit outside the try block, so a null userId, venueId, categoryName or
         // originalIssueType throws on the background thread.
         String userId = activity.userId.trim();
         String masterId = activity.venueId.trim();
         // Only comments and the city name are URL-encoded before they go into the JSON; the other
         // fields are trimmed or converted to strings.
         String comments = URLEncoder.encode(activity.comments.trim());
         String deviceId = String.valueOf(activity.deviceId);
         String cityName = URLEncoder.encode(Global.cityName);
         String categoryName = activity.categoryName.trim();
         String issueType = activity.originalIssueType.trim();
         // String.valueOf turns a missing venue_id extra into the text "null".
         String venueId = String.valueOf(activity.getIntent().getStringExtra("venue_id"));

		try {
		JSONObject action = new JSONObject();
		action.put("user_id", userId);
		action.put("app", "MetroGuide-India");
		action.put("source", "mcw_db");
		action.put("action", "add_venuecorrection");
		action.put("action_id", "add");
		action.put("mcw_master_id", masterId);
		action.put("comments", comments);
		action.put("device_id", deviceId);
		action.put("city_name", cityName);
		action.put("category_name", categoryName);
		action.put("issue_type", issueType);
		action.put("venue_id", venueId);
		// The request has the shape {"actions":{"action":[{...}]}}, with exactly one action in the
		// array.
		JSONObject userData = new JSONObject().put("actions",
			new JSONObject().put("action", new JSONArray().put(action)));
		DebugLog.log("request param->","s",userData.toString());
		// Two form pairs are sent: format=json, and json_input holding the serialized request.
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
		nameValuePairs.add(new BasicNameValuePair("format", "json"));
		nameValuePairs.add(new BasicNameValuePair("json_input", userData.toString()));
		JSONObject result =
			new HttpPoster(
				"http://api.example/user_mi/addVenueCorrectionJSON.php",
				nameValuePairs).post();
		DebugLog.log("response param->","s",result.toString());
		response = result;
		} catch (Exception e) {e.printStackTrace();}	
		
		return (response);
        
    }



    protected void handleResponse(JSONObject response) {
        try {
            activity.dismissProgress();
        } 
        catch (Exception e){}

        try {
			// Success requires success_flag to equal Y, ignoring case, on the first action of the
			// response; a null response or a missing key throws and leads to the toast.
			if (this.response.getJSONObject("actions").getJSONArray("action").getJSONObject(0).getString("success_flag").equalsIgnoreCase("Y")) {
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			    builder.setTitle("Success-MetroGuide India");
			    builder.setMessage("Thank you for taking the time to report this!");
			    builder.setPositiveButton("ok", new ReportSuccessOkListener(this));
			    builder.show();			
			} else {
				// This branch reports that the post was not accepted; the two listeners both just
				// finish the activity.
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			    builder.setTitle("MetroGuide India");
			    builder.setMessage("Posted failed.");
			    builder.setPositiveButton("ok", new ReportFailureOkListener(this));
			    builder.show();			
			}
        } catch (Exception e) {
            Toast.makeText(activity.getApplication(), "Posted failed.", Toast.LENGTH_SHORT).show();
        }
        

        // The base AsyncTask onPostExecute does nothing; the call only keeps the override chain
        // intact.
        super.onPostExecute(response);
    }



    @Override
    protected JSONObject doInBackground(Void... unused) {
        return (postReport(unused));
    }



    @Override
    protected void onPostExecute(JSONObject response) {
        handleResponse(response);
    }



    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The dialog appears before the background work starts, and handleResponse dismisses it
        // once the post finishes.
        activity.showProgress("Posting issue");
    }
    
    }
