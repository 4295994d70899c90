/*
 * Adapter that shows a list of AttractionItem entries as rows of two images, a photo and a logo.
 * Both images are loaded asynchronously by ImageLoader with the app's shared thumbnail options.
 * Each row is inflated once and then recycled, with an ImageHolder stored in the row's tag so its
 * image views need not be looked up again.
 */
package com.evvira.dashboard;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixrelor.nonui.AttractionItem;
import com.brimefen.MainApp;
import com.brimefen.R;

import java.util.List;

public class PhotoListAdapter extends BaseAdapter{

	private Activity activity;
	List items;
	final String TAG = "ListingAdapter";
	private LayoutInflater inflater=null;

	/**
	 * The count is taken once from the list's size at construction, so entries added to the list
	 * later are not counted by getCount.
	 */
	int count=0;

	public PhotoListAdapter(Activity act,List data) {
		activity = act;
		items=data;
		count=items.size();
		inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public Object getItem(int position) {
		// Gives back the position itself rather than the list entry; the entries are read from
		// items directly.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A holder is made on every call but is replaced by the tagged one when a row is recycled.
		ImageHolder holder = new ImageHolder(this);
		View view = convertView;
		// A null convertView means no row is available for reuse. The layout is then inflated and
		// its two image views are saved in a holder set as the row's tag.
		if (convertView == null) {
			view = inflater.inflate(R.layout.photo_details_item_trending, null);
			holder.image = (ImageView) view.findViewById(R.id.galleryImageitem);
			holder.logo = (ImageView) view.findViewById(R.id.galleryImageLogo);	
			view.setTag(holder);
		} else {
			holder = (ImageHolder) view.getTag();
		}
		
		// Any failure, such as an entry that is not an AttractionItem, is logged under TAG and the
		// row is still returned.
		try{

			ImageLoader.getInstance().displayImage(((AttractionItem)items.get(position)).getImageUrl(), holder.image,MainApp.thumbOptions);
			ImageLoader.getInstance().displayImage(((AttractionItem)items.get(position)).getLogoUrl(), holder.logo,MainApp.thumbOptions);
		}catch(Exception ex){
			Log.e(TAG, "inside getView", ex);	
		}
		return view;
	}

	// Every item is clickable
	@Override
	public boolean isEnabled(int position) {
		return true;
	}
}
