/*
 * Feeds the homelist's stop list to a ListView, one row per HashMap. A row is inflated once and
 * then reused through a HomelistStopViewHolder kept in the view tag. Each bind sets the route
 * name, labels a button with the first stop id and colours it from the first route colour, and
 * puts click listeners on both button and label that open StopNameList for that id. The
 * constructor also sets the shared inflater on the homelist activity, and getView then uses it.
 */
package com.brimefen.transit;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.brimefen.R;

import java.util.ArrayList;
import java.util.HashMap;

class HomelistStopAdapter extends BaseAdapter {
    final StopDetail_homelist_transit homelist;
    Context context;
    ArrayList stops;

    public HomelistStopAdapter(StopDetail_homelist_transit h, Context context, ArrayList stops) {
        this.homelist = h;
        this.stops = stops;
        this.context = context;
        this.homelist.inflater = LayoutInflater.from(this.context);
    }

    public int getCount() {
        return this.stops.size();
    }

    public Object getItem(int position) {
        return this.stops.get(position);
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(int pos, View view, ViewGroup parent) {
        HomelistStopViewHolder homelistStopViewHolder;
        if (view == null) {
            view = this.homelist.inflater.inflate(R.layout.smaller_height_row_transit, null);
            homelistStopViewHolder = new HomelistStopViewHolder(this);
            homelistStopViewHolder.stopButton = (Button) view.findViewById(R.id.colourbtone);
            homelistStopViewHolder.nameView = (TextView) view.findViewById(R.id.tone);
            view.setTag(homelistStopViewHolder);
        } else {
            homelistStopViewHolder = (HomelistStopViewHolder) view.getTag();
        }
        homelistStopViewHolder.nameView.setText((CharSequence) ((HashMap) this.stops.get(pos)).get("route_name"));
        // stop_id and route_color may hold comma-separated values, and only the first of each is
        // used; for example, stop_id "12,40" labels the button "12".
        String[] stopId = ((String) ((HashMap) this.stops.get(pos)).get("stop_id")).split(",");
        String[] routeColor = ((String) ((HashMap) this.stops.get(pos)).get("route_color")).split(",");
        homelistStopViewHolder.stopButton.setVisibility(View.VISIBLE);
        homelistStopViewHolder.stopButton.setText(stopId[0]);
        // The first colour is read as R;G;B decimals: "255;0;0,0;0;255" gives "255;0;0" and a red
        // background. Fewer than three parts, or a part that is not a number, throws out of
        // getView.
        String[] textRGBArray = routeColor[0].split(";");
        homelistStopViewHolder.stopButton.setBackgroundColor(Color.rgb(Integer.parseInt(textRGBArray[0]), Integer.parseInt(textRGBArray[1]), Integer.parseInt(textRGBArray[2])));
        // Listeners are created anew on each bind, so a recycled row points at the current row's
        // stop id rather than an earlier one.
        homelistStopViewHolder.stopButton.setOnClickListener(new HomelistStopClickListener(this, stopId[0]));
        homelistStopViewHolder.nameView.setOnClickListener(new HomelistStopClickListener(this, stopId[0]));
        return view;
    }

    public boolean isEnabled(int position) {
        return true;
    }
}
