/*
 * Loads today's weather for WeatherTabs from tabs.currentUrl and fills the now panels.
 * doInBackground turns each element of content.item into an AttractionItem appended to tabs.items.
 * onPostExecute reads only the first item to set the city, description, image, the three
 * temperatures in the saved unit and the more-details text. The unit comes from
 * tabs.temperatureUnit, the field the Celsius and Fahrenheit listeners also update, so the display
 * keeps the last chosen unit.
 */
package com.evvira.dashboard;

import android.os.AsyncTask;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;
import com.brimefen.MainApp;
import com.brimefen.R;

import org.json.JSONArray;
import org.json.JSONObject;

//get the weather of the day 
class WeatherDetailTask extends AsyncTask<Void, Void, Void>{
	final WeatherTabs tabs;
	
	WeatherDetailTask(WeatherTabs tabs){
		this.tabs=tabs;
	}

	@Override
	protected void onPreExecute() {	
		tabs.showProgress("Loading");
		super.onPreExecute();
	}

	@Override
	protected Void doInBackground(Void... params) {

		// Any network or JSON error is swallowed; items keeps whatever was added before the error,
		// and onPostExecute still runs.
		try {
			
			JsonFetcher jfetcher=new JsonFetcher(tabs.currentUrl);
			JSONObject json = jfetcher.fetchJson();
			JSONObject root = json.getJSONObject("content");
			JSONArray itemArray=root.getJSONArray("item");
			tabs.itemCount=itemArray.length();
			for(int i=0; i < itemArray.length() ; i++) {
				JSONObject temp=(JSONObject)itemArray.get(i);
				AttractionItem item=new AttractionItem();
				item.setCity(Global.getHtmlText(temp, "city"));
				item.setTemperature(Global.getHtmlText(temp, "temperature"));
				item.setHighTemp(Global.getHtmlText(temp, "high_temp"));
				item.setLowTemp(Global.getHtmlText(temp, "low_temp"));
				item.setWeatherMessage(Global.getHtmlText(temp, "mcw_weather_message"));
				item.setPrecipPercent(Global.getHtmlText(temp, "precip_percent"));
				item.setLastUpdateTime(Global.getHtmlText(temp, "last_updatetime"));
				item.setWindSpeed(Global.getHtmlText(temp, "wind_speed"));
				item.setWindDirection(Global.getHtmlText(temp, "wind_direction"));
				item.setHumidity(Global.getHtmlText(temp, "humidity"));
				item.setVisibility(Global.getHtmlText(temp, "visibility"));
				item.setDewPoint(Global.getHtmlText(temp, "dew_point"));
				item.setUvIndex(Global.getHtmlText(temp, "uv_index"));
				item.setUv(Global.getHtmlText(temp, "uv"));
				item.setImageUrl(Global.getHtmlText(temp, "image_url"));
				item.setDescription(Global.getHtmlText(temp, "description"));
				item.setIso8601(Global.getHtmlText(temp, "iso8601"));
				item.setSelectedWeatherType(Global.getHtmlText(temp, "selected_weather_type"));
				// items is never cleared here, so a second run appends after the first and the
				// views still show index 0.
				tabs.items.add(item);
			}
		} catch (Exception e) {
			
		}
		return null;
	}

    protected void onPostExecute(Void result){
        try{

            tabs.hideProgress(); 
            if(tabs.items != null && tabs.items.size() >0){
                tabs.cityNameView.setText(tabs.items.get(0).getCity());
                tabs.descriptionView.setText(tabs.items.get(0).getDescription());
                tabs.weatherImage.setTag(tabs.items.get(0).getImageUrl());
                ImageLoader.getInstance().displayImage(tabs.items.get(0).getImageUrl(), tabs.weatherImage, MainApp.thumbOptions);

                // Only the exact string "celcius" selects Celsius; any other value, including
                // "fahrenheit", takes the Fahrenheit branch. A null temperatureUnit throws here,
                // and the empty catch then skips the rest of the updates.
                if(tabs.temperatureUnit.equals("celcius")){
                	tabs.celsiusButton.setBackgroundResource(R.drawable.btn_celcius_selected);
                	tabs.fahrenheitButton.setBackgroundResource(R.drawable.btn_faranheit);
                    // Rounds to whole degrees; for example, "18.5" parses to 18.5f, and Math.round
                    // gives 19°.
                    tabs.celsiusView.setText(Math.round(Float.parseFloat(tabs.items.get(0).getTitle()))+"°");
                    tabs.highView.setText(Math.round(Float.parseFloat(tabs.items.get(0).getHighTemp()))+"°");
                    tabs.lowView.setText(Math.round(Float.parseFloat(tabs.items.get(0).getLowTemp()))+"°");
                }
                else{
                	tabs.celsiusButton.setBackgroundResource(R.drawable.btn_celcius);
                	tabs.fahrenheitButton.setBackgroundResource(R.drawable.btn_faranheit_selected);
                	tabs.celsiusView.setText(tabs.toFahrenheit(tabs.items.get(0).getTitle())+"°");
                    tabs.highView.setText(tabs.toFahrenheit(tabs.items.get(0).getHighTemp())+"°");
                    tabs.lowView.setText(tabs.toFahrenheit(tabs.items.get(0).getLowTemp())+"°");

                }
                // Builds a six-line summary; for example, direction "NW" and speed "12" give the
                // line "Wind: NW@12mph".
                String moreData="% of Precip: "+tabs.items.get(0).getPrecipPercent()+"\n"+
                				"Wind: "+tabs.items.get(0).getWindDirection()+"@"+tabs.items.get(0).getWindSpeed()+"mph"+"\n"+
                				"Humidity: "+tabs.items.get(0).getHumidity()+"%\n"+
                				"UV Index: "+tabs.items.get(0).getUvIndex()+"\n"+
                				"DewPoint: "+tabs.items.get(0).getDewPoint()+"\n"+
                				"Visibility: "+tabs.items.get(0).getVisibility()+"mi";
                tabs.moreDetailsView.setText(moreData);
            }
        }catch(Exception e){
        	
        }
        super.onPostExecute(result);
    }
	
}
