/*
 * Runs on the UI thread for a date chosen on the slider: it stores the date in
 * calendar.currentDate and restarts the event load.
 */
package com.evvira.dashboard;

import java.util.Calendar;

class DateChangeRunnable implements Runnable {

  final DateSelectionHandler handler;
  final Calendar date;

  DateChangeRunnable(DateSelectionHandler handler, Calendar date) {
    this.handler = handler;
    this.date = date;
  }

  @Override
  public void run() {
    // Calendar.MONTH counts from 0, hence the +1; no padding is applied, so month index 2 and day
    // 7 end in "-3-7".
    handler.calendar.currentDate = date.get(Calendar.YEAR) + "-" + (date.get(Calendar.MONTH) + 1) + "-" + date.get(Calendar.DAY_OF_MONTH);
    if (handler.calendar.loadTask != null) {
      try {
        // cancel(false) lets a running doInBackground finish but keeps its onPostExecute from
        // running on the stale result.
        handler.calendar.loadTask.cancel(false);
      } catch (Exception ex) {
      }
    }
    handler.calendar.loadTask = new CalendarEventsTask(handler.calendar);
    handler.calendar.loadTask.execute();
  }

}
