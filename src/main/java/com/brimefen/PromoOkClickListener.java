/*
 * OK handler of the promo dialog: dismisses it, saves the promo task's keys, banner and names to
 * preferences, updates the shared community state and opens the dashboard.
 */
package com.brimefen;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import com.ixrelor.nonui.Global;

class PromoOkClickListener implements View.OnClickListener {
	final PromoMessageTask task;
	final Dialog dialog;

	PromoOkClickListener(PromoMessageTask task, Dialog dialog) {
		this.task = task;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
		SharedPreferences.Editor edit = task.page.prefs.edit();
		edit.putString("b2b_key", task.b2bKey);
		edit.putString("community_key", task.communityKey);
		edit.putString("banner", task.banner);
		edit.putString("community_name", task.communityName);
		edit.putString("partner_name", task.partnerName);
		// The community flag is set only for a non-empty key and is never cleared here, while
		// Global.communityKey is assigned even when null.
		if (task.communityKey != null && task.communityKey.length() > 0) {
			Global.isCommunitySet = true;
		}
		Global.communityKey = task.communityKey;
		Global.communityLogo = task.banner;
		// commit writes the preferences synchronously, so they are stored before the dashboard
		// opens.
		edit.commit();
		task.page.openDashboard(3);
	}
}
