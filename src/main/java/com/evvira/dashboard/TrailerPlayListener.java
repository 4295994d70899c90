package com.evvira.dashboard;

import android.content.Intent;
import android.view.View;

import com.brimefen.VideoPlayer;

/**
 * Plays the movie's trailer; a trailer url of two characters or fewer counts as none.
 */
class TrailerPlayListener implements View.OnClickListener {
	final MovieDetails activity;

	TrailerPlayListener(MovieDetails activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A null url, or one of at most two characters, is ignored without any message to the
		// user.
		if (activity.trailerUrl != null && activity.trailerUrl.length() > 2) {
			Intent intent = new Intent(activity, VideoPlayer.class);
			intent.putExtra("URL", activity.trailerUrl);
			activity.startActivityForResult(intent, 100);
		}
	}
}
