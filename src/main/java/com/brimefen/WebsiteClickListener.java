/*
 * On click, opens DivumWebView with the site under "url", an empty heading and request code 100.
 * The site is fixed when showDetails creates the listener.
 */
package com.brimefen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

 class WebsiteClickListener implements View.OnClickListener {
	final DetailsLoadTask task;
	final String site;

	  WebsiteClickListener(DetailsLoadTask task, String site) {
		this.task = task;
		this.site = site;
	}

	public void onClick(View v) {
		Intent intent = new Intent(task.page, DivumWebView.class);
		Bundle data = new Bundle();
		data.putString("url", site);
		data.putString("heading", "");
		intent.putExtras(data);
		task.page.startActivityForResult(intent, 100);
	}

}
