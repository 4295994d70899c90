/*
 * Opens the dialer prefilled with the number captured at construction; ACTION_DIAL only fills it
 * in and does not place the call.
 */
package com.brimefen;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class PhoneDialListener implements View.OnClickListener {
    final Info info;
    private String phone;

    PhoneDialListener(Info info, String phone) {
        this.info = info;
        this.phone = phone;
    }

    public void onClick(View view) {
        info.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + this.phone)));
    }
}
