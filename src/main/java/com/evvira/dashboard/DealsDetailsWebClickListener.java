/*
 * Opens the in-app web view on the URL held by the shared location state, passing it under the
 * "url" key with a single-space "heading".
 */
package com.evvira.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixrelor.nonui.Global;
import com.brimefen.DivumWebView;

class DealsDetailsWebClickListener implements View.OnClickListener {

    final DealsDetails activity;

    DealsDetailsWebClickListener(DealsDetails activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent openWeb = new Intent();
        // The target class is resolved against the application context, but the activity itself
        // starts it, so it opens in the current task.
        openWeb.setClass(activity.getApplicationContext(), DivumWebView.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", Global.locationState.getUrl());
        bundle.putString("heading", " ");
        openWeb.putExtras(bundle);
        activity.startActivity(openWeb);
    }
}
