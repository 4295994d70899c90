/*
 * Opens TrendingDetails for a tapped trending row. It stores that row's raw JSON object in the
 * static TrendingDetails.details field and passes the row's stashed flag from the adapter as an
 * intent extra.
 */
package com.evvira.dashboard;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import org.json.JSONException;
import org.json.JSONObject;

class TrendingItemClickListener implements AdapterView.OnItemClickListener {
	final TrendingList list;

	TrendingItemClickListener(TrendingList list) {
		this.list = list;
	}

	@Override
	public void onItemClick(AdapterView<?> listView, View view, int position,
			long id) {
		try {
			// The JSON is passed through a static field rather than the intent, so it must be
			// assigned before the activity starts. position indexes the same deals array that the
			// adapter was built from.
			TrendingDetails.details = (JSONObject) list.deals.get(position);

			Intent intent = new Intent(list, TrendingDetails.class);
			intent.putExtra("stashed", ((TrendingAdapter) listView.getAdapter()).getStashed(position));
			list.startActivity(intent);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
