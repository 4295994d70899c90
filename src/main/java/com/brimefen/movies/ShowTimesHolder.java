package com.brimefen.movies;

import java.util.ArrayList;

/**
 * Wraps a show-time list, replacing the initial empty list in the constructor.
 */
class ShowTimesHolder {
	ArrayList items = new ArrayList();

	ShowTimesHolder(ArrayList showTimes) {
		items = showTimes;
	}
}
