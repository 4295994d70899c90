/*
 * Caches one package row's name, price, description and image views in the row's tag so getView
 * can skip repeated findViewById lookups.
 */
package com.brimefen.tourism;

import android.webkit.WebView;
import android.widget.TextView;

class TourPackageViewHolder{
	final TourPackagesAdapter adapter;
	TourPackageViewHolder(TourPackagesAdapter adapter){
		this.adapter = adapter;
	}
	
	TextView nameView;
	TextView priceView;
	TextView descriptionView;
	WebView imageView;
}
