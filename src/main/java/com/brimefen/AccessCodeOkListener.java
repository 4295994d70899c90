/*
 * Ok-button handler for an access-code dialog: a non-blank entry starts a PromoLoadTask for the
 * guide, and a blank one shows a toast.
 */
package com.brimefen;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

class AccessCodeOkListener implements DialogInterface.OnClickListener {

	final CityGuide guide;
	final EditText codeInput;

	AccessCodeOkListener(CityGuide guide, EditText codeInput) {
		this.guide = guide;
		this.codeInput = codeInput;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String accessCode = codeInput.getText().toString();
		// Only this check trims, so the task receives the code with any surrounding spaces kept.
		if(accessCode.trim().length()>0)
			new PromoLoadTask(this.guide, accessCode).execute();
		else
			Toast.makeText(this.guide.getApplication(), "Please enter your access code", Toast.LENGTH_SHORT).show();
	}
}
