/*
 * Toggles the stashed state of one trending item on the server and updates its row. The
 * constructor runs on the caller's thread: it picks the direction from the item's current stashed
 * value and locks the row by disabling the button and showing the progress bar. doInBackground
 * builds and fetches the request URL. onPostExecute then re-enables the row and either shows an
 * error toast or flips both the button image and the item's stashed value.
 */
package com.evvira.dashboard;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;
import com.ixrelor.utility.AppUtils;
import com.brimefen.R;

import org.json.JSONObject;

class StashTask extends AsyncTask<Void, Void, Void> {

	/**
	 * True when the item's stashed value is "false" in any case, meaning this task stashes; in
	 * every other case, null included, it unstashes.
	 */
	private boolean wasStashed = false;
	/**
	 * Set in the background on a reply other than "Y" or on any exception, and read back on the
	 * main thread in showResult.
	 */
	private boolean failed = false;

	TrendingViewHolder holder;
	final TrendingAdapter adapter;
	private int position;

	public StashTask(TrendingAdapter adapter, TrendingViewHolder holder,
			int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;

		if (((AttractionItem) adapter.items.get(position)).getStashed() != null
				&& ((AttractionItem) adapter.items.get(position)).getStashed()
						.equalsIgnoreCase("false")) {

			wasStashed = true;

		} else {

			wasStashed = false;

		}

		holder.stashButton.setEnabled(false);
		holder.progressBar.setVisibility(View.VISIBLE);
	}

	protected Void requestStash(Void params[]) {

		try {

			String stashUrl;

			if (wasStashed) {

				// The arguments fill the URL template in this fixed order: item id, category,
				// DeviceID, device model, city name, city_id, token, userid. Any missing
				// preference becomes an empty string.
				stashUrl = String.format(Global.stashUrl, ((AttractionItem) adapter.items
						.get(position)).getId(), (
						(AttractionItem) adapter.items.get(position)).getCategory(),
						adapter.prefs.getString("DeviceID", ""), Global.deviceModel,
						Global.cityName, adapter.prefs.getString("city_id", ""),
						adapter.prefs.getString("token", ""),
						adapter.prefs.getString("userid", ""));

			} else {

				stashUrl = String.format(Global.unstashUrl, ((AttractionItem) adapter.items
						.get(position)).getId(), (
						(AttractionItem) adapter.items.get(position)).getCategory(),
						adapter.prefs.getString("DeviceID", ""), Global.deviceModel,
						Global.cityName, adapter.prefs.getString("city_id", ""),
						adapter.prefs.getString("token", ""),
						adapter.prefs.getString("userid", ""));

			}

			JsonFetcher fetcher = new JsonFetcher(stashUrl);
			JSONObject json = fetcher.fetch();
			// A reply without a response object throws here and is counted as a failure.
			JSONObject response = json.getJSONObject("response");

			String success = Global
					.getHtmlText(response, "success");
			// Only "Y", in any case, counts as success; a null or any other value sets failed.
			if (success != null && success.equalsIgnoreCase("Y")) {

				AppUtils.logDebug("Conrrectly stashed, unstashed");

			} else {

				AppUtils.logDebug("error stashing, unstashing");
				failed = true;

			}

		} catch (Exception e) {

			e.printStackTrace();
			failed = true;

		}

		return null;

	}

	protected void showResult(Void result) {

		holder.stashButton.setEnabled(true);
		holder.progressBar.setVisibility(View.GONE);

		if (failed) {

			if (wasStashed) {

				Toast.makeText(adapter.activity, "Error stashing this venue...",
						Toast.LENGTH_SHORT).show();

			} else {

				Toast.makeText(adapter.activity, "Error unstashing this venue...",
						Toast.LENGTH_SHORT).show();

			}

		} else {

			if (wasStashed) {

				holder.stashButton.setBackgroundResource(R.drawable.but_stashed_v);
				((AttractionItem) adapter.items.get(position)).setStashed("true");

			} else {

				holder.stashButton.setBackgroundResource(R.drawable.but_stashed_f);
				((AttractionItem) adapter.items.get(position)).setStashed("false");

			}

		}

		super.onPostExecute(result);

	}

	protected Void doInBackground(Void v[]) {

		return requestStash(v);
	}

	protected void onPostExecute(Void result) {

		showResult(result);

	}

}
