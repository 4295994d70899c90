/*
 * Closes the account settings page on click, first setting result code 223 for the activity that
 * started it.
 */
package com.evvira.Me;

import android.view.View;

class AccountBackClickListener implements View.OnClickListener {
    final MeAccountSettingPage page;

    AccountBackClickListener(MeAccountSettingPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.setResult(223);
        page.finish();
    }
}
