package com.brimefen.tourism;

import android.content.Intent;
import android.view.View;

import com.ixrelor.nonui.Global;

import java.util.ArrayList;
import java.util.HashMap;

/*- This class implements Onclick listener and onclick method is implemented 
-  onclick method call when user click on row
-  then it loads PackageDetail view by sending the product id of that row
*/
class PackageRowClickListener implements View.OnClickListener {
	final TourPackagesAdapter adapter;
	private int position;
    private ArrayList tours;

    PackageRowClickListener(TourPackagesAdapter adapter, int pos,ArrayList tours)
    {
    	this.adapter = adapter;
        // The position is fixed when the row is bound. getView makes a new listener on every bind,
        // so recycled rows get the current index.
        position = pos;
        this.tours = tours;
    }
    
    @Override
    public void onClick(View arg0) {
    	System.out.println((String)((HashMap)tours.get(position)).get("product_name"));
        Intent intent = new Intent(adapter.packages,PackageDetail.class);
        // PackageDetail receives this row's product id and the city name from Global.
        intent.putExtra("product_id", (String)((HashMap)tours.get(position)).get("product_id"));
        intent.putExtra("City",Global.cityName);
        adapter.packages.startActivity(intent);
    }
}
