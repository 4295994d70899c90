/*
 * Loads every followed link in the same web view and enables the back button. Returning true tells
 * the WebView that the load was handled here.
 */
package com.brimefen;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebLinkViewClient extends WebViewClient {

	final DivumWebView page;

	WebLinkViewClient(DivumWebView divumWebView) {
		this.page = divumWebView;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView webView, String url) {
		webView.loadUrl(url);
		page.backwardButton.setEnabled(true);

		return true;

	}

}
