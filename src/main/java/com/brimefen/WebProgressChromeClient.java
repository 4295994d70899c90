/*
 * Mirrors page load progress in the page's progress bar. The bar is shown while progress is below
 * 100 and hidden once a load reaches 100.
 */
package com.brimefen;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebProgressChromeClient extends WebChromeClient {

	final DivumWebView page;

	WebProgressChromeClient(DivumWebView divumWebView) {

		this.page = divumWebView;

	}

	public void onProgressChanged(WebView view, int progress) {
		super.onProgressChanged(view, progress);
		page.progressBar.setProgress(progress);

		if (progress == 100) {
			page.progressBar.setVisibility(View.GONE);
		} else {
			page.progressBar.setVisibility(View.VISIBLE);

		}

	}

}
