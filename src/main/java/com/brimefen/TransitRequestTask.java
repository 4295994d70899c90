/*
 * Loads the city's transit routes from list.cityUrl into list.transitList off the main thread. On
 * the main thread it builds list.transitJson from the selected routes and then calls
 * list.loadListing. The other tasks send that string with their queries. The string nests Actions,
 * Action, Members, transit and transit_array, with one object per selected AttractionItem.
 */
package com.brimefen;

import android.os.AsyncTask;

import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;
import com.ixrelor.nonui.AttractionItem;

import org.json.JSONException;
import org.json.JSONObject;

class TransitRequestTask extends AsyncTask<Void, Void, Void> {
  final publicTransitList list;

  TransitRequestTask(publicTransitList list) {
    this.list = list;
  }

  protected Void loadTransitRoutes(Void... params) {

    try {
      JsonFetcher jsonFetcher = new JsonFetcher(list.cityUrl);
      JSONObject jsonObject = jsonFetcher.fetchJson();

      list.parseTransits(jsonObject);

    }
    catch (JSONException e) {
      e.printStackTrace();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }
  
  protected void buildTransitRequest(Void result){
    try {
      list.hideProgress();
    } catch (Exception e) {
    }
    list.transitJson =
        "{\"Actions\": {\"Action\": ["
            + "{\"DeviceId\": \"" + list.deviceId + "\","
            + "\"UserId\": \"" + list.userId + "\","
            + "\"city\": \"" + Global.cityName + "\","
            + "\"AppName\": \"SampleApp\","
            + "\"Members\": ["
            +
            "{\"transit\": {\"transit_array\": [";

    // Each selected item adds an object with id, actual_city_name, city, transit_name,
    // transit_flag and table_name, followed by a comma.
    for (int s = 0; s < list.transitList.size(); s++) {
      if (((AttractionItem)list.transitList.get(s)).isSelected()) {
        list.transitJson +=
            "{"
                + "\"id\": \"" + ((AttractionItem)list.transitList.get(s)).getId() + "\","
                + "\"actual_city_name\": \""
                + ((AttractionItem)list.transitList.get(s)).getActualCityName() + "\","
                + "\"city\": \"" + ((AttractionItem)list.transitList.get(s)).getCity() + "\","
                + "\"transit_name\": \"" + ((AttractionItem)list.transitList.get(s)).getTransitName()
                + "\"," + "\"transit_flag\": \""
                + ((AttractionItem)list.transitList.get(s)).getTransitFlag() + "\","
                + "\"table_name\": \"" + ((AttractionItem)list.transitList.get(s)).getTableName()
                + "\"},";
      }
    }
    // Drop the trailing comma after the last selected transit
    if (list.transitJson.endsWith(",")) {
      // For example, two selected items give "{...},{...}," and the trim yields "{...},{...}";
      // with none selected, nothing is trimmed and the array stays empty.
      list.transitJson =
          list.transitJson.substring(0, list.transitJson.length() - 1);
    }
    // The closers mirror the openers in reverse: transit_array, transit, the member object,
    // Members, the action object, Action, Actions and the root.
    list.transitJson += "]}}]}]}}";
    list.loadListing();
    super.onPostExecute(result);
  }

  @Override
  protected Void doInBackground(Void... params) {
    return loadTransitRoutes(params);
  }
  
  @Override
  protected void onPostExecute(Void result) {
    buildTransitRequest(result);
  }
}
