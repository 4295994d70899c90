/*
 * On a row tap, returns the row's tripid to DetailMeList's caller. It puts the id as "tripId" in
 * an Intent naming Info, sets that intent as a RESULT_OK result and finishes DetailMeList. The
 * "from" extra of the launching intent is only logged.
 */
package com.meldeno.list;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.brimefen.Info;

import java.util.ArrayList;
import java.util.HashMap;

class TripRowClickListener implements View.OnClickListener {

	private int position;
	private ArrayList items;
	Intent intent;
	final TripRowAdapter adapter;

	TripRowClickListener(TripRowAdapter adapter, int pos, ArrayList items) {

		this.adapter = adapter;
		position = pos;
		this.items = items;
	}

	public void onClick(View inView) {

		DebugLog.log("trip id", "s",
				(String) ((HashMap) items.get(position)).get("tripid"));
		DebugLog.log("getIntent().getStringExtra id", "s",
				adapter.list.getIntent()
						.getStringExtra("from"));
		// The intent is not started here; it only carries the result data back to the activity
		// that launched DetailMeList.
		intent = new Intent(adapter.list,
				Info.class);
		intent.putExtra("tripId", (String) ((HashMap) items
				.get(position)).get("tripid"));
		adapter.list.setResult(Activity.RESULT_OK, intent);

		adapter.list.finish();

	}
}
