/*
 * Clicks each link of the feedback screen and reads the intent Robolectric recorded: a send intent
 * with the mail address, a store details link, and the about page opened in the app's web view
 * with its URL.
 */
package com.brimefen.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brimefen.DivumWebView;
import com.brimefen.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import testing.AppTestCase;

public class FeedbackTest extends AppTestCase {

    @Test
    public void linksOpenMailTheStoreAndTheWebPages() {
        Feedback feedback = Robolectric.buildActivity(Feedback.class).setup().get();
        feedback.findViewById(R.id.drop_email).performClick();
        // getNextStartedActivity removes the intent it returns, so each click is followed by one
        // read and later reads see only later intents.
        Intent mail = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("team@guideapp.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        feedback.findViewById(R.id.review).performClick();
        assertEquals("market://details?id=com.brimefen", shadowOf(feedback).getNextStartedActivity().getDataString());

        feedback.findViewById(R.id.about).performClick();
        Intent about = shadowOf(feedback).getNextStartedActivity();
        assertEquals(DivumWebView.class.getName(), about.getComponent().getClassName());
        assertEquals("http://www.cityguide.example", about.getStringExtra("url"));
    }
}
