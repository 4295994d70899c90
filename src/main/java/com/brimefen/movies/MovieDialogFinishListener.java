/*
 * Closes the movie list activity when any button of a dialog is pressed, whatever button was
 * chosen.
 */
package com.brimefen.movies;

import android.content.DialogInterface;

class MovieDialogFinishListener implements DialogInterface.OnClickListener {
	final MovieList activity;

	MovieDialogFinishListener(MovieList activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		activity.finish();
	}
}
