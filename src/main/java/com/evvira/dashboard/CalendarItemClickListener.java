/*
 * Opens the event link of a tapped CityCalendar entry in DivumWebView, passing it as the "url"
 * extra with an empty "heading".
 */
package com.evvira.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixrelor.nonui.AttractionItem;
import com.brimefen.DivumWebView;

import java.util.List;

class CalendarItemClickListener implements View.OnClickListener {

  final CityCalendar calendar;

  private int position;
  private List items;

  /**
   * position must still fall within items when the click happens; otherwise items.get throws
   * IndexOutOfBoundsException.
   */
  CalendarItemClickListener(CityCalendar activity, int position, List items) {
    this.calendar = activity;
    this.position = position;
    this.items = items;
  }

  @Override
  public void onClick(View v) {
    // The application context only resolves the target class; the launch itself goes through the
    // calendar activity.
    Intent intent = new Intent();
    intent.setClass(calendar.getApplicationContext(), DivumWebView.class);
    Bundle b = new Bundle();
    // The URL comes from the image URL slot, where CalendarEventsTask keeps the event link.
    b.putString("url", ((AttractionItem) items.get(position)).getImageUrl());
    b.putString("heading", "");
    intent.putExtras(b);
    calendar.startActivity(intent);
  }
}
