/*
 * Shows one row per price record, combining the description with its price in black brackets, and
 * makes the whole row open the booking link. Row views are reused through a PriceRowHolder tag.
 * The constructor sets the activity's shared inflater, which getView uses.
 */
package com.brimefen.movies;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brimefen.R;

import java.util.ArrayList;
import java.util.HashMap;

class PriceListAdapter extends BaseAdapter {

	final PriceListAndBuyTicket activity;

	ArrayList items;
	Context context;

	public PriceListAdapter(PriceListAndBuyTicket list, Context c,
			ArrayList records) {
		activity = list;
		items = records;
		context = c;

		list.inflater = LayoutInflater.from(context);
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		PriceRowHolder holder = null;
		if (convertView == null) {
			convertView = activity.inflater.inflate(R.layout.row_movies_price,
					null);

			holder = new PriceRowHolder(this);
			holder.outerLayout = (RelativeLayout) convertView
					.findViewById(R.id.outer_content);
			holder.descriptionView = (TextView) convertView
					.findViewById(R.id.time);
			holder.buyButton = (ImageButton) convertView.findViewById(R.id.buy);
			convertView.setTag(holder);
		} else {
			holder = (PriceRowHolder) convertView.getTag();
		}

		// The description is parsed as HTML too, so markup in the feed text is rendered; a price
		// of "150" shows as the description followed by "(Rs.150)".
		holder.descriptionView.setText(Html.fromHtml((String) ((HashMap) items
				.get(position)).get("Price_strDescription")
				+ "<font color=#000000>"
				+ "("
				+ "Rs."
				+ (String) ((HashMap) items.get(position)).get("Price_curPrice")
				+ ")" + "</font>"));
		// The whole row, not only the buy image, starts the booking when tapped.
		holder.outerLayout.setOnClickListener(new PriceBuyClickListener(this,
				position, items));

		return convertView;
	}

	@Override
	public boolean isEnabled(int position) {
		return true;
	}
}
