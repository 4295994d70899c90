/*
 * This builds an alert dialog holding one e-mail field. Send passes the trimmed text to
 * ForgotPasswordTask.request, which checks it and sends the request, and Cancel just closes the
 * dialog.
 */
package com.brimefen;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

/**
 * Asks for the account's e-mail and requests a new password for it.
 */
public class ForgotPasswordFragment extends DialogFragment implements DialogInterface.OnClickListener {

	EditText emailField;

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The field is created here, so onClick depends on onCreateDialog having run first.
		emailField = new EditText(getActivity());
		emailField.setHint("Email");
		return new AlertDialog.Builder(getActivity())
				.setTitle("Forgot Password")
				.setView(emailField)
				.setPositiveButton("Send", this)
				.setNegativeButton("Cancel", null)
				.create();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The task only finishes a ForgotPasswordPage on success, so here it just shows the
		// service's message.
		ForgotPasswordTask.request(getActivity(), emailField.getText().toString().trim());
	}
}
