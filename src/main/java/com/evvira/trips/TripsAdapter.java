/*
 * Backs the trips list on AddTrips. Each tripList entry is a map with name, date and tripid keys,
 * drawn into a row whose child views are cached in a TripRowHolder. Every bind attaches new delete
 * and row-click listeners that carry the current position. The delete button's visibility follows
 * AddTrips.mode: 0 shows it, and any other value hides it.
 */
package com.evvira.trips;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brimefen.R;

import java.util.ArrayList;
import java.util.HashMap;

class TripsAdapter extends BaseAdapter {
    Context context;

    final AddTrips trips;

    ArrayList tripList;

    public TripsAdapter(AddTrips trips, Context context, ArrayList tripList) {
        super();
        this.trips = trips;
        this.tripList = tripList;
        this.context = context;
        // The inflater is stored on AddTrips, and getView depends on this constructor having set
        // it.
        trips.inflater = LayoutInflater.from(this.context);

    }

    @Override
    public int getCount() {
        return tripList.size();
    }

    @Override
    public Object getItem(int position) {
        return tripList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TripRowHolder rowHolder;

        // Only new rows are inflated and have their child views looked up; recycled rows reuse the
        // holder kept in their tag.
        if (convertView == null) {
            convertView = trips.inflater.inflate(R.layout.row_for_add_trip, null);
            rowHolder = new TripRowHolder(this);
            rowHolder.name = (TextView) convertView.findViewById(R.id.tripname);
            rowHolder.date = (TextView) convertView.findViewById(R.id.createddate);
            rowHolder.delete = (ImageButton) convertView.findViewById(R.id.delete);

            convertView.setTag(rowHolder);
        } else {
            rowHolder = (TripRowHolder) convertView.getTag();
        }

        rowHolder.name.setText((CharSequence) ((HashMap) tripList.get(position)).get("name"));
        // The row text is the styled phrase, two spaces, and then the date string from the entry's
        // map.
        rowHolder.date.setText(
            Html.fromHtml("<i>created on</i>")
            + "  "
            + (String) ((HashMap) tripList.get(position)).get("date")
        );
        rowHolder.delete.setVisibility(trips.mode == 0
                ? View.VISIBLE
                : View.INVISIBLE);
        // The listeners are replaced on every bind; otherwise a recycled row would keep the
        // position of the entry it showed before.
        rowHolder.delete.setOnClickListener(new TripDeleteListener(this, position, tripList));
        convertView.setOnClickListener(new TripRowClickListener(this, position, tripList));
        return convertView;

    }

    @Override
    public boolean isEnabled(int position) {
        // Every row reports itself as enabled, so each one takes clicks.
        return true;
    }

}
