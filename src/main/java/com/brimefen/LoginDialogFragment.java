/*
 * Shows a dialog, titled by a string resource id, with Login and Sign Up buttons. Login checks the
 * hosting LoginPage's e-mail and password fields and starts LoginTask. Sign Up opens AppSignUp.
 */
package com.brimefen;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.ixrelor.nonui.Global;

/**
 * Asks the user to log in with the e-mail and password typed on the login page, or to sign up.
 */
public class LoginDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {

	/**
	 * The title id travels in the arguments bundle rather than a field, because onCreateDialog
	 * reads it from there and the arguments survive fragment recreation.
	 */
	public static LoginDialogFragment newInstance(int title) {
		LoginDialogFragment fragment = new LoginDialogFragment();
		Bundle args = new Bundle();
		args.putInt("title", title);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return new AlertDialog.Builder(getActivity())
				.setTitle(getArguments().getInt("title"))
				.setPositiveButton("Login", this)
				.setNegativeButton("Sign Up", this)
				.create();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The cast requires the dialog to be shown from a LoginPage.
		LoginPage page = (LoginPage) getActivity();
		// Only Login counts as positive, so the Sign Up button leads to the sign-up screen.
		if (which != DialogInterface.BUTTON_POSITIVE) {
			page.startActivity(new Intent(page, AppSignUp.class));
			return;
		}
		// LoginTask reads page.email and page.password, so the fields are copied onto the page
		// before it starts. The e-mail is trimmed but the password is kept exactly as typed.
		page.email = page.emailField.getText().toString().trim();
		page.password = page.passwordField.getText().toString();
		// An empty e-mail is rejected before the format check, and only one message is shown per
		// tap.
		if (page.email.length() == 0 || !Global.isValidEmail(page.email)) {
			Toast.makeText(page.getApplication(), "Enter valid EmailId.", Toast.LENGTH_SHORT).show();
		} else if (page.password.length() == 0) {
			Toast.makeText(page.getApplication(), "Enter valid password.", Toast.LENGTH_SHORT).show();
		} else {
			new LoginTask(page).execute();
		}
	}
}
