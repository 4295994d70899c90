/*
 * Cancel button on CityCalendarShare: sets result code 666 for the caller and closes the screen.
 */
package com.evvira.dashboard;

import android.view.View;

class ShareCancelListener implements View.OnClickListener {

  final CityCalendarShare activity;

  ShareCancelListener(CityCalendarShare activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.setResult(666);
    activity.finish();
  }
}
