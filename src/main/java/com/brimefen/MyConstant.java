/*
 * Application subclass holding app-wide state: three static flags and two static strings shared by
 * every class, plus instance fields of which label, active and reviewed have getters or setters.
 */
package com.brimefen;

import android.app.Application;

public class MyConstant extends Application {
	public static boolean debugEnabled = false;
	public static boolean verbose = false;
	public static boolean trackingEnabled = false;
	public boolean premium = false;
	String label;
	private boolean ready = false;
	private int retryCount = -1;
	boolean active = false;
	boolean reviewed = false;
	private boolean locked = false;

	public void setLabel(String label) {
		this.label = label;
	}

	public void setReviewed(boolean reviewed) {
		this.reviewed = reviewed;
	}

	public boolean getActive() {
		return active;
	}

	public String getLabel() {
		return label;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	/**
	 * Both start as empty strings rather than null.
	 */
	static String lastQuery = "";
	static String lastTag = "";

}
