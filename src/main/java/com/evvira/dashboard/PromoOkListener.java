/*
 * Handles the OK button of the promo dialog. It closes the dialog, saves the redeemed community's
 * keys and names to the activity's preferences, copies the key and banner into Global, and
 * restarts the dashboard.
 */
package com.evvira.dashboard;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import com.ixrelor.nonui.Global;

class PromoOkListener implements View.OnClickListener
{
	final CommunityLoadTask task;
	final Dialog dialog;

	PromoOkListener(CommunityLoadTask task, Dialog dialog)
	{
		this.task = task;
		this.dialog = dialog;
	}

	public void onClick(View v)
	{
		dialog.dismiss();

		SharedPreferences.Editor e = task.activity.preferences.edit();

		e.putString("b2b_key", task.b2bKey);
		e.putString("community_key", task.communityKey);
		e.putString("banner", task.banner);
		e.putString("community_name", task.communityName);
		e.putString("partner_name", task.partnerName);

		// isCommunitySet is only ever set here, never cleared, and only when a non-empty community
		// key came back.
		if (task.communityKey != null && task.communityKey.length() > 0)
		{
			Global.isCommunitySet = true;
		}

		Global.communityKey = task.communityKey;
		Global.communityLogo = task.banner;

		// commit writes synchronously, so the values are stored before restartDashboard runs.
		e.commit();

		task.activity.restartDashboard(3);
	}
}
