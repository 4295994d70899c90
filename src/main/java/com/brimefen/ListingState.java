package com.brimefen;

import android.net.Uri;

import com.social.FacebookSession;

import java.util.ArrayList;
import java.util.Collections;

/**
 * What the listing, places, trips and lists screens keep between screens. Every instance shares the
 * same static values, so a value set through one new ListingState() is read through another.
 */
public class ListingState {

	/**
	 * These are static, so every ListingState reads and writes the same values for as long as the
	 * process lives.
	 */
	private static ArrayList rankedVenues = new ArrayList();
	private static ArrayList filters = new ArrayList();
	private static ArrayList nearbyVenues = new ArrayList();
	private static ArrayList friends = new ArrayList();
	private static ArrayList reviews = new ArrayList();
	private static FacebookSession session;
	private static Uri photoUri;

	/** The distances of the last places query, nearest first. */
	public ArrayList getRankedVenues() {
		return rankedVenues;
	}

	public void setRankedVenues(ArrayList<Double> distances) {
		// This sorts the caller's own list in place, ascending; a null element would throw.
		Collections.sort(distances);
		rankedVenues = distances;
	}

	public void setFilters(ArrayList items) {
		// The setters keep the list given to them, not a copy.
		filters = items;
	}

	public void setNearbyVenues(ArrayList venues) {
		nearbyVenues = venues;
	}

	public void setFriends(ArrayList items) {
		friends = items;
	}

	public void setReviews(ArrayList items) {
		reviews = items;
	}

	public FacebookSession getSession() {
		return session;
	}

	public void setSession(FacebookSession facebookSession) {
		session = facebookSession;
	}

	public Uri getPhotoUri() {
		return photoUri;
	}

	public void setPhotoUri(Uri uri) {
		photoUri = uri;
	}
}
