/*
 * Steps the web view back one page. When there is no history, it only enables the forward button
 * and disables the back button.
 */
package com.brimefen;

import android.view.View;

class WebBackClickListener implements View.OnClickListener {

	private final DivumWebView page;

	WebBackClickListener(DivumWebView divumWebView) {
		this.page = divumWebView;
	}

	public void onClick(View v) {

		if (page.webView.canGoBack()) {
			page.webView.goBack();
		} else {

			page.forwardButton.setEnabled(true);
			page.backwardButton.setEnabled(false);

		}

	}

}
