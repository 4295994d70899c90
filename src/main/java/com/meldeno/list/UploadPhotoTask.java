/*
 * Uploads one image file as a multipart POST to uploadfiles.php through DefaultHttpClient, with an
 * uploadFile part and a Format part set to json, and returns the raw response body. On the UI
 * thread it parses response.status; when success is "Y" it stores filename in
 * Editprofile.uploadedPhotoName, which SaveProfileClickListener sends as ProfilePicture. It uses
 * its own uploadDialog on Editprofile.
 */
package com.meldeno.list;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.io.File;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

class UploadPhotoTask  extends AsyncTask<File, Void, String> {
	
	final Editprofile editProfile;
	
	UploadPhotoTask(Editprofile editProfile) {
		this.editProfile = editProfile;
	}
	
	@Override
	protected String doInBackground(File... params) {
		// This methos is excuted in different thread
		return uploadFile(params);
	}

	@Override
	protected void onPostExecute(String result) {
		onUploaded(result);
	}

	@Override
	protected void onPreExecute() {

		// An upload dialog still open from an earlier run is dismissed before the reference is
		// replaced.
		if (editProfile.uploadDialog != null) {
			editProfile.uploadDialog.dismiss();
		}

		editProfile.uploadDialog = new ProgressDialog(editProfile);
		editProfile.uploadDialog.setMessage("Uploading ...");

		editProfile.uploadDialog.show();
	}

	protected String uploadFile(File... params) {
		
		String responseString = null;

		// Only the first file is used, and the caller must pass at least one; a null first file
		// skips the request and returns null.
		if (params[0] != null ) {
			try {
				DefaultHttpClient httpClient = new DefaultHttpClient();
				HttpPost httpPost = new HttpPost("http://lists-api.example/lists_new/uploadfiles.php");

				FileBody file = new FileBody(params[0]);
				MultipartEntity reqEntity = new MultipartEntity();
				reqEntity.addPart("uploadFile", file);
				StringBody format = new StringBody("json");
				reqEntity.addPart("Format", format);

				httpPost.setEntity(reqEntity);
				HttpResponse response = httpClient.execute(httpPost);
				HttpEntity resEntity = response.getEntity();
				// A response with no entity leaves responseString null, just as an exception does.
				if (resEntity != null) {
					responseString = EntityUtils.toString(resEntity);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return responseString;
	}

	protected void onUploaded(String result) {
		if (editProfile.uploadDialog != null) {
			editProfile.uploadDialog.dismiss();
		}
		// A null result (no file, failed request or empty body) leaves uploadedPhotoName unchanged
		// and shows nothing.
		if (result != null) {
			try {
				DebugLog.log("---photo upload---", "System.out", result);
				JSONObject jsonObject;

				jsonObject = new JSONObject(result);
				JSONObject response = jsonObject.getJSONObject("response");
				JSONObject status = response.getJSONObject("status");

				// Any other success value, or a JSONException, also leaves uploadedPhotoName at
				// its previous value, so a later save sends the earlier file name.
				if (status.getString("success").toString().equalsIgnoreCase("Y")) {
					editProfile.uploadedPhotoName = status.getString("filename");
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
	}
}
