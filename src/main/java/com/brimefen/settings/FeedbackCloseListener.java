/*
 * Finishes the feedback activity it was built with when its view is clicked, closing that screen.
 */
package com.brimefen.settings;

import android.view.View;

class FeedbackCloseListener implements View.OnClickListener
{
    final Feedback activity;

    FeedbackCloseListener(Feedback a)
    {
        activity = a;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
    }

}
