package com.evvira.dashboard;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.Global;

/**
 * Opens the details of the tapped featured event; the last row, "More Events", handles its own
 * tap.
 */
class EventsItemClickListener implements AdapterView.OnItemClickListener {
  final Events activity;

  EventsItemClickListener(Events activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The "More Events" row sits after the last item, at position items.size(), so this listener
    // skips it.
    if (position < activity.items.size()) {
      Global.locationState = (AttractionItem) activity.items.get(position);
      activity.startActivity(new Intent(activity, EventsDetails.class));
    }
  }
}
