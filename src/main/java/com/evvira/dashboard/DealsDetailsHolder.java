package com.evvira.dashboard;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of one dashboard tile (movies, deals, events, dining, attractions, trending, weather, gas, camera) and of the table row that holds two tiles.
 */
class DealsDetailsHolder {
	final DashboardActivity activity;
	/**
	 * One holder type serves every tile kind; a field not assigned by the tile that built it stays
	 * null.
	 */
	LinearLayout headerLayout, bodyLayout;
	TextView nameView, valueView, priceView, phoneView, distanceView, dateView, timeView, addressView, hoursView, soldView, discountView;
	ImageView logoView, thumbView, starView, shareView, mapView;
	WebView webView;

	DealsDetailsHolder(DashboardActivity activity) {
		this.activity = activity;
	}
}
