/*
 * Reads up to three days from requestUrl into the activity's month, date and info arrays and a
 * flat eventList with three slots per day. It then copies them into three day headers and nine
 * triangle titles and covers. The background step writes activity fields that onPostExecute reads,
 * so the two share that state and must run in that order.
 */
package com.evvira.dashboard;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimefen.MainApp;
import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads the lightning deals of the three days asked and shows each day (month, date, info) with
 * up to three deals in its triangles.
 */
class ScheduleLoadTask extends AsyncTask<Void, Void, Void> {
	final ESB activity;

	ScheduleLoadTask(ESB activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		activity.showProgress("Loading");
	}

	@Override
	protected Void doInBackground(Void... params) {
		// New arrays on each run: a day the answer lacks keeps null labels, which the main thread
		// shows as empty text.
		activity.eventList.clear();
		activity.monthLabels = new String[3];
		activity.dateLabels = new String[3];
		activity.infoLabels = new String[3];
		try {
			activity.dataArray = new JsonFetcher(activity.requestUrl).fetch().getJSONObject("response").getJSONArray("days");
			// At most three days are read, and any further days in the answer are ignored.
			for (int d = 0; d < activity.dataArray.length() && d < 3; d++) {
				JSONObject day = activity.dataArray.getJSONObject(d);
				// dates come as "YYYY-MM-DD"
				String[] date = Global.getHtmlText(day, "date").split("-");
				// Part 1 of the split date, the month with any leading zero, goes to
				// monthAbbreviation. Part 2, the day with any leading zero kept, becomes the date
				// label.
				activity.monthLabels[d] = activity.monthAbbreviation(date[1]);
				activity.dateLabels[d] = date[2];
				activity.infoLabels[d] = Global.getHtmlText(day, "info");
				JSONArray deals = day.getJSONArray("deals");
				// Each day fills exactly three slots, null for missing deals, so day d's deals sit
				// at eventList indexes 3d to 3d+2. For example, day 1's second deal is at index 4.
				for (int k = 0; k < 3; k++) {
					AttractionItem item = null;
					if (k < deals.length()) {
						item = new AttractionItem();
						item.setTitle(Global.getHtmlText(deals.getJSONObject(k), "title"));
						item.setImageUrl(Global.getHtmlText(deals.getJSONObject(k), "image_url"));
					}
					activity.eventList.add(item);
				}
			}
		} catch (Exception e) {
			// A failure keeps the days and deals read before it, so the screen can still show part
			// of the schedule.
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		activity.hideProgress();
		// The list is empty only when no day got as far as its deals.
		if (activity.eventList.size() == 0) {
			activity.showToast("No deals found.");
		}
		TextView[] months = { activity.monthLabel1, activity.monthLabel2, activity.monthLabel3 };
		TextView[] dates = { activity.dateLabel1, activity.dateLabel2, activity.dateLabel3 };
		TextView[] infos = { activity.infoLabel1, activity.infoLabel2, activity.infoLabel3 };
		TextView[] titles = { activity.colorText1, activity.colorText2, activity.colorText3, activity.colorText4, activity.colorText5, activity.colorText6, activity.colorText7, activity.colorText8, activity.colorText9 };
		ImageView[] covers = { activity.triangle1CoverImage, activity.triangle2CoverImage, activity.triangle3CoverImage, activity.triangle4CoverImage, activity.triangle5CoverImage, activity.triangle6CoverImage, activity.triangle7CoverImage, activity.triangle8CoverImage, activity.triangle9CoverImage };
		for (int d = 0; d < 3; d++) {
			months[d].setText(activity.monthLabels[d] != null ? activity.monthLabels[d] : "");
			dates[d].setText(activity.dateLabels[d] != null ? activity.dateLabels[d] : "");
			infos[d].setText(activity.infoLabels[d] != null ? activity.infoLabels[d] : "");
		}
		for (int i = 0; i < 9; i++) {
			AttractionItem item = i < activity.eventList.size() ? (AttractionItem) activity.eventList.get(i) : null;
			titles[i].setText(item != null ? item.getTitle() : "");
			// INVISIBLE rather than GONE, so an empty triangle keeps its place in the layout.
			covers[i].setVisibility(item != null ? View.VISIBLE : View.INVISIBLE);
			if (item != null) {
				covers[i].setTag(item.getImageUrl());
				ImageLoader.getInstance().displayImage(item.getImageUrl(), covers[i], MainApp.thumbOptions);
			}
		}
	}
}
