/*
 * Acts on the choice made in the share menu dialog, reaching the web view screen through the menu
 * listener. It either opens the page's URL in another app or shares it as plain text through a
 * chooser, and then cancels the dialog.
 */
package com.brimefen;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class WebShareDialogClickListener implements DialogInterface.OnClickListener {

	final WebShareMenuClickListener parent;

	WebShareDialogClickListener(WebShareMenuClickListener divumWebView) {
		this.parent = divumWebView;
	}

	public void onClick(DialogInterface dialog, int id) {

		// id is the index of the tapped item: 0 is "Open link", and any other index is "Share
		// link".
		if (id == 0) {
			Intent intent = new Intent("android.intent.action.VIEW",
					Uri.parse(parent.page.url));
			parent.page.startActivity(intent);
		} else {
			Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("text/plain");
			share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
			share.putExtra(Intent.EXTRA_SUBJECT, "Metro Guide");
			share.putExtra(Intent.EXTRA_TEXT, parent.page.url + "");
			parent.page.startActivity(Intent.createChooser(share, "Share Via"));
		}

		dialog.cancel();

	}

}
