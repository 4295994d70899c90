/*
 * Forwards any click on its view to the activity's startS3Upload method.
 */
package com.brimefen;

import android.view.View;

class FbSignUpRetryClickListener implements View.OnClickListener {
    final FBSignUp activity;

    FbSignUpRetryClickListener(FBSignUp paramFBSignUp) {
        activity = paramFBSignUp;
    }

    @Override
    public void onClick(View v) {
        activity.startS3Upload();
    }
}
