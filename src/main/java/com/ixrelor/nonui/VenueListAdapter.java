/*
 * Binds Venue items to rows of row_for_listwithmore, each showing a name and an address. Each row
 * also shows either a distance or an add button, depending on whether MainApp reports a location
 * when the row is created. The adapter also acts as shared state for adding a venue.
 * CreateVenueClickListener reads its venue, coordinate and user fields to build the add request,
 * and CreateVenueTask swaps its progressDialog. CreateVenueTask calls showAddNoteDialog when its
 * check does not answer Y. As in DealListAdapter, the count is fixed from items.size() at
 * construction, and the listener is told when the last row is bound.
 */
package com.ixrelor.nonui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrelor.utility.FontCache;
import com.brimefen.MainApp;
import com.brimefen.R;

import java.util.List;

public class VenueListAdapter extends BaseAdapter {
	final String logTag = "ListingAdapter";
	Activity activity;
	private LayoutInflater inflater = null;
	List items;
	int count = 0;
	OnEndReachedListener listener;
	ProgressDialog progressDialog;
	/**
	 * The category, venueId, venueName, address and coordinate fields are not set in this class.
	 * CreateVenueClickListener reads them when it builds the add URL.
	 */
	String category;
	String venueId;
	String venueName;
	String address;
	AsyncTask createTask;
	AsyncTask existsTask;
	String latitude;
	String longitude;
	String userId = "";
	String accessToken = "";
	/**
	 * Inserted directly after the base add URL by CreateVenueClickListener.
	 */
	String urlPath = "";

	public VenueListAdapter(Activity activity, OnEndReachedListener listener,
			List items, String category, String userId, String accessToken,
			String path) {
		this.activity = activity;
		this.items = items;
		this.listener = listener;
		this.userId = userId;
		this.accessToken = accessToken;
		this.urlPath = path;
		this.count = items.size();
		inflater = (LayoutInflater) this.activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	// cuts the distance to two decimals; falls back to the raw value
	private String formatDistance(int position) {
		String distance;
		try {

			// Keeps two digits after the point, e.g. "3.14159" gives "3.14 km"; with no point,
			// the raw value is shown without a unit.
			if (((Venue) items.get(position)).getDistance().indexOf(".") < 0) return ((Venue) items.get(position)).getDistance();
			distance = ((Venue) items.get(position)).getDistance().substring(0,
					((Venue) items.get(position)).getDistance().indexOf(".") + 3)
					+ " km";

		} catch (Exception e) {
			// This catches a substring that runs past the end. For example, "3.1" has one digit
			// after the point, so index 1 + 3 = 4 exceeds its length and the raw "3.1" is shown. A
			// null distance also lands here and gives null.
			Log.e("ListingAdapter", "inside getDistance", e);
			distance = ((Venue) items.get(position)).getDistance();
		}
		return distance;
	}

	/**
	 * Shows a dialog with a single text field. Ok passes the field to CreateVenueClickListener,
	 * which sends the add request using this adapter's venue fields, and Cancel closes the dialog.
	 */
	public void showAddNoteDialog() {
		final EditText text = new EditText(activity);
		text.setHint("Add note");
		AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
		dialog.setView(text);
		dialog.setTitle("Add Note");
		dialog.setPositiveButton("Ok",
				new CreateVenueClickListener(this, text));
		dialog.setNegativeButton("Cancel", new CancelDialogListener(this));
		dialog.show();
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public Object getItem(int position) {
		// Unlike DealListAdapter, this returns the Venue itself.
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		VenueRowHolder holder;
		View vi = convertView;
		if (convertView == null) {
			new VenueRowHolder(VenueListAdapter.this);
			vi = inflater.inflate(R.layout.row_for_listwithmore, null);
			holder = new VenueRowHolder(VenueListAdapter.this);
			holder.titleView = (TextView) vi.findViewById(R.id.name);
			holder.addressView = (TextView) vi.findViewById(R.id.address);
			holder.distanceView = (TextView) vi.findViewById(R.id.dis);
			holder.actionButton = (Button) vi.findViewById(R.id.addtrip);
			holder.titleView.setTypeface(FontCache.getInstance()
					.getMediumTypeface(activity));
			holder.addressView.setTypeface(FontCache.getInstance()
					.getRegularTypeface(activity));
			holder.distanceView.setTypeface(FontCache.getInstance()
					.getRegularTypeface(activity));
			// Checked only when a row is inflated. When location is ready, the add button shows
			// and the distance is hidden; otherwise the reverse. Recycled rows keep the choice
			// made when they were created.
			boolean isLocationReady = ((MainApp) activity
					.getApplicationContext()).isLocationReady();
			if (isLocationReady) {
				holder.actionButton.setVisibility(View.VISIBLE);
				holder.distanceView.setVisibility(View.GONE);
			} else {
				holder.actionButton.setVisibility(View.GONE);
				holder.distanceView.setVisibility(View.VISIBLE);
			}

			vi.setTag(holder);
		} else {
			holder = (VenueRowHolder) vi.getTag();
		}
		// set on each call, so that a recycled row's button acts on the row's own item
		holder.actionButton.setOnClickListener(new VenueClickListener(
				VenueListAdapter.this, position, items));

		// tell the listener when the last row comes into view
		if (position == (getCount() - 1)) {
			listener.onEndReached(getCount());
		}
		try {
			Venue venue = (Venue) items.get(position);
			holder.titleView.setText(venue.getName());
			holder.addressView.setText(venue.getAddress());
			holder.distanceView.setText(formatDistance(position));
			if (venue.hasOffer()) {
				holder.iconView.setVisibility(View.VISIBLE);
			}

		} catch (Exception e) {
			// Any failure while binding is printed, and the parts of the row not yet set keep
			// their previous content.
			e.printStackTrace();
		}
		return vi;
	}

	@Override
	public boolean isEnabled(int position) {
		// Every row is clickable.
		return true;
	}

}
