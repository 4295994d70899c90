/*
 * Back button handler for B2bFacebookChannel; a click finishes the activity.
 */
package com.evvira.dashboard;

import android.view.View;

class FacebookChannelBackListener implements View.OnClickListener {

  final B2bFacebookChannel activity;

  FacebookChannelBackListener(B2bFacebookChannel activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
