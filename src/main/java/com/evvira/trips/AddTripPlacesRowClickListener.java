/*
 * Opens Info for a tapped place, choosing the extras by the row map's serviceCallFlag. "1" sends
 * the full detail set and updates application state, "0" sends a smaller set, and any other value
 * opens nothing. The listener holds the position and list captured when the row was bound, so it
 * reads the map that row showed at that time.
 */
package com.evvira.trips;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.brimefen.Info;
import com.brimefen.ListingState;
import com.brimefen.MyConstant;

import java.util.ArrayList;
import java.util.HashMap;

class AddTripPlacesRowClickListener implements View.OnClickListener{

	final AddTripPlacesAdapter adapter;
	private int position;
	private ArrayList items;

	AddTripPlacesRowClickListener( AddTripPlacesAdapter adapter,int position,
			ArrayList items) {
		this.adapter= adapter;
		this.position = position;
		this.items = items;
	}

	public void onClick(View v) {
		Log.i(adapter.places.logTag, "BEforr MPOsition"+ (String) ((HashMap) this.items
				.get(this.position)).get("serviceCallFlag"));
		

			// serviceCallFlag must be non-null here, because equals is called on it directly.
			if(((String) ((HashMap) this.items.get(this.position)).get("serviceCallFlag")).equals("1")){
				
				
				Log.i(adapter.places.logTag, "MPOsition"+ (String) ((HashMap) this.items
						.get(this.position)).get("serviceCallFlag"));

    		// This branch marks the application as reviewed and hands the whole list to a new
    		// ListingState as filters before building the extras.
    		Intent i = new Intent(adapter.places, Info.class);
    		Log.i(adapter.places.logTag, "Entering first one");
    		Log.i(adapter.places.logTag, "Entering first one"+ (String) ((HashMap) this.items.get(position)).get("server"));
    		((MyConstant)adapter.places.getApplicationContext()).setReviewed(true);
    		
    		(i).putExtra("server",(String) ((HashMap) this.items.get(position)).get("server"));
    		
    		(new ListingState()).setFilters(items);
    		
    		(i).putExtra("id_of_selected_record", (String) ((HashMap) items.get(position)).get("Id"));
    		
    		// State and zip each add a comma-separated part only when present. For example, city
    		// "Springfield", state "IL" and zip null give "Springfield, IL".
    		String st = ((HashMap) this.items.get(position)).get("state") == null	? ""	: ", "	+ (String) ((HashMap) this.items.get(position)).get("state");
			String z = ((HashMap) this.items.get(position)).get("zip") == null	? ""	: ", "	+ (String) ((HashMap) this.items.get(position)).get("zip");
			String add = (String) ((HashMap) items.get(position)).get("city") + st + z;

			
    		(i).putExtra("Name",(String) ((HashMap) this.items.get(position)).get("Name"));
    		(i).putExtra("Address", (String) ((HashMap) this.items.get(position)).get("Address"));
    		
    		(i).putExtra("source", (String) ((HashMap) this.items.get(position)).get("source"));
    		(i).putExtra("address",add); 
    		(i).putExtra("City",(String) ((HashMap) this.items.get(position)).get("city"));
    		(i).putExtra("State",(String) ((HashMap) this.items.get(position)).get("state"));
    		(i).putExtra("ZipCode",(String) ((HashMap) this.items.get(position)).get("zip"));
    		(i).putExtra("Phone",(String) ((HashMap) this.items.get(position)).get("phone"));
    		(i).putExtra("Latitude", (String) ((HashMap) items.get(position)).get("Latitude"));
    		(i).putExtra("Longitude", (String) ((HashMap) items.get(position)).get("Longitude"));
    		(i).putExtra("position", position+"");
    	
    		
    		// server must be non-null in this branch. A value of from_yellowapi adds a boolean
    		// flag that Info can check.
    		if(((String) ((HashMap) items.get(position)).get("server")).equals("from_yellowapi")){
    			(i).putExtra("from_yellowapi", true);
    		}
    		adapter.places.startActivity(i);
    		
				
			}else if(((String) ((HashMap) this.items.get(this.position)).get("serviceCallFlag")).equals("0")){
				// This branch sets no reviewed flag and no filters, and it omits the City, source
				// and combined address extras.
				Log.i(adapter.places.logTag, "Entering second one");
				
				Log.i(adapter.places.logTag, "Entering second one"+ (String) ((HashMap) items.get(position)).get("server"));
    		Intent i = new Intent(adapter.places ,Info.class);
       		i.putExtra("server",(String) ((HashMap) this.items.get(position)).get("server"));
       		System.out.println("mylist"+items.toString());
       		i.putExtra("Name",(String) ((HashMap) this.items.get(position)).get("Name"));
       		i.putExtra("Address", (String) ((HashMap) this.items.get(position)).get("Address"));
       		
       		
       		i.putExtra("Latitude", (String) ((HashMap) items.get(position)).get("Latitude"));
       		i.putExtra("Longitude", (String) ((HashMap) items.get(position)).get("Longitude"));
       		i.putExtra("State",(String) ((HashMap) this.items.get(position)).get("state"));
       		i.putExtra("ZipCode",(String) ((HashMap) this.items.get(position)).get("zip"));
       		
       		i.putExtra("Phone",(String) ((HashMap) this.items.get(position)).get("phone"));
       		i.putExtra("id_of_selected_record", (String) ((HashMap) items.get(position)).get("Id"));
       		// The position is sent as a string, not an int.
       		i.putExtra("position", position+"");
       		adapter.places.startActivity(i);
			}    		
		}
}
