/*
 * Handles the access-code dialog's button. It reads the typed code, and if the code contains any
 * non-whitespace character it starts a CommunityLoadTask with that code. Otherwise it shows a
 * short toast asking for the code.
 */
package com.evvira.dashboard;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

class AccessCodeDialogListener implements DialogInterface.OnClickListener {
	final DashboardActivity activity;
	final EditText codeInput;
	
	AccessCodeDialogListener(DashboardActivity activity, EditText codeInput) {
		this.activity = activity;
		this.codeInput = codeInput;
	}

	@Override
	public void onClick(
			DialogInterface dialog,
			int which) {
	
		// The code is passed on untrimmed; trimming is only used to decide whether anything was
		// entered.
		String accessCode = codeInput.getText().toString();
		if(accessCode.trim().length()>0)
			new CommunityLoadTask(activity, accessCode).execute();
		else
			Toast.makeText(activity.getApplication(), "Please enter your access code", Toast.LENGTH_SHORT).show();
	}
}
