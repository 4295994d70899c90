/*
 * Binds each place map of a trip to a row_for_add_trip row. Recycled rows are reused through an
 * AddTripPlacesViewHolder stored as the view's tag. Every bind attaches a fresh delete listener
 * and row click listener that capture the row's position and the adapter's list, and the delete
 * button's visibility follows the owning activity's mode.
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

class AddTripPlacesAdapter extends BaseAdapter {

	final AddTripPlaces places;
	Context context;
	ArrayList items;

	public AddTripPlacesAdapter( AddTripPlaces places, Context context, ArrayList items)
	{
		this.places = places;
		this.items = items;
		this.context = context;
		// The inflater is stored on the activity, and getView uses it from there.
		places.inflater = LayoutInflater.from(this.context);
	}

	public int getCount()
	{
		return this.items.size();
	}

	public Object getItem(int position) {
		return this.items.get(position);
	}

	public long getItemId(int position) {
		// The position doubles as the id; no stable ids are taken from the maps.
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		AddTripPlacesViewHolder holder;
		// Only a new row pays for inflation and view lookups; a recycled row gets its holder back
		// from the tag.
		if (convertView == null) {
			convertView = places.inflater.inflate(R.layout.row_for_add_trip,
					null);
			holder = new AddTripPlacesViewHolder(this);

			holder.name = ((TextView) convertView.findViewById(R.id.tripname));

			holder.date = ((TextView) convertView
					.findViewById(R.id.createddate));

			holder.deleteButton = ((ImageButton) convertView
					.findViewById(R.id.delete));

			holder.distance = ((TextView) convertView.findViewById(R.id.dis));

			convertView.setTag(holder);
		} else {
			holder = (AddTripPlacesViewHolder) convertView.getTag();
		}
		holder.name.setText((CharSequence) ((HashMap) this.items
				.get(position)).get("Name"));

		// Address is parsed as HTML, so any markup in it is rendered rather than shown as text.
		holder.date.setText(Html.fromHtml((String) ((HashMap) this.items
				.get(position)).get("Address")));

		holder.distance.setText(((String) ((HashMap) this.items
				.get(position)).get("showdis"))+ " km");

		// Mode 0 is the edit state set by AddTripPlacesEditListener. INVISIBLE keeps the button's
		// space in the row layout.
		holder.deleteButton
				.setVisibility(this.places.mode == 0 ? ImageButton.VISIBLE
						: ImageButton.INVISIBLE);

		// Listeners are replaced on every bind because a recycled row may now show a different
		// position.
		holder.deleteButton
				.setOnClickListener(new AddTripPlacesDeleteListener(this,position, this.items));


		convertView.setOnClickListener(new AddTripPlacesRowClickListener(this,position,
				this.items));

		return convertView;
	}

	public boolean isEnabled(int position) {
		return true;
	}
}
