/*
 * Click handler that asks the details page to dial the phone value from its JSON; if that throws,
 * it shows a toast and disables the call button.
 */
package com.brimefen;

import android.view.View;

import com.ixrelor.nonui.Global;

class CallPhoneListener implements View.OnClickListener {
	final TheaterDetailsPage listener;
	CallPhoneListener(TheaterDetailsPage listener) {
		this.listener = listener;
	}
	@Override
	public void onClick(View v) {
		try {
			listener.callPhone(Global.getHtmlText(listener.detailsJson, "phone"));
		} catch (Exception e) {
			e.printStackTrace();
			listener.showToast("No valid phone nunmber.");
			listener.callButton.setClickable(false);
			listener.callButton.setEnabled(false);
		}
	}
}
