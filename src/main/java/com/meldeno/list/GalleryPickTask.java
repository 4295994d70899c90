/*
 * Shows a non-cancelable "Loading..." dialog, launches the system image picker for result with
 * request code 1 from the background step, and dismisses the dialog once that step returns. The
 * picked image is delivered to Editprofile's activity result, not to this task.
 */
package com.meldeno.list;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;

class GalleryPickTask extends AsyncTask<Void, Void, Void> {
	final Editprofile editProfile;

	GalleryPickTask(Editprofile editProfile) {
		this.editProfile = editProfile;

		progress = new ProgressDialog(editProfile);
	}

	private int requestCount = 0;
	private final ProgressDialog progress;

	@Override
	protected Void doInBackground(Void... params) {
		return pickImage(params);

	}

	@Override
	protected void onPostExecute(Void result) {
		onPicked(result);

	}

	@Override
	protected void onPreExecute() {
		progress.setMessage("Loading...");
		progress.setCancelable(false);
		progress.show();

	}

	protected Void pickImage(Void... params) {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		editProfile.startActivityForResult(intent, 1);
		return null;
	}

	protected void onPicked(Void result) {

		// The isShowing check lets onPicked run without error if the dialog has already been
		// closed.
		if (progress.isShowing()) {
			progress.dismiss();
		}

	}
}
