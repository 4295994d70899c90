/*
 * Finishes the movie list activity when its attached view is clicked.
 */
package com.brimefen.movies;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
	final MovieList movieList;
	FinishClickListener(MovieList ml) {
		movieList = ml;
	}
	
	public void onClick(View v) {
		movieList.finish();
	}

}
