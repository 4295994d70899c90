/*
 * Opens the publisher's app listing in the store app. If no activity can handle the market link,
 * it falls back to showing the store's web page inside the app's own web view.
 */
package com.brimefen.mystuff;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.brimefen.DivumWebView;

class MyStuffAppsClickListener implements View.OnClickListener {

    final MyStuff activity;
    MyStuffAppsClickListener(MyStuff myStuff) {
        activity = myStuff;
    }

    @Override
    public void onClick(View v) {
        activity.logTrackEvent("MyStuff_EvviRaApps", "Clicked", "");
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://search?q=pub:SamplePublisher")));
        } catch (ActivityNotFoundException anf) {
            Intent i = new Intent(activity, DivumWebView.class);
            Bundle b = new Bundle();
            String url = "https://play.google.com/store/search?q=pub:SamplePublisher";
            b.putString("url", url);
            b.putString("heading", "SAMPLEPUBLISHER APPS");
            // The City extra is forwarded from this screen's own intent and is null if that intent
            // never carried one.
            b.putString("City", activity.getIntent().getStringExtra("City"));
            i.putExtras(b);
            activity.startActivity(i);
        }
    }
}
