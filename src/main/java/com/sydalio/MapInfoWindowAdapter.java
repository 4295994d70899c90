package com.sydalio;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/**
 * Info window of the app's map markers: the marker's title over its snippet, in the default frame.
 */
public class MapInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
    final Activity activity;

    public MapInfoWindowAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(activity);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setText(marker.getTitle());
        TextView snippet = new TextView(activity);
        snippet.setText(marker.getSnippet());
        layout.addView(title);
        layout.addView(snippet);
        return layout;
    }
}
