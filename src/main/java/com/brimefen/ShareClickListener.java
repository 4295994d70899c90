/*
 * Builds a plain-text share intent for one venue and opens the system chooser titled "Share Via".
 */
package com.brimefen;

import android.content.Intent;
import android.view.View;

import com.ixrelor.nonui.Global;

import org.json.JSONObject;

 class ShareClickListener implements View.OnClickListener {
	final DetailsLoadTask task;
	/**
	 * The venue JSON is captured when showDetails wires the button, not read from the page at
	 * click time.
	 */
	final JSONObject itemObject;

	  ShareClickListener(DetailsLoadTask task, JSONObject itemObject) {
		this.task = task;
		this.itemObject = itemObject;
	}

	public void onClick(View v) {
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		// Marks the chosen share activity to be cleared from the task when the task is reset.
		sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Metrolane Go");
		// The text joins name, address and phone with commas, then adds a venue link ending in the
		// page's masterId.
		sharingIntent.putExtra(
				Intent.EXTRA_TEXT,
				Global.getHtmlText(itemObject,
						"Name")
						+ ","
						+ Global.getHtmlText(itemObject,
								"Address")
						+ ", Ph:"
						+ Global.getHtmlText(itemObject,
								"Phone")
						+ ", http://www.metrolane.example/venue/"
						+ task.page.masterId + " send from Metrolane Go Android app www.metrolane.example");
		task.page.startActivity(Intent.createChooser(sharingIntent,
				"Share Via"));
	}

}
