/*
 * Opens List_details for the clicked row, passing its "tripid", its "name" and AllList's current
 * listMode.
 */
package com.meldeno.list;

import android.content.Intent;
import android.view.View;

import com.brimefen.MainApp;

import java.util.ArrayList;
import java.util.HashMap;

class ListItemClickListener implements android.view.View.OnClickListener{

	
	private int position;
	private ArrayList items;
	final ListAdapter adapter;
	
	ListItemClickListener(ListAdapter adapter,int position,ArrayList items) {
		this.adapter = adapter;
		this.position = position;
		this.items=items;
	}
	
	@Override
	public void onClick(View view) {
		((MainApp)adapter.allList.getApplicationContext()).setSortOrder(adapter.allList.listMode);
		Intent intent = new Intent(adapter.allList, List_details.class);
		intent.putExtra("tripId", (String) ((HashMap) items
				.get(position)).get("tripid"));
		intent.putExtra("name", (String) ((HashMap) items
				.get(position)).get("name"));
		DebugLog.log("while clicking id", "s",(String) ((HashMap) items
				.get(position)).get("tripid") );
		// Mode is sent as a string; for example, listMode 5 becomes "5".
		intent.putExtra("Mode", "" + adapter.allList.listMode);
		adapter.allList.startActivity(intent);
	}

}
