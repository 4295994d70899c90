/*
 * Adapter that shows each geocoded result as a row with its formatted address and its distance
 * from the current Global location. Each item is a map with "city", "Latitude" and "Longitude"
 * string entries. Rows are recycled through a LocationViewHolder kept as the view tag. Each bind
 * attaches a LocationSelectListener for that row's position. The constructor sets the activity's
 * shared inflater, which getView depends on.
 */
package com.brimefen.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrelor.nonui.Global;
import com.ixrelor.utility.FontCache;
import com.brimefen.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

	class LocationAdapter extends BaseAdapter {
        Context context;
        final GetByAddress activity;
        ArrayList locations;

		public LocationAdapter(GetByAddress activity, Context context, ArrayList locations) {
			this.activity = activity;
			this.locations = locations;
			this.context = context;
			this.activity.inflater = LayoutInflater.from(this.context);
		}

		@Override
		public int getCount() {
			return locations.size();
		}

		@Override
		public Object getItem(int position) {
			return locations.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public boolean isEnabled(int position) {
			return true;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LocationViewHolder holder;
			// New rows are inflated and get their typefaces once; recycled rows reuse the holder,
			// so the view lookups and font setup are skipped.
			if (convertView == null) {
				convertView = activity.inflater.inflate(R.layout.location_by_address, null);
				holder = new LocationViewHolder(this);

                holder.cityText = (TextView)convertView.findViewById(R.id.city);
                holder.distanceText = (TextView)convertView.findViewById(R.id.dist);
				holder.cityText.setTypeface(FontCache.getInstance().getMediumTypeface(activity));
				holder.distanceText.setTypeface(FontCache.getInstance().getRegularTypeface(activity));
				convertView.setTag(holder);

			} else {
				holder = (LocationViewHolder) convertView.getTag();
			}

			holder.cityText.setText((CharSequence) ((HashMap)locations.get(position)).get("city"));
			// A distance is shown only when both the item and Global have coordinates; otherwise a
			// blank is written, so a recycled row does not keep an old distance.
			if (((HashMap)locations.get(position)).get("Latitude") != null && ((HashMap)locations.get(position)).get("Longitude") != null
					&& Global.latitude != null && Global.longitude != null) {
				float distance = activity.distanceKm(Float.valueOf(Global.latitude), Float
						.valueOf(Global.longitude), Float
						.valueOf((String) ((HashMap)locations.get(position)).get("Latitude")), Float
						.valueOf((String) ((HashMap)locations.get(position)).get("Longitude")));
				// The pattern rounds to at most two decimals; for example, 3.456 is shown as "3.46
				// km".
				DecimalFormat df = new DecimalFormat("##.##");
				String formattedDistance = df.format(distance);
				if (formattedDistance.equals("0.0")) {
					holder.distanceText.setText("Nearby");
				} else {
					holder.distanceText.setText(formattedDistance + " km");
				}
			} else {
				holder.distanceText.setText(" ");
			}
			// A new listener on each bind ties the click to the row's current position after
			// recycling.
			convertView.setOnClickListener(new LocationSelectListener(this, position, locations));
			return convertView;

		}

	}
