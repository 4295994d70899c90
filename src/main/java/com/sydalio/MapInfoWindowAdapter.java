/*
 * Builds each marker's info window content anew as a vertical layout, a bold title line over a
 * plain snippet line.
 */
package com.sydalio;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/**
 * Info window of a map marker: the marker's title over its snippet, inside the map's own frame.
 */
public class MapInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
	final Context context;

	public MapInfoWindowAdapter(Context context) {
		this.context = context;
	}

	@Override
	public View getInfoWindow(Marker marker) {
		// Returning null here makes the map keep its default window frame and call getInfoContents
		// for what goes inside it.
		return null;
	}

	@Override
	public View getInfoContents(Marker marker) {
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView title = new TextView(context);
		title.setTypeface(Typeface.DEFAULT_BOLD);
		title.setText(marker.getTitle());
		layout.addView(title);
		TextView snippet = new TextView(context);
		snippet.setText(marker.getSnippet());
		layout.addView(snippet);
		return layout;
	}
}
