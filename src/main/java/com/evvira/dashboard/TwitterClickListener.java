/*
 * Handles a tap on the Twitter tile in one of two ways. If the loader's clickthroughFlag is "Y" in
 * any case, it opens the loader's link in an in-app web view; otherwise it opens the Twitter
 * channel screen. Both paths pass the dashboard's twitterTitle.
 */
package com.evvira.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brimefen.DivumWebView;

class TwitterClickListener implements View.OnClickListener {
final TwitterLoader loader;
	
	TwitterClickListener(TwitterLoader loader) {
		this.loader = loader;
	}
	@Override
	public void onClick(View view) {
		
		// clickthroughFlag must not be null, because equalsIgnoreCase is called on it.
		if (loader.clickthroughFlag.equalsIgnoreCase("Y")) {
			Intent webIntent = new Intent(loader.dashboard.activity, DivumWebView.class);
          	Bundle bundle = new Bundle();
          	bundle.putString("url", loader.link);
       		bundle.putString("heading", loader.dashboard.twitterTitle);
            webIntent.putExtras(bundle);
            loader.dashboard.activity.startActivity(webIntent);
		}else{
		Intent channelIntent = new Intent();
		channelIntent.setClass(
				loader.dashboard.activity.getApplicationContext(),
				B2bTwitterChannel.class);
		channelIntent.putExtra("clickthrough_title",loader.dashboard.twitterTitle);
		loader.dashboard.activity.startActivity(channelIntent);
		}		

	}
}
