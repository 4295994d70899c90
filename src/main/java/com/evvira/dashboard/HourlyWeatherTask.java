/*
 * Fetches hourly weather from tabs.hourlyUrl and shows it in the shared list view through
 * HourlyWeatherAdapter. hourlyList is cleared in onPreExecute on the UI thread, so a failed fetch
 * leaves the list empty and onPostExecute binds nothing. doInBackground walks content.item.hour
 * and adds one item per hour. Errors are swallowed, so hours parsed before a failure remain.
 */
package com.evvira.dashboard;

import android.os.AsyncTask;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;

import org.json.JSONArray;
import org.json.JSONObject;

/*get data for within hours
 */
class HourlyWeatherTask extends AsyncTask<Void, Void, Void>{
	
	final WeatherTabs tabs;
	
	HourlyWeatherTask(WeatherTabs tabs){
		this.tabs=tabs;
	}
	
	@Override
	protected void onPreExecute() {
		tabs.showProgress("Loading");
		tabs.listView.setAdapter(null);
		tabs.hourlyList.clear();
		super.onPreExecute();
	}

	@Override
	protected Void doInBackground(Void... params) {

		try {
			
			JsonFetcher jfetcher=new JsonFetcher(tabs.hourlyUrl);
			JSONObject json = jfetcher.fetchJson();
			JSONObject root = json.getJSONObject("content");
			JSONObject temp = root.getJSONObject("item");
			JSONArray itemArray= temp.getJSONArray("hour");
			// itemCount is shared with the other tasks on tabs; the last task to run sets its
			// value.
			tabs.itemCount=itemArray.length();
			for(int i=0; i < itemArray.length() ; i++) {
				 // temp is reused as the loop variable once the hour array has been taken from it.
				 temp=(JSONObject)itemArray.get(i);
				AttractionItem item=new AttractionItem();
				// Slots are shifted: city holds the hour, temperature the icon URL, high temp
				// icon_name, low temp the temperature, weather message precip_percent and precip
				// percent the description. Readers must use these getters to reach the named
				// values.
				item.setCity(Global.getHtmlText(temp, "hour"));
				item.setTemperature(Global.getHtmlText(temp, "icon_url"));
				item.setHighTemp(Global.getHtmlText(temp, "icon_name"));
				item.setLowTemp(Global.getHtmlText(temp, "temperature"));
				item.setWeatherMessage(Global.getHtmlText(temp, "precip_percent"));
				item.setPrecipPercent(Global.getHtmlText(temp, "description"));
				// This continues the shift: last-update time holds wind_speed, wind speed
				// wind_direction, wind direction humidity, humidity visibility, visibility
				// uv_index, and detail the iso8601 time.
				item.setLastUpdateTime(Global.getHtmlText(temp, "wind_speed"));
				item.setWindSpeed(Global.getHtmlText(temp, "wind_direction"));
				item.setWindDirection(Global.getHtmlText(temp, "humidity"));
				item.setHumidity(Global.getHtmlText(temp, "visibility"));
				item.setVisibility(Global.getHtmlText(temp, "uv_index"));
				item.setDewPoint(Global.getHtmlText(temp, "dew_point"));
				item.setDetail(Global.getHtmlText(temp, "iso8601"));
				tabs.hourlyList.add(item);
			}
		} catch (Exception e) {
			
		}
		return null;
	}

    protected void onPostExecute(Void result){
        try{

            tabs.hideProgress();  
            if(tabs.hourlyList != null && tabs.hourlyList.size() >0){
                HourlyWeatherAdapter adapter=new HourlyWeatherAdapter(tabs,tabs.hourlyList,tabs.tempDisplay);
                tabs.listView.setAdapter(adapter);
            }
        }catch(Exception e){
        	
        }
        super.onPostExecute(result);
    }
	
}
