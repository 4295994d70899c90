/*
 * Opens SingleMapActivity for the loaded activity. It passes the activity's trimmed name, its
 * latitude and longitude strings, PackageDetail's productId and the current city as extras.
 */
package com.brimefen.tourism;

import android.content.Intent;
import android.view.View;

import com.sydalio.SingleMapActivity;
import com.brimefen.ListingState;

import java.util.ArrayList;
import java.util.HashMap;

class MapClickListener implements View.OnClickListener{
	final PackageDetail detail;
	
	MapClickListener(PackageDetail detail){
		this.detail = detail;
	}

	public void onClick(View v) {
        // The map opens only once details has loaded and the first entry has a non-null latitude
        // and a non-empty longitude; otherwise the tap is ignored.
        if(detail.details != null && (((HashMap)detail.details.get(0)).get("latitude")!=null) && (((String)((HashMap)detail.details.get(0)).get("longitude")).length()!=0)){
        	Intent intent = new Intent(detail,SingleMapActivity.class);
            ListingState reviewState = new ListingState();
            reviewState.setReviews(new ArrayList());
            intent.putExtra("Name", ((String)((HashMap)detail.details.get(0)).get("activity_name")).trim());
            // Coordinates are passed as the feed's strings, not parsed into numbers.
            intent.putExtra("Lat", (String)((HashMap)detail.details.get(0)).get("latitude"));
            intent.putExtra("Lon", (String)((HashMap)detail.details.get(0)).get("longitude"));
            intent.putExtra("n_id", detail.productId);
            intent.putExtra("City",detail.getIntent().getStringExtra("City"));
            detail.startActivity(intent);
        }
	}
}
