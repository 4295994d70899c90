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
	
	/**
	 * Fetches the daily forecast from weeklyUrl into forecastList and binds it to the list.
	 */
	final WeatherTabs tabs;
	
	ForecastWeatherTask(WeatherTabs tabs){
		this.tabs=tabs;
	}
	
	@Override
	protected void onPreExecute() {
		tabs.showProgress("Loading");
		// Clears the old list first so the previous tab's rows do not show during loading.
		tabs.listView.setAdapter(null);
		super.onPreExecute();
	}

	@Override
	protected Void doInBackground(Void... params) {

		try {
		
			JsonFetcher jfetcher=new JsonFetcher(tabs.weeklyUrl);
			JSONObject datalist1 = jfetcher.fetchJson();
			JSONObject root = datalist1.getJSONObject("content");
			JSONArray itemArray=root.getJSONArray("item");
			tabs.selectedTab=itemArray.length();
			tabs.forecastList.clear();
			for(int i=0; i < itemArray.length() ; i++) {
				JSONObject temp=(JSONObject)itemArray.get(i);
				AttractionItem item=new AttractionItem();
				// Fields go into setters with unrelated names (day as city, date as temperature,
				// description as wind direction); WeeklyWeatherAdapter and WebViewClickListener
				// depend on this pairing.
				item.setCity(Global.getHtmlText(temp, "day"));
				item.setTemperature(Global.getHtmlText(temp, "date"));
				item.setHighTemp(Global.getHtmlText(temp, "high_temp"));
				item.setLowTemp(Global.getHtmlText(temp, "low_temp"));
				item.setWeatherMessage(Global.getHtmlText(temp, "icon_url"));
				item.setPrecipPercent(Global.getHtmlText(temp, "precipitation_percent"));
				item.setLastUpdateTime(Global.getHtmlText(temp, "uv"));
				item.setWindSpeed(Global.getHtmlText(temp, "uv_index"));
				item.setWindDirection(Global.getHtmlText(temp, "description"));
				tabs.forecastList.add(item);
			}
		} catch (Exception e) {
			
		}
		return null;
	}

    protected void onPostExecute(Void result){
        try{
            tabs.hideProgress();  
            // If the fetch fails with an empty list, the list stays blank because the adapter was
            // cleared in onPreExecute.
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
