/*
 * Shows a dialog listing "Open link" and "Share link" for the current web page. The array order
 * matters because WebShareDialogClickListener acts on the index of the tapped item.
 */
package com.brimefen;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ArrayAdapter;

class WebShareMenuClickListener implements View.OnClickListener {

	final DivumWebView page;

	WebShareMenuClickListener(DivumWebView divumWebView) {
		this.page = divumWebView;
	}

	@Override
	public void onClick(View v) {

		String[] opt = { "Open link", "Share link" };

		ArrayAdapter<String> adp = new ArrayAdapter<String>(page,
				android.R.layout.select_dialog_item, opt);

		AlertDialog.Builder builder = new AlertDialog.Builder(page);
		builder.setTitle("");

		builder.setAdapter(adp, new WebShareDialogClickListener(this));

		AlertDialog alert = builder.create();
		alert.show();

	}

}
