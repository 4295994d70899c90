/*
 * Back button handler for CityCalendar; a click finishes the activity.
 */
package com.evvira.dashboard;

import android.view.View;

class CityCalendarBackListener implements View.OnClickListener {

  final CityCalendar calendar;

  CityCalendarBackListener(CityCalendar calendar) {
    this.calendar = calendar;
  }

  @Override
  public void onClick(View v) {
    calendar.finish();
  }
}
