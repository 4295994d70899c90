/*
 * Binds location maps to rows, each showing an address, phone, timings and email. Rows are reused
 * through a LocationViewHolder stored as the view tag. Each field falls back to N/A on its own
 * when its value is missing or empty. The constructor stores the inflater on the owning Location
 * activity, and getView reads it back from there.
 */
package com.brimefen.timesdeals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brimefen.R;

import java.util.ArrayList;
import java.util.HashMap;

class LocationAdapter extends BaseAdapter {
    final Location location;
    ArrayList items;
    Context context;

    public LocationAdapter(Location location, Context context,ArrayList items) {
        super();
        this.location = location;

        this.items = items;
        this.context = context;
        // getView depends on this assignment. It uses the context passed in, which Location
        // supplies as itself.
        location.layoutInflater = LayoutInflater.from(this.context);
    }


    @Override
    public int getCount() {
        // The count comes from items alone, and getItemId simply echoes the position.
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        LocationViewHolder holder = null;
        if (convertView == null) {
            // Rows are inflated without a parent, and their four text views are found once and
            // kept in the holder.
            convertView = location.layoutInflater
                    .inflate(R.layout.row_for_times, null);
            holder = new LocationViewHolder(this);


            holder.addressView = (TextView) convertView.findViewById(R.id.text_address);
            holder.phoneView = (TextView) convertView.findViewById(R.id.text_phone);
            holder.timingView = (TextView) convertView.findViewById(R.id.text_timing);
            holder.emailView = (TextView) convertView.findViewById(R.id.text_email);
            convertView.setTag(holder);

        } else {
            holder = (LocationViewHolder) convertView.getTag();
        }


        // A value is shown only when its key exists and is not the empty string; both null and ""
        // give N/A. The String cast relies on every value being a String, as LocationLoader stores
        // them.
        if (((HashMap) items.get(position)).get("location_address") != null && !(((String) ((HashMap) items.get(position)).get("location_address")).equals("")) ) {
            holder.addressView.setText((String) ((HashMap) items.get(position)).get("location_address"));

        } else {
            holder.addressView.setText("N/A");
        }
        // Each field is checked on its own, so one row can show a phone number while its email
        // reads N/A.
        if (((HashMap) items.get(position)).get("location_phone") != null && !(((String) ((HashMap) items.get(position)).get("location_phone")).equals("")) ) {
            holder.phoneView.setText((String) ((HashMap) items.get(position)).get("location_phone"));

        } else {
            holder. phoneView.setText("N/A");
        }
        if (((HashMap) items.get(position)).get("location_timings") != null && !(((String) ((HashMap) items.get(position)).get("location_timings")).equals("")) ) {
            holder. timingView.setText((String) ((HashMap) items.get(position)).get("location_timings"));

        } else {
            holder. timingView.setText("N/A");
        }
        if (((HashMap) items.get(position)).get("location_email") != null && !(((String) ((HashMap) items.get(position)).get("location_email")).equals("")) ) {
            holder.emailView.setText((String) ((HashMap) items.get(position)).get("location_email"));

        } else {
            holder.emailView.setText("N/A");
        }


        return convertView;

    }
}
