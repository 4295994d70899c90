/*
 * Fetches the channel answer from EvviRaChannel's url off the main thread and turns each
 * widget_array entry into an AttractionItem in the activity's items list. Back on the main thread
 * it binds that list to a new ChannelAdapter.
 */
package com.evvira.dashboard;

import android.os.AsyncTask;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;

import org.json.JSONObject;

/**
 * Loads the city's channel posts and lists them; a tap on one opens its page.
 */
class ChannelItemsLoadTask extends AsyncTask<Void, Void, Void> {
	final EvviRaChannel activity;

	ChannelItemsLoadTask(EvviRaChannel activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		activity.showProgress("Loading");
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			// Clearing first makes a repeated load replace the posts rather than add to them.
			activity.items.clear();
			// The raw array is also kept on the activity, beside the parsed items.
			activity.channels = new JsonFetcher(activity.url).fetch().getJSONObject("response").getJSONArray("widget_array");
			for (int i = 0; i < activity.channels.length(); i++) {
				JSONObject post = activity.channels.getJSONObject(i);
				AttractionItem item = new AttractionItem();
				// The slots that ChannelAdapter reads: the message sits in latitude.
				item.setTitle(Global.getHtmlText(post, "name"));
				item.setSubtitle(Global.getHtmlText(post, "author"));
				item.setSource(Global.getHtmlText(post, "article_source_name"));
				item.setLatitude(Global.getHtmlText(post, "message"));
				item.setDescription(Global.getHtmlText(post, "tweet_user_profile_pic"));
				item.setImageUrl(Global.getHtmlText(post, "image_url"));
				item.setUrl(Global.getHtmlText(post, "url"));
				activity.items.add(item);
			}
		} catch (Exception e) {
			// A failure partway through keeps the posts read before it; a failure at the fetch
			// leaves the list empty.
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		activity.hideProgress();
		if (activity.items.size() == 0) {
			activity.showToast("No channel posts found.");
		}
		// The adapter is set even when the list is empty, so posts from an earlier load never stay
		// on screen.
		activity.postsList.setAdapter(new ChannelAdapter(activity, activity.items));
	}
}
