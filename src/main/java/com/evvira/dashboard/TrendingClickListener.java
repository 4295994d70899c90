/*
 * Opens the trending list screen when the trending flipper is tapped; the loader is held only to
 * reach the dashboard activity for a context.
 */
package com.evvira.dashboard;

import android.content.Intent;
import android.view.View;

class TrendingClickListener implements View.OnClickListener {
	final TrendingLoader loader;
	
	TrendingClickListener(TrendingLoader loader) {
		this.loader = loader;
	}
	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(
				loader.dashboard.activity.getApplicationContext(),
				TrendingList.class);
		loader.dashboard.activity.startActivity(intent);

	}
}
