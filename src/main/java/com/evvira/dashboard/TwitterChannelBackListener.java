/*
 * Back button handler for B2bTwitterChannel; a click finishes the activity.
 */
package com.evvira.dashboard;

import android.view.View;

class TwitterChannelBackListener implements View.OnClickListener {

  final B2bTwitterChannel activity;

  TwitterChannelBackListener(B2bTwitterChannel activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
