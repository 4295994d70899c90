/*
 * Shares the day selected on CityCalendarShare as plain text through the system chooser.
 */
package com.evvira.dashboard;

import android.content.Intent;
import android.view.View;

class ShareClickListener implements View.OnClickListener {

  final CityCalendarShare activity;

  ShareClickListener(CityCalendarShare activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    try {

      // CalendarDayClickListener sets activity.selectedIndex. An index out of range is swallowed
      // by the catch.
      activity.subtitle = activity.items.get(activity.selectedIndex).getName();
      // The item's name goes into subtitle and its date into title. With name "A" and date "B",
      // the text begins "Did you know,A is B," and ends with a fixed sign-off.
      activity.title = activity.items.get(activity.selectedIndex).getDate();
      Intent sharingIntent = new Intent(Intent.ACTION_SEND);
      sharingIntent.setType("text/plain");
      sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
      sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Metro Guide");
      sharingIntent.putExtra(Intent.EXTRA_TEXT, "Did you know," + activity.subtitle + " is " + activity.title + ", -send from Metro Guide Android app www.metroguide.example");
      activity.startActivity(Intent.createChooser(sharingIntent, "Share"));
    } catch (Exception err) {
    }

  }
}
