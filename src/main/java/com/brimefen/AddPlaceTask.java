/*
 * Saves the venue shown by an Info activity into the local My Places database off the UI thread,
 * then reports the outcome. onPreExecute shows a progress dialog that cannot be cancelled.
 * doInBackground delegates to addPlace, which sets alreadyExists or rowId. onPostExecute hands off
 * to showResult, which reads those two fields to pick a message and then dismisses the dialog.
 */
package com.brimefen;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

class AddPlaceTask extends AsyncTask<Void, Void, Void> {
	private final ProgressDialog progressDialog;
	final Info activity;
	/**
	 * Stays -1 unless an insert ran and returned an id, so -1 covers a skipped insert as well as a
	 * failed one.
	 */
	long rowId = -1;
	boolean alreadyExists;

	AddPlaceTask(Info activity) {
		this.activity = activity;
		progressDialog = new ProgressDialog(activity);
	}

	@Override
	protected void onPreExecute() {
		System.out.println("ndsndnsnd :" + activity.venueName+" ; "+ activity.address);
		progressDialog.setMessage("Adding...Please wait");
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	protected Void addPlace(Void... args) {
		// Nothing is stored when the Latitude extra is missing or empty, which leaves rowId at -1
		// and leads to the error toast.
		if(activity.getIntent().getStringExtra("Latitude") != null && activity.getIntent().getStringExtra("Latitude").toString().length() != 0)
		{
			activity.venueLatitude = activity.getIntent().getStringExtra("Latitude");
			activity.venueLongitude = activity.getIntent().getStringExtra("Longitude");
				PlacesDatabaseHelper myDbHelper = new PlacesDatabaseHelper(activity);
				try {
					myDbHelper.prepareDatabase();
					myDbHelper.openDatabase();
	
					if (activity.venueJson != null) {
						// The lookup gets the name with each single quote doubled, so O'Neil
						// becomes O''Neil, while the insert below gets the name unchanged.
						alreadyExists = myDbHelper.myPlaceExists(activity.venueName.replaceAll("'","''"),activity.venueLatitude, activity.venueLongitude, activity.analyticsCategory);
						if (alreadyExists) {
							AddPlaceTask task = new AddPlaceTask(activity);
								 task.cancel(true);
						} else {
							rowId = myDbHelper.insertMyPlace(activity.venueName,
									activity.venueLatitude, activity.venueLongitude, activity.address, activity.analyticsCategory);
	
						}
	
					}
	
				} catch (Exception xcp) {
					xcp.printStackTrace();
				}
			}
			return null;
	}

	protected void showResult(Void arg) {

		if (alreadyExists) {
			Toast.makeText(activity,
					"This is already found in your My Places.",
					Toast.LENGTH_SHORT).show();
		} else {
			if (rowId != -1) {
				AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
				dialog.setTitle("Success.");
				dialog.setMessage("Added in My places.");
				dialog.setNeutralButton("Ok", new AddPlaceOkListener(this));

				dialog.show();
			} else {
				Toast.makeText(activity, R.string.newlocationError,
						Toast.LENGTH_SHORT).show();
			}
		}

		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	@Override
	protected Void doInBackground(Void... args) {
		return addPlace(args);
	}

	@Override
	protected void onPostExecute(Void arg) {
		showResult(arg);
	}
}
