package com.ixrelor.utility;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A list with a refresh header: tapping the header, or pulling the list down past the header and
 * letting go, refreshes it through the OnRefreshListener; onRefreshComplete() puts the header
 * back.
 */
public class PullToRefreshListView extends ListView {

	static final int TAP_TO_REFRESH = 1, PULL_TO_REFRESH = 2, RELEASE_TO_REFRESH = 3, REFRESHING = 4;

	int refreshState = TAP_TO_REFRESH;
	private final TextView refreshView;
	private OnRefreshListener onRefreshListener;
	private int lastMotionY = -1, headerPadding;

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		refreshView = new TextView(context);
		headerPadding = (int) (10 * getResources().getDisplayMetrics().density);
		refreshView.setGravity(Gravity.CENTER);
		refreshView.setPadding(0, headerPadding, 0, headerPadding);
		refreshView.setText("Tap to refresh...");
		refreshView.setOnClickListener(new RefreshClickListener(this));
		addHeaderView(refreshView);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		onRefreshListener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				lastMotionY = (int) event.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				if (refreshState != REFRESHING && getFirstVisiblePosition() == 0 && lastMotionY >= 0) {
					// The header grows by half the pull and asks to be let go once it has doubled.
					int pull = Math.max(0, ((int) event.getY() - lastMotionY) / 2);
					refreshView.setPadding(0, headerPadding + pull, 0, headerPadding);
					refreshState = pull > refreshView.getHeight() ? RELEASE_TO_REFRESH : PULL_TO_REFRESH;
					refreshView.setText(refreshState == RELEASE_TO_REFRESH ? "Release to refresh..." : "Pull to refresh...");
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				lastMotionY = -1;
				if (refreshState == RELEASE_TO_REFRESH) {
					prepareForRefresh();
					onRefresh();
				} else if (refreshState == PULL_TO_REFRESH) {
					resetHeader();
				}
				break;
		}
		return super.onTouchEvent(event);
	}

	void prepareForRefresh() {
		refreshView.setPadding(0, headerPadding, 0, headerPadding);
		refreshView.setText("Loading...");
		refreshState = REFRESHING;
	}

	void onRefresh() {
		if (onRefreshListener != null) {
			onRefreshListener.onRefresh();
		}
	}

	/** Called when the refresh has finished: the header shows "Tap to refresh" again. */
	public void onRefreshComplete() {
		resetHeader();
	}

	private void resetHeader() {
		refreshState = TAP_TO_REFRESH;
		refreshView.setPadding(0, headerPadding, 0, headerPadding);
		refreshView.setText("Tap to refresh...");
	}
}
