/*
 * On click, opens VideoPlayer with the page's trailerUrl under "URL" and request code 100. A URL
 * of two characters or fewer does nothing.
 */
package com.brimefen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class VideoClickListener implements View.OnClickListener {
	final DetailsPage3 page;

	  VideoClickListener(DetailsPage3 page) {
		this.page = page;
	}

	public void onClick(View view) {
		if (page.trailerUrl.length() > 2) {
			Intent intent = new Intent(page, VideoPlayer.class);
			Bundle bundle = new Bundle();
			bundle.putString("URL", page.trailerUrl);
			intent.putExtras(bundle);
			page.startActivityForResult(intent, 100);
		}
	}

}
