/*
 * Resets the CityCalendar date slider to the present moment and reloads the events.
 */
package com.evvira.dashboard;

import android.view.View;

import com.evvira.dateslider.DateSliderView;

import java.util.Calendar;

class CalendarTodayListener implements View.OnClickListener {

  final CityCalendar calendar;

  CalendarTodayListener(CityCalendar calendar) {
    this.calendar = calendar;
  }

  @Override
  public void onClick(View v) {
    // The old slider is removed first, and a fresh DateSliderView built on Calendar.getInstance()
    // takes its place, wired to the same dateChangeListener.
    calendar.dateSliderLayout.removeAllViewsInLayout();
    Calendar c = Calendar.getInstance();
    DateSliderView dateSliderView = new DateSliderView(calendar, calendar.dateChangeListener, c);

    calendar.dateSliderLayout.addView(dateSliderView);

    calendar.currentDate = calendar.selectedDate;

    // A new task is needed because an AsyncTask runs only once; it reads currentDate, which is set
    // just above.
    calendar.loadTask = new CalendarEventsTask(calendar);
    calendar.loadTask.execute();

  }
}
