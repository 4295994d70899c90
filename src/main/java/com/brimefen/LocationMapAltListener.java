package com.brimefen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sydalio.SingleMapActivity;
import com.ixrelor.nonui.Global;

/**
 * Behaves exactly like LocationMapListener: it opens the single-venue map when "lat" has at least
 * two characters.
 */
class LocationMapAltListener implements View.OnClickListener {
	final TheaterDetailsPage listener;
	LocationMapAltListener(TheaterDetailsPage listener) {
		this.listener = listener;
	}
	@Override
	public void onClick(View v) {
		if (Global.getHtmlText(listener.detailsJson, "lat").length() > 1) {
			Intent iwe = new Intent(listener, SingleMapActivity.class);
			Bundle b = new Bundle();
			b.putString("Lat", Global.getHtmlText(listener.detailsJson, "lat"));
			b.putString("Lon", Global.getHtmlText(listener.detailsJson, "lon"));
			// The second "Add" put overwrites this one, so only the name reaches the map.
			b.putString("Add", Global.getHtmlText(listener.detailsJson, "location"));
			b.putString("Add", Global.getHtmlText(listener.detailsJson, "name"));
			iwe.putExtras(b);
			listener.startActivityForResult(iwe, 100);
		}
	}
}
