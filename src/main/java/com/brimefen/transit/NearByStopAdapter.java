/*
 * Turns the stop maps collected by StopLoadTask into list rows, each with the stop name, a
 * formatted distance and up to three colored route buttons. The constructor stores a
 * LayoutInflater in the NearByStopList activity's inflater field, which getView reads, so
 * construction must come first. Route buttons open StopNameList through the First, Second and
 * Third route click listeners. A tap elsewhere on the row opens the stop detail through
 * StopItemClickListener. Every item must be a HashMap of Strings with "stop_name", "distance",
 * "route_id" and "route_color" keys.
 */
package com.brimefen.transit;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.brimefen.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

class NearByStopAdapter extends BaseAdapter {

    final NearByStopList activity;
    ArrayList items;
    Context context;

    public NearByStopAdapter(NearByStopList nearByStopList, Context context,
                             ArrayList itemsIn) {
        super();
        activity = nearByStopList;
        /* Pass the array list i.e. items in this case */
        items = itemsIn;
        this.context = context;
        Log.v("size", "" + itemsIn.size());
        /* Cache the LayoutInflate to avoid asking for a new one each time. */
        activity.inflater = LayoutInflater.from(this.context);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        NearByStopViewHolder holder;
        // Views are looked up only when a row is first inflated. The holder is stored as the row's
        // tag and fetched again for recycled rows.
        if (convertView == null) {

            convertView = activity.inflater.inflate(
                    R.layout.row_for_transit_nearbylist, null);
            holder = new NearByStopViewHolder(this);

            holder.routeButton1 = (Button) convertView
                    .findViewById(R.id.bt_one);
            holder.routeButton2 = (Button) convertView
                    .findViewById(R.id.bt_two);
            holder.routeButton3 = (Button) convertView
                    .findViewById(R.id.bt_three);
            holder.routeButton4 = (Button) convertView
                    .findViewById(R.id.bt_four);
            holder.routeButton5 = (Button) convertView
                    .findViewById(R.id.bt_five);
            holder.routeButton6 = (Button) convertView
                    .findViewById(R.id.bt_six);
            holder.stopNameView = (TextView) convertView
                    .findViewById(R.id.stop_name);
            holder.distanceView = (TextView) convertView
                    .findViewById(R.id.distance);
            convertView.setTag(holder);
        } else {
            holder = (NearByStopViewHolder) convertView.getTag();
        }

        holder.stopNameView.setText((String) ((HashMap) items.get(position))
                .get("stop_name"));

        String distance = (String) ((HashMap) items.get(position))
                .get("distance");
        // A distance of one character or fewer after trimming is not formatted, and the distance
        // text is left as it is.
        if (distance.trim().length() > 1) {


            DecimalFormat df;
            // The pattern "###.##" keeps at most two decimals and drops trailing zeros. For
            // example, "1.236" shows "1.24 km" and "2.50" shows "2.5 km". "0.004" rounds to "0",
            // so "Nearby" is shown instead. A distance that is not a number makes parseDouble
            // throw.
            df = new DecimalFormat("###.##");
            if (df.format(Double.parseDouble(distance)).toString().trim()
                    .equals("0")) {
                holder.distanceView.setText("Nearby");
            } else {

                holder.distanceView.setText(df.format(Double
                        .parseDouble(distance)) + " km");
            }

        }
        // All six buttons are hidden first because a recycled row may still show buttons from the
        // stop it held before. Only the buttons this stop needs are made visible below.
        holder.routeButton1.setVisibility(View.GONE);
        holder.routeButton2.setVisibility(View.GONE);
        holder.routeButton3.setVisibility(View.GONE);
        holder.routeButton4.setVisibility(View.GONE);
        holder.routeButton5.setVisibility(View.GONE);
        holder.routeButton6.setVisibility(View.GONE);
        // route_id and route_color are parallel comma-separated lists, and each color entry is
        // "red;green;blue" in decimal. For example, "12,7" with "255;0;0,0;0;255" gives a red "12"
        // button and a blue "7" button. Every shown route needs a color entry at the same index,
        // or indexing colors throws.
        String[] routes = ((String) ((HashMap) items.get(position))
                .get("route_id")).split(",");
        String[] colors = ((String) ((HashMap) items.get(position))
                .get("route_color")).split(",");

        // Up to three routes get buttons; with four or more, only the first three are shown.
        if (routes.length == 1) {
            holder.routeButton1.setVisibility(View.VISIBLE);
            holder.routeButton1.setText(routes[0]);
            String[] color = colors[0].split(";");
            holder.routeButton1.setBackgroundColor(Color.rgb(
                    Integer.parseInt(color[0]), Integer.parseInt(color[1]),
                    Integer.parseInt(color[2])));

            // Each visible button gets a new listener that carries its route id and this row's
            // stop name, replacing any listener left from an earlier bind.
            holder.routeButton1.setOnClickListener(new FirstRouteClickListener(this, routes[0],
                    (String) ((HashMap) items.get(position)).get("stop_name")));
        } else if (routes.length == 2) {
            holder.routeButton1.setVisibility(View.VISIBLE);
            holder.routeButton1.setText(routes[0]);
            String[] color = colors[0].split(";");
            holder.routeButton1.setBackgroundColor(Color.rgb(
                    Integer.parseInt(color[0]), Integer.parseInt(color[1]),
                    Integer.parseInt(color[2])));

            holder.routeButton1.setOnClickListener(new FirstRouteClickListener(this, routes[0],
                    (String) ((HashMap) items.get(position)).get("stop_name")));

            holder.routeButton2.setVisibility(View.VISIBLE);
            holder.routeButton2.setText(routes[1]);
            String[] color2 = colors[1].split(";");
            holder.routeButton2.setBackgroundColor(Color.rgb(
                    Integer.parseInt(color2[0]), Integer.parseInt(color2[1]),
                    Integer.parseInt(color2[2])));

            holder.routeButton2.setOnClickListener(new SecondRouteClickListener(this, routes[1],
                    (String) ((HashMap) items.get(position)).get("stop_name")));
        } else if (routes.length >= 3) {
            holder.routeButton1.setVisibility(View.VISIBLE);
            holder.routeButton1.setText(routes[0]);
            String[] color = colors[0].split(";");
            holder.routeButton1.setBackgroundColor(Color.rgb(
                    Integer.parseInt(color[0]), Integer.parseInt(color[1]),
                    Integer.parseInt(color[2])));
            holder.routeButton1.setOnClickListener(new FirstRouteClickListener(this, routes[0],
                    (String) ((HashMap) items.get(position)).get("stop_name")));

            holder.routeButton2.setVisibility(View.VISIBLE);
            holder.routeButton2.setText(routes[1]);
            String[] color2 = colors[1].split(";");
            holder.routeButton2.setBackgroundColor(Color.rgb(
                    Integer.parseInt(color2[0]), Integer.parseInt(color2[1]),
                    Integer.parseInt(color2[2])));

            holder.routeButton2.setOnClickListener(new SecondRouteClickListener(this, routes[1],
                    (String) ((HashMap) items.get(position)).get("stop_name")));
            holder.routeButton3.setVisibility(View.VISIBLE);
            holder.routeButton3.setText(routes[2]);
            String[] color3 = colors[2].split(";");
            holder.routeButton3.setBackgroundColor(Color.rgb(
                    Integer.parseInt(color3[0]), Integer.parseInt(color3[1]),
                    Integer.parseInt(color3[2])));

            holder.routeButton3.setOnClickListener(new ThirdRouteClickListener(this, routes[2],
                    (String) ((HashMap) items.get(position)).get("stop_name")));
        }
        // The row listener captures this position and the same items list, so a click opens
        // whatever stop sits at that index when the click happens.
        convertView.setOnClickListener(new StopItemClickListener(this, position, items));
        return convertView;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not follow an item if the list is reordered.
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

}
