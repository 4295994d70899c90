/*
 * Opens Editprofile's photo-source dialog (id 1, the one PhotoSourceDialogListener removes) when
 * Editprofile.isSdCardMounted reports true; otherwise it shows a "No SD Card" toast.
 */
package com.meldeno.list;

import android.view.View;
import android.widget.Toast;

class SdCardPhotoClickListener implements View.OnClickListener{
	final Editprofile editProfile;

	SdCardPhotoClickListener(Editprofile editProfile) {
		this.editProfile = editProfile;
	}

	@Override
	public void onClick(View v) {

		if (Editprofile.isSdCardMounted()) {
			
			editProfile.showDialog(1);
		} else {
			Toast.makeText(editProfile.getApplicationContext(), "No SD Card",
					Toast.LENGTH_SHORT).show();
		}

	}
}
