/*
 * This shows a dialog saying location tracking is off. Enable It is handled by DialogOkListener,
 * and Cancel only closes the dialog.
 */
package com.brimefen;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

/**
 * Asks the user to turn on GPS; Ok opens the location settings.
 */
public class DialogOwner extends DialogFragment {

	UserLocationActivity parent;

	/**
	 * The framework uses this constructor when it recreates the fragment, which leaves parent
	 * null.
	 */
	public DialogOwner() {
	}

	public DialogOwner(UserLocationActivity parent) {
		this.parent = parent;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// parent is then taken from the host activity, and the cast needs that activity to be a
		// UserLocationActivity.
		if (parent == null) {
			parent = (UserLocationActivity) getActivity();
		}
		return new AlertDialog.Builder(parent)
				.setMessage("Location tracking seems to be disabled.")
				.setPositiveButton("Enable It", new DialogOkListener(this))
				.setNegativeButton("Cancel", null)
				.create();
	}
}
