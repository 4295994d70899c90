/*
 * Back button handler for B2bNews; a click finishes the activity.
 */
package com.evvira.dashboard;

import android.view.View;

class NewsBackListener implements View.OnClickListener {

  final B2bNews activity;

  NewsBackListener(B2bNews activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
