/*
 * Opens Public_Transit_Details for a tapped stop by copying fields of the Venue at that position
 * into extras. It also publishes the stop's sub-venues through Global.cityList. Several keys carry
 * another getter's value: the state goes as Mcw_Master_Id, the city as category_Id, the email as
 * transist_type, the phone as imagelink and the id as busImage.
 */
package com.brimefen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.Venue;
import com.ixrelor.utility.CommonUtils;

class TransitItemClickListener implements AdapterView.OnItemClickListener {
  final publicTransitList list;

  TransitItemClickListener(publicTransitList list) {
    this.list = list;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position,
      long id) {
    Global.cityList = ((Venue)list.stopList.get(position)).getSubVenues();
    Intent i = new Intent();
    Bundle bundle = new Bundle();
    bundle.putInt("categoryType", list.categoryType);
    bundle.putString("Mcw_Master_Id",
        ((Venue)list.stopList.get(position)).getState());
    bundle.putString("category_Name",
        ((Venue)list.stopList.get(position)).getName());
    bundle.putString("category_Id",
        ((Venue)list.stopList.get(position)).getCity());
    bundle.putString("transist_type",
        ((Venue)list.stopList.get(position)).getEmail());
    bundle.putString("address",
        ((Venue)list.stopList.get(position)).getAddress());
    // CommonUtils derives the distance text from the whole stop list and the tapped index.
    bundle.putString("distance",
        CommonUtils.getInstance().getDistanceText(list.stopList, position));
    bundle.putString("imagelink",
        ((Venue)list.stopList.get(position)).getPhone());
    bundle.putString("busImage", ((Venue)list.stopList.get(position)).getId());
    i.putExtras(bundle);
    i.setClass(list.getApplicationContext(), Public_Transit_Details.class);
    list.startActivity(i);
  }
}
