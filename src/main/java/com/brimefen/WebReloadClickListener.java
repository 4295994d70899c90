/*
 * Reloads the current page of the web view when the reload control is clicked.
 */
package com.brimefen;

import android.view.View;

class WebReloadClickListener implements View.OnClickListener {

	private final DivumWebView page;

	WebReloadClickListener(DivumWebView divumWebView) {
		this.page = divumWebView;
	}

	public void onClick(View v) {

		page.webView.reload();

	}

}
