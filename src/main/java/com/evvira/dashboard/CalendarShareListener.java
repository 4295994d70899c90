/*
 * Opens CityCalendarShare for the date on screen, passing calendar.currentDate as the
 * "currentDate" extra under request code 100.
 */
package com.evvira.dashboard;

import android.content.Intent;
import android.view.View;

class CalendarShareListener implements View.OnClickListener {

  final CityCalendar calendar;

  CalendarShareListener(CityCalendar calendar) {
    this.calendar = calendar;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent();
    intent.setClass(calendar.getApplicationContext(), CityCalendarShare.class);
    intent.putExtra("currentDate", calendar.currentDate);
    // ShareCancelListener answers this request with result code 666.
    calendar.startActivityForResult(intent, 100);
  }
}
