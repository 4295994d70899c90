package com.evvira.dashboard;

import android.view.View;
import android.widget.AdapterView;

/**
 * Loads the first page of headlines of the channel selected in the gallery.
 */
class HeadlinesChannelSelectListener implements AdapterView.OnItemSelectedListener {
	final Headlines activity;

	HeadlinesChannelSelectListener(Headlines activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// The gallery reports a selection again on each layout: the shown channel is not reloaded.
		if (activity.links[position].equals(activity.extra)) {
			return;
		}
		activity.extra = activity.links[position];
		activity.headlines.clear();
		// Every paging field goes back to its start, so the new channel is read from initialPage.
		activity.pageCount = activity.initialPage;
		activity.lastPosition = 0;
		activity.totalRecords = -1;
		// loading is set before the task starts; HeadlinesHandler clears it once the page is
		// shown.
		activity.loading = true;
		new HeadlinesLoadTask(activity).execute();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
