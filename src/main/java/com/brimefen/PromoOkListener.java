/*
 * Handles OK on the promo message dialog. It dismisses the dialog and writes the submitted code
 * and the community fields that PromoLoadTask fetched into the guide's preferences. It then
 * updates the Global community settings and opens the dashboard.
 */
package com.brimefen;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.ixrelor.nonui.Global;

/** Handles taps on the OK button when a Promo code is entered. */
class PromoOkListener implements View.OnClickListener{
final PromoLoadTask task;
final Dialog mBubbleToolTip;
	PromoOkListener(PromoLoadTask task, Dialog mBubbleToolTip)
	{
		this.task = task ;
		this.mBubbleToolTip = mBubbleToolTip;
	}
	@Override
	public void onClick(View v) {
		mBubbleToolTip.dismiss();
		TextView text = (TextView) mBubbleToolTip.findViewById(R.id.txt1);
		text.setText(task.message);
			SharedPreferences.Editor editor = task.context.prefs.edit();
			editor.putString("b2b_key", task.accessCodeText);
			editor.putString("community_key", task.community_key);
			editor.putString("banner", task.banner);
			editor.putString("community_name", task.communityName);
			editor.putString("partner_name", task.partnerName);
			// isCommunitySet is set only for a non-empty key and is left as it was otherwise,
			// while communityKey and communityLogo are overwritten even with null or empty values.
			if (task.community_key != null && !task.community_key.equalsIgnoreCase(""))
				Global.isCommunitySet = true;
			Global.communityKey = task.community_key;
			Global.communityLogo = task.banner;
			editor.commit();
			task.context.openDashboard(3);
	}
	
}
