/*
 * Opens trnsit_map_webView for a tapped map row, passing the row's link and title as the LINK and
 * TITLE extras and starting it with request code 100.
 */
package com.brimefen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ixrelor.nonui.Global;

class MapItemClickListener implements AdapterView.OnItemClickListener {
  final transitListMap map;

  MapItemClickListener(transitListMap map) {
    this.map = map;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position,
      long id) {
    Intent i = new Intent(map, trnsit_map_webView.class);
    Bundle bundle = new Bundle();
    // For NewYork the link is read from Global.subwayMapUrls by row index, so that array must
    // follow the order of the fixed names in transitListMap; other cities use the parallel
    // mapLinks list.
    if (Global.cityName.equalsIgnoreCase("NewYork")) {
      bundle.putString("LINK", Global.subwayMapUrls[position]);
      bundle.putString("TITLE",
          map.mapNames.get(position));
    }
    else {
      bundle.putString("LINK",
          map.mapLinks.get(position));
      bundle.putString("TITLE",
          map.mapNames.get(position));
    }
    i.putExtras(bundle);
    map.startActivityForResult(i, 100);
  }
}
