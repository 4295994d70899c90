/*
 * Receives dates picked on the DateSlider, logs each one, and hands it to a DateChangeRunnable,
 * which starts the reload.
 */
package com.evvira.dashboard;

import android.util.Log;

import com.evvira.dateslider.DateSelectionListener;
import com.evvira.dateslider.DateSlider;

import java.util.Calendar;

class DateSelectionHandler implements DateSelectionListener {

  final CityCalendar calendar;

  DateSelectionHandler(CityCalendar calendar) {
    this.calendar = calendar;
  }

  @Override
  public void onDateSelected(DateSlider slider, final Calendar date) {
    Log.e("CityCalendar", "---------------------" + date.toString());
    // runOnUiThread runs the task at once when already on the UI thread and posts it otherwise.
    calendar.runOnUiThread(new DateChangeRunnable(this, date));
  }

}
