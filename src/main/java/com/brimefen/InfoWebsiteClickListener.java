package com.brimefen;

import android.content.Intent;
import android.view.View;

/**
 * Opens the venue's website in the in-app web view, headed with the venue name.
 */
class InfoWebsiteClickListener implements View.OnClickListener {
    final Info info;

    InfoWebsiteClickListener(Info info) {
        this.info = info;
    }

    public void onClick(View v) {
        Intent intent = new Intent(info, DivumWebView.class);
        // The url is passed exactly as stored, and the venue name becomes the web view's heading.
        intent.putExtra("url", info.website);
        intent.putExtra("heading", info.venueName);
        info.startActivity(intent);
    }
}
