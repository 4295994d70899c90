/*
 * Ok button of the promo success dialog. It closes the dialog, saves the accepted code and
 * community details from the finished PromoCodeTask into preferences and Global, and then sends
 * the user back to the dashboard.
 */
package com.brimefen.mystuff;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import com.ixrelor.nonui.Global;

class PromoCodeSuccessClickListener implements View.OnClickListener {

    final Dialog dialog;
    final  PromoCodeTask task;

    PromoCodeSuccessClickListener(PromoCodeTask promoTask, Dialog d) {
        task = promoTask;
        dialog = d;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        SharedPreferences.Editor editor = task.activity.prefs.edit();
        editor.putString("b2b_key", task.promoCode);
        editor.putString("community_key", task.communityKey);
        editor.putString("banner", task.banner);

        editor.putString("community_name", task.communityName);
        editor.putString("partner_name", task.partnerName);


        // Here isCommunitySet is only ever set true, while communityKey and communityLogo are
        // overwritten even when the reply left them null.
        if (task.communityKey != null && task.communityKey.length() > 0)
            Global.isCommunitySet = true;
        Global.communityKey = task.communityKey;
        Global.communityLogo = task.banner;
        // commit writes synchronously, so these values are stored before returnToDashboard saves
        // the firstime flag.
        editor.commit();

        task.activity.returnToDashboard(3);

    }
}
