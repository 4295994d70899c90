/*
 * Caches one place row's name label and action button with its owning adapter.
 */
package com.brimefen.addplaces;

import android.widget.ImageButton;
import android.widget.TextView;

class PlaceRowHolder
{
	final PlaceRowAdapter activity;
	
	TextView nameText;

	ImageButton actionButton;
	PlaceRowHolder(PlaceRowAdapter activity)
	{
		this.activity = activity;
	}
}
