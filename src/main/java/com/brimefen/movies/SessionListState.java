package com.brimefen.movies;

import java.util.ArrayList;

/**
 * What SessionList keeps across a configuration change: the show date, tab, synopsis, session
 * dates, sessions and date heading.
 */
class SessionListState {
	String showDate;
	int tab;
	String synopsis;
	String[] sessionDates;
	ArrayList sessions;
	String dateHtml;

	SessionListState(String showDate, int tab, String synopsis, String[] sessionDates,
			ArrayList sessions, String dateHtml) {
		this.showDate = showDate;
		this.tab = tab;
		this.synopsis = synopsis;
		this.sessionDates = sessionDates;
		this.sessions = sessions;
		this.dateHtml = dateHtml;
	}
}
