/*
 * Binds favourite places to list rows in two ways. In selectable mode the photo is hidden and only
 * the row whose id matches the location id saved in preferences shows a tick. Otherwise each row
 * shows its photo, and its delete button appears only while mode is 0. Distances are rounded to
 * two decimals, and every row gets click listeners that carry its own item.
 */
package com.evvira.Me;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelor.utility.AppUtils;
import com.ixrelor.utility.FontCache;
import com.brimefen.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class FavouriteAdapter extends ArrayAdapter {
	
	Context context;
	/**
	 * Read once in the constructor, so a change to the stored location shows only in a new
	 * adapter.
	 */
	private String currentLocationId;
	/**
	 * Starts at 1, so delete buttons stay hidden until setMode(0) is called.
	 */
	private int mode = 1;
	private LayoutInflater inflater;
	
	private boolean selectable;
	
	/**
	 * Handed to this adapter, and reachable from the per-row delete and click listeners built with
	 * it.
	 */
	FavouriteActionListener callback;

	public FavouriteAdapter(Context context, ArrayList locations, boolean selectable, FavouriteActionListener locationCallback) {
		super(context, R.layout.row_for_fav, locations);
		this.callback = locationCallback;
		this.selectable = selectable;
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		SharedPreferences preferences = context.getSharedPreferences("twitprefsbangaluru", Context.MODE_PRIVATE);
		// An empty default means no row matches, so no tick is shown.
		this.currentLocationId = preferences.getString("mcw_id_location","");
	}

	/**
	 * @param mode the mode to set: 0 shows the delete buttons, any other value hides them
	 */
	public void setMode(int mode) {
		// Refreshing the data set rebinds the visible rows, so the new button visibility shows at
		// once.
		this.mode = mode;
		notifyDataSetChanged();
	}
	
	@Override
	@SuppressLint("InflateParams")
	public View getView(int position, View convertView, ViewGroup parent) {
		FavouriteViewHolder holder;
		// A row is inflated and its child views are looked up only once; recycled rows reuse the
		// holder stored in their tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.row_for_fav, null);
			holder = new FavouriteViewHolder(this);
			holder.nameView = (TextView) convertView.findViewById(R.id.favname);
	        holder.photoView = (ImageView) convertView.findViewById(R.id.ar_image);
			holder.addressView = (TextView) convertView.findViewById(R.id.address);
			holder.distanceView = (TextView) convertView.findViewById(R.id.dist);
			holder.deleteButton = (ImageButton) convertView.findViewById(R.id.del_fav);
			holder.addressView.setTypeface(FontCache.getInstance().getRegularTypeface(context));
			holder.distanceView.setTypeface(FontCache.getInstance().getRegularTypeface(context));
			holder.nameView.setTypeface(FontCache.getInstance().getMediumTypeface(context));
			convertView.setTag(holder);
		} else {
			holder = (FavouriteViewHolder) convertView.getTag();
		}
		
		FavouriteItem item = (FavouriteItem) getItem(position);
		if (selectable) {
			holder.photoView.setVisibility(View.GONE);
			// The match ignores case, so ids differing only in letter case still get the tick.
			if (item.getMcwMasterId().equalsIgnoreCase(this.currentLocationId)) {
				holder.deleteButton.setBackgroundResource(R.drawable.location_tick);
				holder.deleteButton.setVisibility(View.VISIBLE);
			} else {
				holder.deleteButton.setVisibility(View.GONE);
			}
		} else {
			holder.photoView.setVisibility(View.VISIBLE);
			holder.deleteButton.setVisibility(mode != 0 ? View.GONE : View.VISIBLE);
			// A new listener is made on every bind because recycled rows must delete the item now
			// shown, not the one they were first built for.
			holder.deleteButton.setOnClickListener(new DeleteClickListener(this, item));
		}
		AppUtils.logDebug("mmmmmap : " + item);
		holder.nameView.setText(item.getName());
		String dis = item.getDistance();
		// The pattern keeps up to two decimals, and the value is parsed after a comma is turned
		// into a point. For example, "3,456" becomes 3.456 and then "3.46".
		DecimalFormat decimalFormat = new DecimalFormat("###.##");
		if(dis != null){
			double distance =Double.parseDouble(item.getDistance().replace(",", "."));
			String rounded= decimalFormat.format(distance).toString().trim();
			// A distance below 0.005 rounds to "0", so "0,004" is shown as "Nearby" instead of "0
			// km".
			if(rounded.equals("0")){
				holder.distanceView.setText("Nearby");
			}else{
				holder.distanceView.setText(decimalFormat.format(Double.parseDouble(item.getDistance().replace(",", ".")))+ " km");
			}
		}
		// The value "for_subway" marks an address that should be left blank; any other value is
		// rendered as HTML.
		if(item.getAddress() != null && item.getAddress().equals("for_subway")){
			holder.addressView.setText("");
		}else{
			holder.addressView.setText(Html.fromHtml(item.getAddress()));
		}
		convertView.setOnClickListener(new ItemClickListener(this, item));
		return convertView;
	}

	@Override
	public boolean isEnabled(int position) {
		return true;
	}
}
