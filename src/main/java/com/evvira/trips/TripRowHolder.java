/*
 * View holder for one trip row; TripsAdapter stores it as the row's tag so the name, date and
 * delete views are looked up only once.
 */
package com.evvira.trips;

import android.widget.ImageButton;
import android.widget.TextView;

class TripRowHolder {


    final TripsAdapter adapter;

    TextView name;

    TextView date;

    ImageButton delete;

    TripRowHolder(TripsAdapter adapter) {
        this.adapter = adapter;
    }

}
