/*
 * When a search result is tapped, it closes the popup and clears the shared Global lists and the
 * stop list. It then builds a route-search URL for the chosen route and runs TransitDetailsTask to
 * load and show that route's stops.
 */
package com.brimefen;

import android.view.View;
import android.widget.AdapterView;

import com.ixrelor.nonui.Global;

import java.net.URLEncoder;

class SearchResultClickListener implements AdapterView.OnItemClickListener {
  final SearchResultsTask parent;

  SearchResultClickListener(SearchResultsTask parent) {
    this.parent = parent;
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int i,
      long l) {
    parent.list.refinePopup.dismiss();
    Global.eventsList.clear();
    Global.venuesList.clear();
    Global.newsList.clear();
    Global.headlinesList.clear();
    Global.trendingList.clear();
    parent.list.stopList.clear();
    parent.list.prepareLoad();
    parent.list.showProgress("Loading");

    // The route id at the tapped index is URL-encoded and sent along with the position, device,
    // app, city and transit JSON. routeIds must share its indexes with the rows that
    // SearchResultsTask displayed.
    parent.list.lastQuery =
        "http://api.example/transit/servicecall_search_route.php?format=json"
            +"&lat="+ Global.latitude + "&lon=" + Global.longitude
            + "&search="
            + URLEncoder.encode((String)parent.list.routeIds.get(i))
            + "&device_id=" + parent.list.deviceId + "&app_name=" + Global.appName
            + "&app_version=" + Global.appVersion + "&DeviceType="
            + Global.deviceModel + 
            "&city_name=" + Global.cityName
            + "&api_key=YOUR_API_KEY&json_input="
            + parent.list.transitJson;

      TransitDetailsTask task = new TransitDetailsTask(parent.list);
      task.execute();
  }
}
