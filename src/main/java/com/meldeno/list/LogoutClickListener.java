/*
 * Logs the user out: clears the saved user id and token and sets LIST_LOGOUT to "true" in
 * Editprofile's preferences, then opens AllList and closes the profile screen.
 */
package com.meldeno.list;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

class LogoutClickListener implements View.OnClickListener {
	final Editprofile editProfile;

	LogoutClickListener(Editprofile editProfile) {
		this.editProfile = editProfile;
	}

	@Override
	public void onClick(View arg0) {

		SharedPreferences.Editor editor = editProfile.prefs.edit();
		editor.putString("userid", null);
		editor.putString("token", null);
		editor.putString("LIST_LOGOUT", "true");
		// commit writes synchronously, so the cleared values are stored before AllList starts.
		editor.commit();

		editProfile.startActivity(new Intent(editProfile, AllList.class));
		editProfile.finish();

	}
}
