/*
 * Keeps one PhotoDetailsAdapter row's gallery and logo image views for reuse.
 */
package com.ixrelor.nonui;

import android.widget.ImageView;

class PhotoDetailsViewHolder 
{
	ImageView galleryImage;
	ImageView logoImage;	
	final PhotoDetailsAdapter adapter;

	PhotoDetailsViewHolder(PhotoDetailsAdapter adapter)
	{
		this.adapter = adapter;
	}
}
