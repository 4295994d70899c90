/*
 * Binds a list of route maps to list rows, one row per route, each showing a colored route button
 * and the route name. The constructor stores a LayoutInflater in the AllStops activity's inflater
 * field, and getView reads it back from there, so the adapter must be built before any row is
 * drawn. Each item must be a HashMap whose "route_id", "route_name" and "route_color" values are
 * Strings.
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

class AllStopsAdapter extends BaseAdapter {
    final AllStops allStops;
    ArrayList items;
    Context context;

    public AllStopsAdapter(AllStops allStops, Context context,
                           ArrayList itemsIn) {
        super();
        this.allStops = allStops;
        /* Pass the array list i.e. items in this case */
        items = itemsIn;
        this.context = context;
        /* Cache the LayoutInflate to avoid asking for a new one each time. */
        allStops.inflater = LayoutInflater.from(this.context);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AllStopsViewHolder holder;
        // Only a newly inflated row looks up its views. Its holder is kept as the row's tag and
        // reused when the list passes back a recycled row.
        if (convertView == null) {

            convertView = allStops.inflater.inflate(R.layout.row_for_allstops_list, null);
            holder = new AllStopsViewHolder(this);
            holder.routeButton = (Button) convertView
                    .findViewById(R.id.bt_one);
            holder.routeNameView = (TextView) convertView
                    .findViewById(R.id.route_name);
            convertView.setTag(holder);
        } else {
            holder = (AllStopsViewHolder) convertView.getTag();
        }

        holder.routeButton.setVisibility(View.VISIBLE);
        holder.routeButton.setText((String) ((HashMap) items.get(position))
                .get("route_id"));
        // route_color holds decimal red, green and blue values separated by semicolons. For
        // example, "0;128;255" becomes Color.rgb(0, 128, 255). Fewer than three parts, or a part
        // that is not a number, throws while the row is bound.
        String[] color = ((String) ((HashMap) items.get(position))
                .get("route_color")).split(";");
        holder.routeButton.setBackgroundColor(Color.rgb(
                Integer.parseInt(color[0]), Integer.parseInt(color[1]),
                Integer.parseInt(color[2])));
        holder.routeNameView.setText((String) ((HashMap) items.get(position))
                .get("route_name"));
        // The listener is replaced on every bind, so a recycled row opens the route now at its
        // position, not the route it showed before.
        convertView.setOnClickListener(new RouteClickListener(this,
                (String) ((HashMap) items.get(position)).get("route_id"),
                (String) ((HashMap) items.get(position)).get("route_name")));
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
        // Row ids are just positions, so they do not stay with an item when the list changes.
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }
}
