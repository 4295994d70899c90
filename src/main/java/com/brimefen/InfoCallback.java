/*
 * Relays only the Bundle-taking callback to the owning Info activity, which then runs
 * checkInternet; the other three overloads ignore their arguments.
 */
package com.brimefen;

import android.os.Bundle;

public class InfoCallback implements com.a.i {
	final Info activity;

	public InfoCallback(Info activity) {
		this.activity = activity;
	}

	@Override
	public void a(com.a.f arg0) {

	}

	@Override
	public void a(Bundle arg0) {
		activity.checkInternet();
	}

	@Override
	public void a() {

	}

	@Override
	public void a(com.a.j arg0) {

	}

}
