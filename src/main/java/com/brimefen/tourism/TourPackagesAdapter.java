/*
 * Binds the tour maps to rows of row_for_tour_packages, reusing rows through
 * TourPackageViewHolder. Each row shows the small_image URL in a WebView that cannot scroll, the
 * product name, the from_price formatted in US dollars and the trimmed short description. Each row
 * also gets a PackageRowClickListener that opens PackageDetail for that position's product_id. The
 * constructor sets packages.inflater, which getView relies on.
 */
package com.brimefen.tourism;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brimefen.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

/*-----tour packages adapter , contains showing all tours---*/
class TourPackagesAdapter extends BaseAdapter {
	final TourPackages packages;
	ArrayList tours;
	Context context = null;
	
	public TourPackagesAdapter(TourPackages packages,Context con,ArrayList list){
        this.packages = packages;
		tours = list;
        context = con;
        // getView inflates through packages.inflater, so rows can be drawn only after an adapter
        // has been constructed; each new adapter resets it.
        packages.inflater = LayoutInflater.from(context);
	}

  public int getCount() {
		return tours.size();
	}

	public Object getItem(int position) {
		return tours.get(position);
	}

	/**
	 * The position serves as the id, since the maps carry no numeric key.
	 */
	public long getItemId(int position) {
		return position;
	}
  
	public boolean isEnabled(int position){
		return true;
	}
	
	
	
	public View getView(int position, View row, ViewGroup parent) {
		TourPackageViewHolder holder;
		// A new row gets a fresh holder stored in its tag, and a recycled row reads its holder
		// back from the tag.
		if(row == null){
			row=packages.inflater.inflate(R.layout.row_for_tour_packages, null);
			
			holder = new TourPackageViewHolder(this);
			
			/*product_id:id of product,:-
			product_name:product name:-
			short_description:description:-*/
			holder.nameView = (TextView)row.findViewById(R.id.product_name);
			holder.priceView = (TextView)row.findViewById(R.id.price);
			holder.descriptionView = (TextView)row.findViewById(R.id.short_description);
			holder.imageView = (WebView)row.findViewById(R.id.small_image);
			
			row.setTag(holder);
		}else{
			holder = (TourPackageViewHolder)row.getTag();
		}
		
		holder.imageView.loadUrl((String)((HashMap)tours.get(position)).get("small_image"));
		// The touch listener and WebView settings are applied on every bind, recycled rows
		// included.
		holder.imageView.setOnTouchListener(new MoveTouchListener(this));
		holder.imageView.getSettings().setLoadWithOverviewMode(true);
		holder.imageView.getSettings().setUseWideViewPort(true);
		// The value is a zoom percentage for the WebView's first display of the image.
		holder.imageView.setInitialScale(120);
		holder.nameView.setText((String)((HashMap)tours.get(position)).get("product_name"));
		// from_price must parse as a number; Float.valueOf throws NumberFormatException on empty
		// or non-numeric text.
		float priceFloat = Float.valueOf((String)((HashMap)tours.get(position)).get("from_price"));
		
		// "##.##" keeps at most two decimals and drops trailing zeros: 45.5 gives "45.5", 120.0
		// gives "120" and 19.999 gives "20".
		DecimalFormat df = new DecimalFormat("##.##");
		String formattedPrice = df.format(priceFloat);
		System.out.println((String)((HashMap)tours.get(position)).get("to_price"));
		// &#36; is the HTML dollar-sign entity, so Html.fromHtml shows, for example, "US$ 45.5".
		holder.priceView.setText(Html.fromHtml("US&#36; "+formattedPrice));
		holder.descriptionView.setText(((String)((HashMap)tours.get(position)).get("short_description")).trim());
		
		// checking for tour type
		if(((String)((HashMap)tours.get(position)).get("tour_type_name")).trim().length() != 0){}
		
		// A new listener is set on each bind, replacing the one a recycled row had, so a tap opens
		// the product now shown at that position.
		row.setOnClickListener(new PackageRowClickListener(this,position, tours));
		return row;
	}
}
