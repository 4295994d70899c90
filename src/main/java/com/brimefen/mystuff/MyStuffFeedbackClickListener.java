/*
 * Feedback tile that logs a tracking event and opens the feedback screen, leaving My Stuff on the
 * back stack.
 */
package com.brimefen.mystuff;

import android.content.Intent;
import android.view.View;

import com.brimefen.settings.Feedback;

class MyStuffFeedbackClickListener implements View.OnClickListener {
    final MyStuff activity;
    MyStuffFeedbackClickListener(MyStuff myStuff) {
        activity = myStuff;
    }

    @Override
    public void onClick(View v) {
        activity.logTrackEvent("MyStuff_Feedback", "Clicked", "");
        activity.startActivity(new Intent(activity.getApplicationContext(),
                Feedback.class));
    }
}
