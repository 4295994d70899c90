/*
 * Click handler that opens SingleMapActivity for a result with request code 100, handing it the
 * venue's lat, lon and an "Add" text from the page JSON; it does nothing when lat has at most one
 * character.
 */
package com.brimefen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sydalio.SingleMapActivity;
import com.ixrelor.nonui.Global;

class LocationMapListener implements View.OnClickListener {
	final TheaterDetailsPage page;
	LocationMapListener(TheaterDetailsPage page) {
		this.page = page;
	}
	@Override
	public void onClick(View v) {
		if (Global.getHtmlText(page.detailsJson, "lat").length() > 1) {
			Intent i = new Intent(page, SingleMapActivity.class);
			Bundle b = new Bundle();
			b.putString("Lat", Global.getHtmlText(page.detailsJson, "lat"));
			b.putString("Lon", Global.getHtmlText(page.detailsJson, "lon"));
			b.putString("Add", Global.getHtmlText(page.detailsJson, "location"));
			b.putString("Add", Global.getHtmlText(page.detailsJson, "name"));
			i.putExtras(b);
			page.startActivityForResult(i, 100);
		}
	}
}
