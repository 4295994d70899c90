/*
 * Fetches the daily forecast from tabs.weeklyUrl in the background and shows it in the shared list
 * view. onPreExecute shows progress and detaches the old adapter. doInBackground clears
 * forecastList and refills it with one AttractionItem per element of content.item. onPostExecute
 * binds a WeeklyWeatherAdapter using the current tempDisplay and sets a ForecastDayClickListener.
 */
package com.evvira.dashboard;

import android.os.AsyncTask;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;

import org.json.JSONArray;
import org.json.JSONObject;

/* get data for the daily forecast
 */
class ForecastWeatherTask extends AsyncTask<Void, Void, Void>{
	
	final WeatherTabs tabs;
	
	ForecastWeatherTask(WeatherTabs tabs){
		this.tabs=tabs;
	}
	
	@Override
	protected void onPreExecute() {
		tabs.showProgress("Loading");
		tabs.listView.setAdapter(null);
		super.onPreExecute();
	}

	@Override
	protected Void doInBackground(Void... params) {

		try {
		
			JsonFetcher jfetcher=new JsonFetcher(tabs.weeklyUrl);
			JSONObject json = jfetcher.fetchJson();
			JSONObject root = json.getJSONObject("content");
			JSONArray itemArray=root.getJSONArray("item");
			tabs.itemCount=itemArray.length();
			// The list is cleared on the background thread only after the fetch and parse of
			// content.item succeed, so a failed fetch leaves the previous days in place, and
			// onPostExecute binds them again.
			tabs.forecastList.clear();
			for(int i=0; i < itemArray.length() ; i++) {
				JSONObject day=(JSONObject)itemArray.get(i);
				AttractionItem item=new AttractionItem();
				// Slots are reused: city holds the day name, temperature the date, weather message
				// the icon URL, last-update time the uv value, wind speed uv_index and wind
				// direction the description.
				item.setCity(Global.getHtmlText(day, "day"));
				item.setTemperature(Global.getHtmlText(day, "date"));
				item.setHighTemp(Global.getHtmlText(day, "high_temp"));
				item.setLowTemp(Global.getHtmlText(day, "low_temp"));
				item.setWeatherMessage(Global.getHtmlText(day, "icon_url"));
				item.setPrecipPercent(Global.getHtmlText(day, "precipitation_percent"));
				item.setLastUpdateTime(Global.getHtmlText(day, "uv"));
				item.setWindSpeed(Global.getHtmlText(day, "uv_index"));
				item.setWindDirection(Global.getHtmlText(day, "description"));
				// Errors are swallowed, so if one element fails to parse, the days added before it
				// stay in the list.
				tabs.forecastList.add(item);
			}
		} catch (Exception e) {
			
		}
		return null;
	}

    protected void onPostExecute(Void result){
        try{
            tabs.hideProgress();  
            if(tabs.forecastList != null && tabs.forecastList.size() >0){
                WeeklyWeatherAdapter adapter=new WeeklyWeatherAdapter(tabs,tabs.forecastList,tabs.tempDisplay);
                tabs.listView.setAdapter(adapter);
                tabs.listView.setOnItemClickListener(new ForecastDayClickListener(tabs));
            }
        }catch(Exception e){
        	
        }
        super.onPostExecute(result);
    }
	
}
