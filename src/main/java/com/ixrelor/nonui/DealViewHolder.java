/*
 * Holds the views of one deal row, so DealListAdapter can rebind a recycled row without looking
 * its views up again.
 */
package com.ixrelor.nonui;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class DealViewHolder{
    
	  TextView titleView;
      TextView discountView;
      TextView nameView;
      TextView distanceView;
      TextView dateAddedView;
      TextView percentView;
      ImageView listingImage;
      ImageView offerImage;
      LinearLayout photoLayout;
	  final DealListAdapter owner;
		    
	DealViewHolder(DealListAdapter owner) {
		this.owner = owner;
	}
     
}
