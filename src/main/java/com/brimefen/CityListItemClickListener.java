/*
 * Reacts to a tap in the city search results by closing the popup and storing the tapped name as
 * the activity's selected city, reaching the activity through the load task that installed it.
 */
package com.brimefen;

import android.view.View;
import android.widget.AdapterView;

class CityListItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	

	  final CityListLoadTask owner;
	  CityListItemClickListener(CityListLoadTask task){
		  this.owner = task;
		  
	  }
	  
	  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
	        this.owner.activity.popup.dismiss();
            // The position indexes cityNames, the same list the results adapter was built from.
            this.owner.activity.selectedCity = ((String)this.owner.activity.cityNames.get(paramInt));
      }

}
