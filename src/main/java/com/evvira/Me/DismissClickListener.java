/*
 * Closes the password popup that the owning change-password listener opened, and does nothing if
 * the page holds no popup.
 */
package com.evvira.Me;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final ChangePasswordClickListener owner;

    DismissClickListener(ChangePasswordClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.page.popupWindow != null) {
            owner.page.popupWindow.dismiss();
        }
    }
}
