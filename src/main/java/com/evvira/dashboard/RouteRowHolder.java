/*
 * Holds a row's label view and the CalendarAdapter it belongs to.
 */
package com.evvira.dashboard;

import android.widget.TextView;

class RouteRowHolder {
    TextView label;
    final CalendarAdapter owner;

    RouteRowHolder(CalendarAdapter owner) {
        this.owner = owner;
    }
}
