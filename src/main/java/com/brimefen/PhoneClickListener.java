/*
 * On click, dials the Phone value from page.detailsObject. If that throws, a toast is shown and
 * the call button is made unclickable and disabled.
 */
package com.brimefen;

import android.view.View;

import com.ixrelor.nonui.Global;

 class PhoneClickListener implements View.OnClickListener {
	final DetailsLoadTask task;

	  PhoneClickListener(DetailsLoadTask task) {
		this.task = task;
	}

	public void onClick(View v) {
		try {
			task.page.dialPhone(Global.getHtmlText(task.page.detailsObject,
					"Phone"));
		} catch (Exception e) {
			e.printStackTrace();
			task.page.showToast("No valid phone nunmber.");
			task.page.callButton.setClickable(false);
			task.page.callButton.setEnabled(false);
		}
	}

}
