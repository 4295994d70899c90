/*
 * Adds the Info activity's venue to the device contacts through the legacy Contacts.People
 * provider, while a progress dialog blocks the screen, and then confirms with a toast.
 * insertContact first creates the person row, then attaches a phone number and an address entry
 * under that row's URI.
 */
package com.brimefen;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.Contacts;
import android.widget.Toast;

class SaveContactTask extends AsyncTask<Void, Void, Void> {
	private final ProgressDialog progressDialog;
	final Info activity;

	SaveContactTask(Info activity) {
		this.activity = activity;
		progressDialog = new ProgressDialog(activity);
	}

	@Override
	protected void onPreExecute() {
		progressDialog.setMessage("Loading...");
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	@SuppressWarnings("deprecation")
	protected Void insertContact(Void... args) {

		ContentValues values = new ContentValues();
		values.put("name",
				activity.venueName);
		values.put("starred", 0);

		// Insert contact
		Uri contactUri = activity.getContentResolver().insert(
				Contacts.People.CONTENT_URI, values);
		// Insert phone number into contact
		Uri phoneContactUri = Uri.withAppendedPath(contactUri,
				"phones");
		// values is cleared and refilled for each insert, and the phone URI is built from
		// contactUri before contactUri is reassigned to the contact_methods path below.
		values.clear();
		values.put("type", 2);
		// A null phone is stored as an empty number rather than skipped.
		if (activity.phone == null) {
			activity.phone = "";
		} else {
			activity.phone = activity.phone;
		}
		values.put("number", activity.phone);
		activity.getContentResolver().insert(phoneContactUri, values);

		// Insert contact address into contact
		contactUri = Uri.withAppendedPath(contactUri,
				"contact_methods");
		values.clear();
		values.put("kind", 2);
		values.put(
				"type",
				1);
		// The address data joins the venue address and city with one space, so address X and city
		// Y give "X Y".
		values.put("data",
				activity.address + " " + activity.city);
		activity.getContentResolver().insert(contactUri, values);

		return null;

	}

	protected void showResult(Void arg) {
		// The toast appears whenever onPostExecute runs, since insertContact returns no outcome.
		Toast.makeText(activity, R.string.contact_added, Toast.LENGTH_SHORT)
				.show();
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	@Override
	protected Void doInBackground(Void... args) {
		return insertContact(args);
	}

	@Override
	protected void onPostExecute(Void arg) {
		showResult(arg);
	}

}
