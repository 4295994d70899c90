/*
 * This opens a chooser of sending apps. The venue name is the subject, and the body is one line of
 * name, address and phone.
 */
package com.brimefen;

import android.content.Intent;
import android.view.View;

/**
 * Sends the venue's name, address and phone by e-mail.
 */
class EmailClickListener implements View.OnClickListener {
    final Info info;

    EmailClickListener(Info info) {
        this.info = info;
    }

    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type narrows the chooser to mail apps.
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_SUBJECT, info.venueName);
        intent.putExtra(Intent.EXTRA_TEXT, info.venueName + ", " + info.address + ", Ph:" + info.phone);
        info.startActivity(Intent.createChooser(intent, "Send Email"));
    }
}
