/*
 * Reads the profile form and checks that the password and its confirmation match. On a match it
 * builds the edit-profile request URL and starts UpdateProfileTask, keeping the running task in
 * Editprofile.profileTask. The ProfilePicture parameter is Editprofile.uploadedPhotoName, which
 * UploadPhotoTask sets after a successful upload.
 */
package com.meldeno.list;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class SaveProfileClickListener implements View.OnClickListener {
	final Editprofile editProfile;

	SaveProfileClickListener(Editprofile editProfile) {
		this.editProfile = editProfile;
	}

	@Override
	public void onClick(View arg0) {
		if (editProfile.firstNameField.getText().toString() == null
				|| editProfile.lastNameField.getText().toString() == null
				|| editProfile.userIdField.getText().toString() == null) {

		} else {
			// The entered values are copied onto Editprofile before the password check, so they
			// stay there even when the passwords differ.
			editProfile.enteredFirstName = editProfile.firstNameField.getText().toString();
			editProfile.enteredLastName = editProfile.lastNameField.getText().toString();
			editProfile.enteredEmail = editProfile.userIdField.getText().toString();
			editProfile.password = editProfile.passwordField.getText().toString();
			editProfile.confirmPassword = editProfile.confirmPasswordField.getText().toString();
			// Equal strings pass, including two empty ones; "" and "" build a request with an
			// empty Password parameter.
			if (!editProfile.password.equals (editProfile.confirmPassword)) {
				
				Toast.makeText(
						editProfile.getApplicationContext(),
						"Password and Confirm passswords are not matched",
						Toast.LENGTH_SHORT).show();
			} else {
				// Uri.encode is applied to the password, email and names; DeviceId,
				// ProfilePicture, Userid and AccessToken are inserted as they stand.
				String editProfileUrl = "http://lists-api.example/lists_new/servicecall_edit_profile.php"
						
						+ "?DeviceId=" + editProfile.getSavedDeviceId()
						+ "&Password=" + Uri.encode(editProfile.password) + "&Email=" + Uri.encode(editProfile.enteredEmail)
						+ "&ProfilePicture=" + editProfile.uploadedPhotoName
						+ "&Userid=" + editProfile.userId
						+ "&AccessToken=" + editProfile.accessToken
						+ "&firstname=" + Uri.encode(editProfile.enteredFirstName)
						+ "&lastname=" + Uri.encode(editProfile.enteredLastName)
						
						;

				// The query string carries the password and access token, so only the endpoint is logged.
				DebugLog.log("edit profile url 2nd--", "s", editProfileUrl.split("\\?")[0]);
				editProfile.profileTask = new UpdateProfileTask(editProfile).execute(editProfileUrl);
			}
		}
	}
}
