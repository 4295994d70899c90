/*
 * Feeds a gallery with one square image cell for each item, reusing the ImageView the gallery
 * hands back when it has one, and asks the shared image loader to fill it from the item's URL.
 */
package com.ixrelor.nonui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.brimefen.MainApp;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * The venue's photos, one image a gallery cell.
 */
public class PhotoGalleryAdapter extends BaseAdapter {
	final Activity activity;
	final List<AttractionItem> photos;

	public PhotoGalleryAdapter(Activity activity, List<AttractionItem> photos) {
		this.activity = activity;
		this.photos = photos;
	}

	@Override
	public int getCount() {
		return photos.size();
	}

	@Override
	public Object getItem(int position) {
		return photos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView image = convertView == null ? new ImageView(activity) : (ImageView) convertView;
		// Each cell is 150 by 150 raw pixels, not scaled by density, and CENTER_CROP fills it by
		// cropping whatever overflows.
		image.setLayoutParams(new Gallery.LayoutParams(150, 150));
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		String url = photos.get(position).getUrl();
		// The tag is set to the URL on every call, so a recycled view carries the address of the
		// item it now shows.
		image.setTag(url);
		ImageLoader.getInstance().displayImage(url, image, MainApp.thumbOptions);
		return image;
	}
}
