package com.brimefen;

import android.os.Bundle;

public class InfoCallback implements android.d {
	final Info activity;

	public InfoCallback(Info activity) {
		this.activity = activity;
	}

	@Override
	public void a(android.e arg0) {

	}

	@Override
	public void a(Bundle arg0) {
		if (activity.checkInternet()) {
		}
	}

	@Override
	public void a() {

	}

	@Override
	public void a(android.a_2 arg0) {

	}

}
