/*
 * Puts a centred text header reading "Tap to refresh..." above the list's rows, with a
 * RefreshClickListener bound to this list. prepareForRefresh switches the header to "Loading..."
 * and the REFRESHING state, and onRefresh hands the request to the registered listener.
 */
package com.ixrelor.utility;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A list with a refresh header: tapping the header refreshes it through the OnRefreshListener.
 */
public class PullToRefreshListView extends ListView {

	/**
	 * refreshState starts at TAP_TO_REFRESH; in this class only prepareForRefresh changes it.
	 */
	static final int TAP_TO_REFRESH = 1, REFRESHING = 4;

	int refreshState = TAP_TO_REFRESH;
	private final TextView refreshView;
	private OnRefreshListener onRefreshListener;
	private int headerPadding;

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		refreshView = new TextView(context);
		// Ten density-independent pixels in pixels, e.g. 20 px at density 2.0, used as the
		// header's top and bottom padding.
		headerPadding = (int) (10 * getResources().getDisplayMetrics().density);
		refreshView.setGravity(Gravity.CENTER);
		refreshView.setPadding(0, headerPadding, 0, headerPadding);
		refreshView.setText("Tap to refresh...");
		refreshView.setOnClickListener(new RefreshClickListener(this));
		// The header is added in the constructor, before any adapter can be set, which older
		// ListView versions require.
		addHeaderView(refreshView);
	}

	void prepareForRefresh() {
		refreshView.setPadding(0, headerPadding, 0, headerPadding);
		refreshView.setText("Loading...");
		refreshState = REFRESHING;
	}

	void onRefresh() {
		// With no listener set, a refresh request does nothing.
		if (onRefreshListener != null) {
			onRefreshListener.onRefresh();
		}
	}

	public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
		this.onRefreshListener = onRefreshListener;
	}
}
