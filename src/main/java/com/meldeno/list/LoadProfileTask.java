/*
 * Loads the signed-in user's profile from the URL given to execute. In the background it copies
 * email, picture URL, first name and last name from response.status onto Editprofile. On the UI
 * thread it writes them into the form fields and loads the picture into photoButton through
 * Universal Image Loader. It shares Editprofile.loadingDialog with UpdateProfileTask, and each
 * replaces the other's dialog.
 */
package com.meldeno.list;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.brimefen.MainApp;
import com.ixrelor.nonui.JsonFetcher;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONObject;

class LoadProfileTask extends AsyncTask<String, Void, Boolean> {

	/**
	 * These hold the parsed objects from the last run; status is the object the four profile
	 * values are read from.
	 */
	JSONObject response, status;

	final Editprofile editProfile;

	LoadProfileTask(Editprofile editProfile) {
		this.editProfile = editProfile;
	}

	@Override
	protected Boolean doInBackground(String... params) {
		return loadProfile(params);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		onProfileLoaded(result);
	}

	@Override
	protected void onPreExecute() {

		if (editProfile.loadingDialog != null) {
			editProfile.loadingDialog.dismiss();
		}

		editProfile.loadingDialog = null;

		editProfile.loadingDialog = new ProgressDialog(editProfile);
		editProfile.loadingDialog.setMessage("Loading ...");

		editProfile.loadingDialog.show();

	}

	protected Boolean loadProfile(String... url) {
		try {
			JSONObject jsonObject = new JsonFetcher(url[0]).fetch();

			response = jsonObject.getJSONObject("response");

			status = response.getJSONObject("status");

			// The values are assigned one at a time, so a missing key after the first read leaves
			// the earlier fields updated and returns false.
			editProfile.email = status.getString("user_email");
			editProfile.profilePictureUrl = status.getString("profilePicture");
			editProfile.firstName = status.getString("firstName");
			editProfile.lastName = status.getString("lastName");

			return true;

		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;

	}

	/**
	 * This runs whatever the result; after a failure the fields show whatever values Editprofile
	 * already held.
	 */
	protected void onProfileLoaded(Boolean result) {
		if (editProfile.loadingDialog != null) {
			editProfile.loadingDialog.dismiss();
		}

		editProfile.firstNameField.setText(editProfile.firstName);
		editProfile.lastNameField.setText(editProfile.lastName);
		editProfile.photoButton.setTag(editProfile.profilePictureUrl);
		// displayImage loads the picture asynchronously with MainApp's thumbnail options, so the
		// button may show the new picture after this method returns.
		ImageLoader.getInstance().displayImage(editProfile.profilePictureUrl, editProfile.photoButton, MainApp.thumbOptions);

		editProfile.userIdField.setText(editProfile.email);
	}
}
