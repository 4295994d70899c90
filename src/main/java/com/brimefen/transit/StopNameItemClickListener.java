/*
 * Opens StopDetail for a tapped stop. It reads the row from list.stopList at the clicked position
 * and passes its stop_id, stop_name, stop_lon and stop_lat strings, plus the City extra from the
 * list's own intent. An analytics event is sent before the activity starts.
 */
package com.brimefen.transit;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

class StopNameItemClickListener implements AdapterView.OnItemClickListener {

	final StopNameList list;

	StopNameItemClickListener(StopNameList l)
	{
		list = l;	
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		Intent i = new Intent(list,StopDetail.class);

		i.putExtra("stop_id", (String) ((HashMap) list.stopList.get(position)).get("stop_id"));
		i.putExtra("stop_name", (String) ((HashMap) list.stopList.get(position)).get("stop_name"));
		i.putExtra("stop_lon", (String) ((HashMap) list.stopList.get(position)).get("stop_lon"));
		i.putExtra("stop_lat", (String) ((HashMap) list.stopList.get(position)).get("stop_lat"));
        i.putExtra("City", list.getIntent().getStringExtra("City"));
	    list.sendTrackingEvent("GettingAround_NearByStops_Details","List Item Clicked","");
	    list.startActivity(i);
		
	}	
}
