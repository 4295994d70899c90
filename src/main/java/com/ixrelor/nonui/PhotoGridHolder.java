/*
 * Caches a grid cell's image view, stored in the cell's tag.
 */
package com.ixrelor.nonui;

import android.widget.ImageView;

class PhotoGridHolder {

	ImageView photo;
	final PhotoGridAdapter owner;

	PhotoGridHolder(PhotoGridAdapter adapter) {
		owner = adapter;
	}

}
