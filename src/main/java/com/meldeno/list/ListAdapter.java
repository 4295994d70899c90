/*
 * Binds AllList's list of trip maps to rows built from row_for_all_list. getView reuses recycled
 * rows through a ViewHolder kept in the view's tag and fills the name, creator, counts and
 * thumbnail from each map. It also attaches a click listener that opens that row's details and a
 * touch listener on the thumbnail.
 */
package com.meldeno.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brimefen.MainApp;
import com.brimefen.R;

import java.util.ArrayList;
import java.util.HashMap;

class ListAdapter extends BaseAdapter {
	Context context;
	/**
	 * A raw list whose elements are HashMaps of strings keyed as FetchListsTask builds them.
	 */
	ArrayList items;

	final AllList allList;
	public ListAdapter(AllList allList,Context context, ArrayList items) {
		this.allList = allList;
		this.items = items;
		this.context = context;
		// The inflater is stored on AllList, and getView reads it from there.
		allList.inflater = LayoutInflater.from(this.context);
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
		// The row position is used as the id, so ids change whenever the list is refreshed.
		return position;
	}

	@Override
	public boolean isEnabled(int position) {
		return true;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			// Only a new row is inflated and has its views looked up; recycled rows reuse the
			// holder from their tag.
			convertView = allList.inflater.inflate(R.layout.row_for_all_list,
					null);
			holder = new ViewHolder(this);
			holder.listName = ((TextView) convertView
					.findViewById(R.id.list_name));
			holder.viewCount = ((TextView) convertView.findViewById(R.id.viewtext));
			holder.bookCount = ((TextView) convertView.findViewById(R.id.booktext));
			holder.recommendCount = ((TextView) convertView.findViewById(R.id.recomendtext));
			holder.createdBy = ((TextView) convertView.findViewById(R.id.createby));
			holder.image = (ImageView) convertView.findViewById(R.id.small_image);
			
			convertView.setTag(holder);
		} else {
			holder = ((ViewHolder) convertView.getTag());
		}

		holder.listName.setText((String) ((HashMap) items.get(position))
				.get("name"));
		holder.createdBy.setText((String) ((HashMap) items.get(position))
				.get("createname"));
		holder.viewCount.setText((String) ((HashMap) items.get(position))
				.get("view"));
		holder.bookCount.setText((String) ((HashMap) items.get(position))
				.get("like"));
		holder.recommendCount.setText((String) ((HashMap) items.get(position))
				.get("recomented"));
		holder.image.setVisibility(View.VISIBLE);
		
		// The image URL is also kept as the ImageView's tag.
		holder.image.setTag(((HashMap) items.get(position))
				.get("img"));
		ImageLoader.getInstance().displayImage((String) ((HashMap) items.get(position))
		.get("img"), holder.image, MainApp.thumbOptions);
		
		holder.image.setOnTouchListener(new ListItemTouchListener(this));
		// Each listener captures this position and the items list, so a click reads the map at
		// that index when the click happens.
		convertView
				.setOnClickListener(new ListItemClickListener(this,position, items));
		return convertView;
	}
	
}
