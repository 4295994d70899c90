/*
 * Backs the trip list in DetailMeList. Each entry of items is a map read by the keys name,
 * createname, view, like, recomented and img. getView inflates row_for_all_list only when no view
 * is recycled, caching the views in a RowViewHolder kept in the tag. It then fills the texts,
 * loads img through Universal Image Loader, and attaches a TripRowClickListener for the row's
 * position. The layout inflater is created here and stored on DetailMeList.
 */
package com.meldeno.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimefen.MainApp;
import com.brimefen.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;

@SuppressWarnings("rawtypes")
class TripRowAdapter extends BaseAdapter{

	ArrayList items;
	Context context;
	final DetailMeList list;

	@SuppressWarnings("unchecked")
	public TripRowAdapter(DetailMeList list, Context context, ArrayList items) {
		this.list = list;
		this.items = items;
		this.context = context;

		// getView inflates through list.inflater, so it depends on this assignment made when the
		// adapter is built.
		this.list.inflater = LayoutInflater.from(this.context);
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int pos) {
		return items.get(pos);
	}

	public long getItemId(int pos) {
		// The id is the position itself, so ids follow the order of items rather than the trips.
		return pos;
	}
	
	@SuppressWarnings("unchecked")
	public View getView(int pos, View inView, ViewGroup parent) {
		RowViewHolder holder;

		// A null inView means there is nothing to recycle; otherwise the holder from the tag saves
		// six findViewById calls for the row.
		if (inView == null) {
			inView = list.inflater.inflate(R.layout.row_for_all_list, null);

			holder = new RowViewHolder(this);

			holder.nameView = (TextView) inView.findViewById(R.id.list_name);
			holder.viewCountView = (TextView) inView.findViewById(R.id.viewtext);
			holder.bookView = (TextView) inView.findViewById(R.id.booktext);
			holder.recommendedView = (TextView) inView.findViewById(R.id.recomendtext);
			holder.createdByView = (TextView) inView.findViewById(R.id.createby);
			holder.imageView = (ImageView) inView.findViewById(R.id.small_image);
			inView.setTag(holder);
		} else {
			holder = (RowViewHolder) inView.getTag();
		}

		// A recycled view still shows its previous row's values, so every text and the image are
		// set again for this position.
		holder.nameView.setText((CharSequence) ((HashMap) items.get(pos)).get("name"));
		holder.createdByView.setText ((CharSequence) ((HashMap) items.get(pos)).get("createname"));
		holder.viewCountView.setText((CharSequence) ((HashMap) items.get(pos)).get("view"));
		holder.bookView.setText((CharSequence) ((HashMap) items.get(pos)).get("like"));
		holder.recommendedView.setText((CharSequence) ((HashMap) items.get(pos)).get("recomented"));

		holder.imageView.setVisibility(View.VISIBLE);
		// The image URL is also kept as the view's tag, beside the asynchronous load below.
		holder.imageView.setTag(((HashMap) items.get(pos)).get("img"));
	

		ImageLoader.getInstance().displayImage((String) ((HashMap) items.get(pos)).get("img"), holder.imageView, MainApp.thumbOptions);

		// A new listener is attached on each bind because recycled views move between positions; a
		// view first drawn for row 0 and reused for row 12 must report row 12.
		inView.setOnClickListener(new TripRowClickListener(this, pos,items));
		return inView;
	}

	/**
	 * Every row is enabled, so every row accepts taps.
	 */
	public boolean isEnabled(int pos) {
		return true;
	}
}
