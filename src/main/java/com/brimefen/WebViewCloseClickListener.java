/*
 * Closes the web view screen by finishing its activity when the close control is clicked.
 */
package com.brimefen;

import android.view.View;

class WebViewCloseClickListener implements View.OnClickListener {

	private final DivumWebView page;

	WebViewCloseClickListener(DivumWebView divumWebView) {
		this.page = divumWebView;
	}

	public void onClick(View v) {

		page.finish();

	}

}
