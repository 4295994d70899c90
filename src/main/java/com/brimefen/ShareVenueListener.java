/*
 * Click handler that shares the venue shown on the details page as plain text through the system
 * chooser titled "Share Via".
 */
package com.brimefen;

import android.content.Intent;
import android.view.View;

import com.ixrelor.nonui.Global;

class ShareVenueListener implements View.OnClickListener {
	final TheaterDetailsPage page;
	ShareVenueListener(TheaterDetailsPage page) {
		this.page = page;
	}
	@Override
	public void onClick(View v) {
		Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		// This flag drops the share target from this task if the task is later reset from the
		// launcher.
		shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, "TownGuide Now" );
		// Produces e.g. "Name, Street, City Ph:Phone, Website" followed by the app tag.
		String text = Global.getHtmlText(page.detailsJson, "name") + ", "
				+ Global.getHtmlText(page.detailsJson, "street") + ", "
				+ Global.getHtmlText(page.detailsJson, "city") + " Ph:"
				+ Global.getHtmlText(page.detailsJson, "phone") + ", "
				+ Global.getHtmlText(page.detailsJson, "website") + " send from TownGuide Now Android app www.townguide.example";
		shareIntent.putExtra(Intent.EXTRA_TEXT,text);
		page.startActivity(Intent.createChooser(shareIntent, "Share Via"));
	}
}
