/*
 * Caches the child views of one movie row, so getView skips repeated findViewById lookups on
 * recycled rows.
 */
package com.brimefen.movies;

import android.webkit.WebView;
import android.widget.TextView;

class MovieRowHolder {
	final MovieListAdapter adapter;

	TextView nameView;
	TextView languageView;
	TextView castView;
	TextView directorView;

	WebView imageView;

	MovieRowHolder(MovieListAdapter adapter) {
		this.adapter = adapter;
	}

}
