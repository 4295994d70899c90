/*
 * Logs an Added to Contacts event when analyticsCategory is non-empty, then starts a
 * SaveContactTask for the Info activity, with or without a phone number.
 */
package com.brimefen;

import android.view.View;

class ContactsButtonListener implements View.OnClickListener {
    final Info info;

    ContactsButtonListener(Info info) {
        this.info = info;
    }

    public void onClick(View v) {
        if (info.analyticsCategory != null && info.analyticsCategory.length() > 0) {
            info.trackEvent(info.analyticsCategory, "Added to Contacts", info.analyticsLabel);
        }
        if (info.phone != null && info.phone.length() > 2) {
            new SaveContactTask(info).execute(new Void[0]);
        } else {
            new SaveContactTask(info).execute(new Void[0]);
        }
    }
}
