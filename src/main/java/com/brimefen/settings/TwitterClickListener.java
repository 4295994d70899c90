/*
 * Logs the tap, then tries to open the profile in an installed app through a twitter: URI. If no
 * app handles it, the profile opens in the in-app web view with a fixed heading.
 */
package com.brimefen.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.brimefen.DivumWebView;

class TwitterClickListener implements View.OnClickListener
{
    final Feedback activity;
    
    TwitterClickListener(Feedback a)
    {
        activity = a;
    }

    @Override
    public void onClick(View v)
    {
        activity.logTrackEvent("MyStuff_Feedback_Twitter", "Clicked", "");
        try
        {
            Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse("twitter://user?user_id=100000001"));
            // An ActivityNotFoundException from startActivity is what routes control to the web
            // fallback.
            activity.startActivity(intent);
        }
        catch (Exception excep)
        {
            String url = "https://mobile.twitter.com/examplecityguide";
            Intent intent = new Intent(activity, DivumWebView.class);
            Bundle extras = new Bundle();
            extras.putString("url", url);
            extras.putString("heading", "FOLLOW US ON TWITTER");
            intent.putExtras(extras);
            activity.startActivity(intent);
        }
    }
}
