/*
 * Click handler that starts SingleMapActivity for the venue on the details page, with request code
 * 100, passing lat, lon and an "Add" text in a Bundle; nothing happens when the lat text is one
 * character or shorter.
 */
package com.brimefen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sydalio.SingleMapActivity;
import com.ixrelor.nonui.Global;

class LocationMapAltListener implements View.OnClickListener {
	final TheaterDetailsPage page;
	LocationMapAltListener(TheaterDetailsPage page) {
		this.page = page;
	}
	@Override
	public void onClick(View v) {
		if (Global.getHtmlText(page.detailsJson, "lat").length() > 1) {
			Intent intent = new Intent(page, SingleMapActivity.class);
			Bundle b = new Bundle();
			b.putString("Lat", Global.getHtmlText(page.detailsJson, "lat"));
			b.putString("Lon", Global.getHtmlText(page.detailsJson, "lon"));
			b.putString("Add", Global.getHtmlText(page.detailsJson, "location"));
			b.putString("Add", Global.getHtmlText(page.detailsJson, "name"));
			intent.putExtras(b);
			page.startActivityForResult(intent, 100);
		}
	}
}
