/*
 * Uploads a photo through page.uploadPhoto on the worker thread, showing an "Uploading image"
 * progress indicator before the upload and hiding it after. The returned name, or an empty string
 * if the upload throws, goes to showAlertWithOptions with false and is logged.
 */
package com.brimefen;

import android.os.AsyncTask;

import com.ixrelor.utility.Logger;

class UploadImageTask extends AsyncTask<Void, Void, String> {

	final DetailsPage1 page;

	UploadImageTask(DetailsPage1 page) {
		this.page = page;
	}

	protected String fetchText(Void... params) {
		String name = "";
		try {
			name = page.uploadPhoto();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return name;
	}

	protected void showText(String name) {
		try {
			page.hideProgress();
		} catch (Exception e) {
		}
		page.showAlertWithOptions(name, false);
		Logger.log("DetailsPage1", "onPostExecute - " + name);
		super.onPostExecute(name);
	}

	@Override
	protected String doInBackground(Void... params) {
		return fetchText(params);
	}

	@Override
	protected void onPostExecute(String result) {
		showText(result);
	}

	@Override
	protected void onPreExecute() {
		page.showProgress("Uploading image");
		super.onPreExecute();
	}

}
