/*
 * Handles a click on one day card in CityCalendarShare: it stores the card's position in
 * activity.selectedIndex, which ShareClickListener later reads to pick the item to share, then
 * makes this card the only visible one among activity.cards.
 */
package com.evvira.dashboard;

import android.view.View;
import android.widget.RelativeLayout;

import com.ixrelor.nonui.Global;

import java.util.List;

class CalendarDayClickListener implements View.OnClickListener {

  final CityCalendarShare activity;

  private int position;
  private List items;
  private RelativeLayout dayView;

  CalendarDayClickListener(CityCalendarShare activity, int position, List items, RelativeLayout dayView) {
    this.activity = activity;
    this.position = position;
    this.items = items;
    this.dayView = dayView;
  }

  @Override
  public void onClick(View v) {
    activity.selectedIndex = position;
    Global global = new Global();
    // This view is added on every click, so cards can hold it more than once; it is hidden with
    // the rest and then shown again below.
    activity.cards.add(dayView);
    // hide every card, then show only the selected one
    for (int k = 0; k < activity.cards.size(); k++) {
      activity.cards.get(k).setVisibility(View.GONE);
    }
    dayView.setVisibility(View.VISIBLE);
  }
}
