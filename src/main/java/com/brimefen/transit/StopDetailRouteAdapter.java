/*
 * Adapts StopDetail's list of route maps to ListView rows. A row is inflated only when no recycled
 * view is passed in, and its button and label are cached in a RouteViewHolder tag. Every bind then
 * sets the route name, labels the button with the first route id, colours it from the first route
 * colour, and attaches listeners that open StopNameList for that route. The constructor stores a
 * LayoutInflater on StopDetail, and getView relies on it being set.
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

class StopDetailRouteAdapter extends BaseAdapter {
    final StopDetail detail;
    Context context;
    ArrayList routes;

    public StopDetailRouteAdapter(StopDetail d, Context context, ArrayList routes) {
        this.detail = d;
        this.routes = routes;
        this.context = context;
        this.detail.inflater = LayoutInflater.from(this.context);
    }

    public int getCount() {
        return this.routes.size();
    }

    public Object getItem(int position) {
        return this.routes.get(position);
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(int pos, View view, ViewGroup parent) {
        RouteViewHolder routeViewHolder;
        if (view == null) {
            view = this.detail.inflater.inflate(R.layout.smaller_height_row_transit, null);
            routeViewHolder = new RouteViewHolder(this);
            routeViewHolder.colorButton = (Button) view.findViewById(R.id.colourbtone);
            routeViewHolder.nameView = (TextView) view.findViewById(R.id.tone);
            view.setTag(routeViewHolder);
        } else {
            routeViewHolder = (RouteViewHolder) view.getTag();
        }
        routeViewHolder.nameView.setText((CharSequence) ((HashMap) this.routes.get(pos)).get("route_name"));
        // route_id and route_color are comma-separated, and the first entry of each drives the
        // row. For example, "7,7A" puts "7" on the button; the whole array goes to the listeners,
        // which send only element 0.
        String[] routeId = ((String) ((HashMap) this.routes.get(pos)).get("route_id")).split(",");
        String[] routeColor = ((String) ((HashMap) this.routes.get(pos)).get("route_color")).split(",");
        routeViewHolder.colorButton.setVisibility(View.VISIBLE);
        routeViewHolder.colorButton.setText(routeId[0]);
        // The colour is R;G;B in decimal, so "0;128;255" gives Color.rgb(0, 128, 255); a malformed
        // value throws from getView.
        String[] textRGBArray = routeColor[0].split(";");
        routeViewHolder.colorButton.setBackgroundColor(Color.rgb(Integer.parseInt(textRGBArray[0]), Integer.parseInt(textRGBArray[1]), Integer.parseInt(textRGBArray[2])));
        routeViewHolder.colorButton.setOnClickListener(new RouteButtonClickListener(this, routeId));
        routeViewHolder.nameView.setOnClickListener(new RouteLabelClickListener(this, routeId));
        return view;
    }

    public boolean isEnabled(int position) {
        return true;
    }
}
