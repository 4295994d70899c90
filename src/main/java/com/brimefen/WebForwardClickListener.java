/*
 * Steps the web view forward one page. When there is nothing ahead, it disables the forward button
 * and enables the back button.
 */
package com.brimefen;

import android.view.View;

class WebForwardClickListener implements View.OnClickListener {

	private final DivumWebView page;

	WebForwardClickListener(DivumWebView divumWebView) {
		this.page = divumWebView;
	}

	public void onClick(View v) {

		if (page.webView.canGoForward()) {
			page.webView.goForward();
		} else {

			page.forwardButton.setEnabled(false);
			page.backwardButton.setEnabled(true);
		}

	}

}
