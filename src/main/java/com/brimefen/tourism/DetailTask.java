/*
 * Loads one tour activity's details off the main thread for PackageDetail, taking the activity id
 * as the first string parameter. onPreExecute shows a new progress dialog stored in
 * detail.progressDialog. doInBackground fetches the feed and parses each item element into a map
 * of the listed fields. onPostExecute dismisses the dialog and, on success, stores the list in
 * detail.details and calls showDetails.
 */
package com.brimefen.tourism;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.evvira.feed.FeedFetcher;

import java.util.ArrayList;

class DetailTask extends AsyncTask{
	final PackageDetail detail;
	
	DetailTask(PackageDetail detail){
		this.detail = detail;
	}

	@Override
	protected Object doInBackground(Object... params) {
		// The cast only works when execute is given a String array, so that the varargs array's
		// runtime type is String[].
		return loadActivity((String[])params);
	}
	
	protected ArrayList loadActivity(String... arg0) {
		ArrayList result = new ArrayList();
		try {
			// These are the keys the PackageDetail listeners later read from each map, such as
			// activity_url, additional_info and latitude.
			String fieldList[] = {"name","activity_url","activity_name","small_image","tour_information","inclusions","exclusions","duration","additional_info","please_note","do_dont","price_starts_from","latitude","longitude"};
			FeedFetcher parser = new FeedFetcher(fieldList,"item", null);
			parser.load("http://tourapp.example/isango/load_activity.php?activity="+arg0[0]+"&app_name=CITYGUIDE_ANDROID&app_version=1.0&device_id="+detail.telephonyManager.getDeviceId());
			System.out.println("http://tourapp.example/isango/load_activity.php?activity="+arg0[0]+"&app_name=CITYGUIDE_ANDROID&app_version=1.0&device_id="+detail.telephonyManager.getDeviceId());
			result = parser.getItems();
			
		} catch (Exception e) {
			e.printStackTrace();
			// A null result makes onActivityLoaded skip the update, so details and the screen keep
			// their previous content.
			result = null;
			
		}
		return result;
	}

	protected void onPostExecute(Object o) {
			onActivityLoaded((ArrayList) o);
	}
	
	protected void onActivityLoaded(ArrayList result) {
		// The dialog is dismissed whether or not loading succeeded, so a failed fetch does not
		// leave the spinner up.
		if(detail.progressDialog != null){
    		detail.progressDialog.dismiss();
    	}
		if(result != null){
			detail.details = result;
			detail.showDetails();
		}
	}
	
	@Override
	protected void onPreExecute() {
		detail.progressDialog = null;
    	detail.progressDialog = new ProgressDialog(detail);
        detail.progressDialog.setTitle("Please Wait ...");
        detail.progressDialog.setMessage("Loading..");
        detail.progressDialog.setIndeterminate(true);
        detail.progressDialog.show();
	}
}
