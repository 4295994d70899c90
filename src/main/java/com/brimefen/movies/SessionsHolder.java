package com.brimefen.movies;

import java.util.ArrayList;

/**
 * Wraps a session list; the constructor replaces the initial empty list.
 */
class SessionsHolder {

	ArrayList items = new ArrayList();

	SessionsHolder(ArrayList sessions) {
		this.items = sessions;
	}

}
