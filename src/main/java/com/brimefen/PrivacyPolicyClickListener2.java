/*
 * On each click, opens DivumWebView with the extra "url" set to the privacy policy page address
 * and "heading" set to its title.
 */
package com.brimefen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class PrivacyPolicyClickListener2 implements View.OnClickListener {
    final FBSignUp activity;

    PrivacyPolicyClickListener2(FBSignUp activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent in = new Intent(activity, DivumWebView.class);
        Bundle b = new Bundle();
        b.putString("url", "http://www.portal.example/privacy");
        b.putString("heading", "PRIVACY POLICY");
        in.putExtras(b);
        activity.startActivity(in);

    }
}
