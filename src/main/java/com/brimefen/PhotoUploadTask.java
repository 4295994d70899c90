package com.brimefen;

import android.os.AsyncTask;

/**
 * Uploads the picked profile photo off the UI thread and reports the outcome.
 */
class PhotoUploadTask extends AsyncTask<byte[], Void, String> {

	final FBSignUp activity;

	PhotoUploadTask(FBSignUp activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		activity.showProgress("Uploading");
	}

	@Override
	protected String doInBackground(byte[]... photos) {
		// The upload's file name ends in the time of the upload, so each photo gets its own name.
		return activity.uploadPhoto(photos[0], String.valueOf(System.currentTimeMillis()));
	}

	@Override
	protected void onPostExecute(String result) {
		activity.hideProgress();
		// Whatever uploadPhoto returns is shown to the user.
		activity.showToast3(result);
	}
}
