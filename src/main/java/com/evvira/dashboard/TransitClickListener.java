/*
 * Opens the public transit details screen for the stop in the activity's transitJson. It copies
 * the stop name, id, transit type, distance and first route text into extras.
 */
package com.evvira.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixrelor.nonui.Global;
import com.brimefen.Public_Transit_Details_DashBoard;

import org.json.JSONObject;

class TransitClickListener implements View.OnClickListener
{
	final WidgetLoadTask holder;

	TransitClickListener(WidgetLoadTask holder)
	{
		this.holder = holder;
	}

	public void onClick(View v)
	{
		// An empty detail_array, or any other exception, is swallowed, and the tap then opens
		// nothing.
		try
		{
			Intent i = new Intent();
			Bundle b = new Bundle();

			// categoryType 1 and an empty Mcw_Master_Id are the same for every dashboard tap.
			b.putInt("categoryType", 1);
			b.putString("Mcw_Master_Id", "");
			b.putString("category_Name", Global.getHtmlText(holder.activity.transitJson, "stop_name"));
			b.putString("category_Id", Global.getHtmlText(holder.activity.transitJson, "stop_id"));
			b.putString("transist_type", Global.getHtmlText(holder.activity.transitJson, "transist_type"));
			b.putString("address", Global.getHtmlText((JSONObject) holder.activity.transitJson.getJSONArray("detail_array").get(0), "route_id_txt"));
			b.putString("distance", Global.getHtmlText(holder.activity.transitJson, "distance"));

			i.putExtras(b);
			i.setClass(holder.activity, Public_Transit_Details_DashBoard.class);
			holder.activity.startActivity(i);
		}
		catch (Exception ex)
		{}
	}
}
