/*
 * Handles the About Us tap on the feedback screen. It logs a tracking event, then opens a fixed
 * page in the in-app web view, passing the page address and the screen title as "url" and
 * "heading" extras.
 */
package com.brimefen.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brimefen.DivumWebView;

class AboutUsClickListener implements View.OnClickListener
{
    final Feedback activity;

    AboutUsClickListener(Feedback a)
    {
        activity = a;
    }

    @Override
    public void onClick(View v)
    {
        activity.logTrackEvent("MyStuff_Feedback_AboutUs", "Clicked", "");
        String url = "http://www.cityguide.example";
        Intent intent = new Intent(activity, DivumWebView.class);
        Bundle extras = new Bundle();
        extras.putString("url", url);
        extras.putString("heading", "ABOUT US");
        intent.putExtras(extras);
        activity.startActivity(intent);
    }

}
