/*
 * On each click, opens DivumWebView with the extra "url" set to the terms of service page address
 * and "heading" set to its title.
 */
package com.brimefen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class TermsClickListener implements View.OnClickListener {
    final FBSignUp activity;

    TermsClickListener(FBSignUp activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent in = new Intent(activity, DivumWebView.class);
        Bundle b = new Bundle();
        b.putString("url", "http://www.portal.example/terms");
        b.putString("heading", "TERMS OF SERVICE");
        in.putExtras(b);
        activity.startActivity(in);

    }
}
