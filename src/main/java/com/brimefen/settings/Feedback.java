/*
 * Shows the feedback screen: it sets the feedback layout, hides the action bar and gives the
 * header, the message and each option view the medium typeface from FontCache. Each option then
 * gets its own click listener (home, Facebook, Twitter, about, e-mail, review and share), each
 * built with this activity as its only argument, so a tap on an option runs that listener's
 * onClick.
 */
package com.brimefen.settings;

import android.os.Bundle;
import android.widget.TextView;

import com.ixrelor.utility.DivumSlideActivity;
import com.ixrelor.utility.FontCache;
import com.brimefen.R;

public class Feedback extends DivumSlideActivity {
    String appName;
    
    //---------------- Called when the activity is first created -----------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback);
        getSupportActionBar().hide();
        appName = "Sample Guide";
        ((TextView) findViewById(R.id.listheader)).setTypeface(FontCache.getInstance().getMediumTypeface(this));
        ((TextView) findViewById(R.id.msg)).setTypeface(FontCache.getInstance().getMediumTypeface(this));
        // The Facebook and Twitter views are kept in locals because each is used twice, once for
        // its typeface and once for its click listener.
        TextView facebook = ((TextView) findViewById(R.id.facebook));
        TextView twitter = ((TextView) findViewById(R.id.twitter));
        facebook.setTypeface(FontCache.getInstance().getMediumTypeface(this));
        twitter.setTypeface(FontCache.getInstance().getMediumTypeface(this));
        ((TextView) findViewById(R.id.drop_email)).setTypeface(FontCache.getInstance().getMediumTypeface(this));
        ((TextView) findViewById(R.id.share)).setTypeface(FontCache.getInstance().getMediumTypeface(this));
        ((TextView) findViewById(R.id.review)).setTypeface(FontCache.getInstance().getMediumTypeface(this));
        ((TextView) findViewById(R.id.about)).setTypeface(FontCache.getInstance().getMediumTypeface(this));
        // Listeners are attached only after every typeface is set; the home view gets its own
        // close listener.
        findViewById(R.id.home).setOnClickListener(new FeedbackCloseListener(this));
        facebook.setOnClickListener(new FacebookClickListener(this));
        twitter.setOnClickListener(new TwitterClickListener(this));
        findViewById(R.id.about).setOnClickListener(new AboutUsClickListener(this));
        findViewById(R.id.drop_email).setOnClickListener(new EmailFeedbackListener(this));
        findViewById(R.id.review).setOnClickListener(new FeedbackReviewListener(this));
        findViewById(R.id.share).setOnClickListener(new ShareAppListener(this));
    }
}
