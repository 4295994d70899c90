/*
 * Logs out by clearing the stored user id and token in preferences5 and setting LIST_LOGOUT to
 * "true", then opens AllList and closes the settings page.
 */
package com.evvira.Me;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.meldeno.list.AllList;

class LogoutClickListener implements View.OnClickListener {
    final MeAccountSettingPage page;

    LogoutClickListener(MeAccountSettingPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences.Editor editor = page.preferences5.edit();
        editor.putString("userid", null);
        editor.putString("token", null);
        editor.putString("LIST_LOGOUT", "true");
        // commit writes synchronously, so the cleared values are stored before AllList starts.
        editor.commit();
        page.startActivity(new Intent(page, AllList.class));
        page.finish();
    }
}
