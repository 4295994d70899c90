/*
 * Downloads the Facebook profile JSON from signUp.profileUrl in the background and copies its id,
 * names, email and gender into FBSignUp fields. On the UI thread it loads the profile picture
 * built from that id and pre-fills the first name and email inputs. It locks each pre-filled field
 * whose value is longer than one character. Finally it binds the sign-up buttons through the
 * parent listener and hides the progress shown by FbSignUpLoginListener.
 */
package com.brimefen;

import android.os.AsyncTask;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixrelor.nonui.Global;
import com.ixrelor.utility.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class FbProfileLoadTask extends AsyncTask<Void, Void, Void> {

	final FbSignUpLoginListener parent;

	FbProfileLoadTask(FbSignUpLoginListener paramFbSignUpLoginListener) {
		parent = paramFbSignUpLoginListener;
	}

	protected Void fetchFacebookProfile(Void... params) {
		try {
			String jsonString = FBSignUp.downloadText(parent.signUp.profileUrl);
			JSONObject jsonObject = new JSONObject(jsonString);
			// The profile id is stored in city. The picture URL and the sign-up request's SNId
			// both read it from there.
			parent.signUp.city = Global.getHtmlText(jsonObject, "id");
			parent.signUp.facebookFirstName = Global.getHtmlText(jsonObject, "first_name");
			parent.signUp.facebookLastName = Global.getHtmlText(jsonObject, "last_name");
			parent.signUp.facebookEmail = Global.getHtmlText(jsonObject, "email");
			parent.signUp.facebookGender = Global.getHtmlText(jsonObject, "gender");
		} catch (JSONException e) {
			// Only JSONException is caught; when parsing fails, the fields keep their earlier
			// values.
			Logger.log("SignUp", "===Reg Page" + e);
		}
		return null;
	}

	protected void applyProfile(Void paramVoid) {
		try {
			ImageView myImage = (ImageView) parent.signUp
					.findViewById(R.id.profile_ic_camera);
			String url = "http://graph.facebook.com/" + parent.signUp.city
					+ "/picture?type=large";
			parent.signUp.profilePictureUrl = url;
			Logger.log("SignUp", "fb_ProfilePicture->" + url);
			myImage.setTag(url);
			ImageLoader.getInstance().displayImage(url, myImage, MainApp.thumbOptions);

		} catch (Exception e) {
			e.printStackTrace();
		}
		parent.signUp.firstNameInput.setText(parent.signUp.facebookFirstName);
		parent.signUp.emailInput.setText(parent.signUp.facebookEmail);
		if (parent.signUp.facebookFirstName.length() > 1) {
			// A null key listener stops typing in the field, so a first name that came from
			// Facebook cannot be edited.
			parent.signUp.firstNameInput.setKeyListener(null);
		}
		if (parent.signUp.facebookEmail.length() > 1) {
			parent.signUp.emailInput.setKeyListener(null);
		}
		parent.signUp.firstName = parent.signUp.firstNameInput.getText()
				.toString().trim();
		parent.signUp.email = parent.signUp.emailInput.getText().toString()
				.trim();
		parent.bindButtons();
		try {
			parent.signUp.hideProgress();
		} catch (Exception e) {
		}
		super.onPostExecute(paramVoid);
	}

	@Override
	protected Void doInBackground(Void[] params) {
		return fetchFacebookProfile(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		applyProfile(result);
	}
}
