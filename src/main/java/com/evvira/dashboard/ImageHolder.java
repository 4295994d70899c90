/*
 * Keeps the photo and logo views of one PhotoListAdapter row, so a recycled row can reach them
 * through its view tag.
 */
package com.evvira.dashboard;

import android.widget.ImageView;

class ImageHolder {
	final PhotoListAdapter adapter;

    ImageHolder(PhotoListAdapter photoListAdapter) {
        adapter = photoListAdapter;
    }
    ImageView image;
	ImageView logo;
}
