package com.brimefen;

import android.content.Intent;
import android.view.View;

import com.ixrelor.nonui.Global;

/**
 * Shares the venue's name, address, phone and website as plain text through the system chooser.
 */
class ShareVenueListener implements View.OnClickListener {
	final TheaterDetailsPage listener;
	ShareVenueListener(TheaterDetailsPage listener) {
		this.listener = listener;
	}
	@Override
	public void onClick(View v) {
		Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		// Clears the share activity when the task is reset, so returning to the app lands back on
		// the details page.
		shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, "TownGuide Now" );
		String text = Global.getHtmlText(listener.detailsJson, "name") + ", "
				+ Global.getHtmlText(listener.detailsJson, "street") + ", "
				+ Global.getHtmlText(listener.detailsJson, "city") + " Ph:"
				+ Global.getHtmlText(listener.detailsJson, "phone") + ", "
				+ Global.getHtmlText(listener.detailsJson, "website") + " send from TownGuide Now Android app www.townguide.example";
		shareIntent.putExtra(Intent.EXTRA_TEXT,text);
		listener.startActivity(Intent.createChooser(shareIntent, "Share Via"));
	}
}
