/*
 * Logs the tap, then tries to open the page in the installed Facebook app through a fb: URI. If
 * that package is missing or the intent cannot start, it opens the page's web address in the
 * in-app web view with a fixed heading.
 */
package com.brimefen.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.brimefen.DivumWebView;

class FacebookClickListener implements View.OnClickListener
{
    final Feedback activity;

    FacebookClickListener(Feedback a)
    {
        activity = a;
    }

    @Override
    public void onClick(View v)
    {
        activity.logTrackEvent("MyStuff_Feedback_Facebook", "Clicked", "");
        try
        {
            // The package lookup throws NameNotFoundException when the app is absent, which sends
            // control to the web fallback before any app intent is sent.
            activity.getPackageManager().getPackageInfo("com.facebook.katana", 0);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/100000000000001"));
            activity.startActivity(intent);
        }
        catch (Exception e)
        {
            // Facebook app missing or unable to open: fall back to the web page
            String url = "http://www.facebook.com/ExampleCityGuide";
            Intent intent = new Intent(activity, DivumWebView.class);
            Bundle extras = new Bundle();
            extras.putString("url", url);
            extras.putString("heading", "LIKE US ON FACEBOOK");
            intent.putExtras(extras);
            activity.startActivity(intent);
        }
    }
}
