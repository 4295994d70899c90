/*
 * Opens a messaging app through an smsto: intent with no recipient, prefilling the body from the
 * venue fields of Info.
 */
package com.brimefen;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Sends the venue's name, address and phone by text message.
 */
class SmsClickListener implements View.OnClickListener {
    final Info info;

    SmsClickListener(Info info) {
        this.info = info;
    }

    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        // The body reads like "Name, Address, Ph:Phone".
        intent.putExtra("sms_body", info.venueName + ", " + info.address + ", Ph:" + info.phone);
        info.startActivity(intent);
    }
}
