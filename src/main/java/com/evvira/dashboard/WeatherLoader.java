/*
 * Fetches current weather in the background and, on the UI thread, fills a weather tile from the
 * first widget_array entry: current, high and low temperatures, a description and an icon. The
 * entry is stored in the activity's weatherJson, which the tile's click listener later reads for
 * the city name. Temperatures go through either the activity's Fahrenheit conversion or its
 * rounding, depending on the activity's temperatureUnit. The tile replaces the contents of
 * weatherContainer, and only a null response shows the failed tile.
 */
package com.evvira.dashboard;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;
import com.ixrelor.utility.AppUtils;
import com.brimefen.MainApp;
import com.brimefen.R;

import org.json.JSONException;
import org.json.JSONObject;

class WeatherLoader extends AsyncTask<String, Void, Void> {
	String url = null;
	final WidgetLoadTask dashboard;
	
	JSONObject response = null;
	

public WeatherLoader(WidgetLoadTask dashboard,String url) {
	this.dashboard = dashboard;
	this.url = url;
}
protected Void fetchWeather(String... arg0) {
		try {
			AppUtils.logDebug("urlWeather:"+url);
			JsonFetcher fetcher = new JsonFetcher(url.replace(" ", "%20"));
			response = fetcher.fetchJson();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		return null;
	}

	protected void showWeather(Void result) {
		if(response != null){
		DealsDetailsHolder holder = new DealsDetailsHolder(dashboard.activity);
		View tile = DashboardActivity.inflater.inflate(R.layout.tile_weather_new, null);
		// The holder's fields are reused for weather: priceView shows the current temperature,
		// valueView the description, dateView the low and timeView the high.
		holder.priceView = (TextView) tile.findViewById(R.id.txt_temp);
		holder.priceView.setTypeface(dashboard.activity.regularTypeface);
		holder.valueView = (TextView) tile.findViewById(R.id.txt_desc);
		holder.valueView.setTypeface(dashboard.activity.regularTypeface);
		holder.dateView = (TextView) tile
				.findViewById(R.id.txt_temp_low);
		holder.dateView.setTypeface(dashboard.activity.regularTypeface);
		holder.timeView = (TextView) tile
				.findViewById(R.id.txt_temp_high);
		holder.timeView.setTypeface(dashboard.activity.regularTypeface);
		holder.logoView = (ImageView) tile.findViewById(R.id.img_weather);

		try {
			// A missing key or an empty widget_array throws JSONException here, before weatherJson
			// is changed.
			dashboard.activity.weatherJson = response.getJSONObject(
					"response").getJSONArray("widget_array").getJSONObject(0);
			// The match is exact and case-sensitive, so any other value, such as "Fahrenheit",
			// takes the rounding branch.
			if (dashboard.activity.temperatureUnit.equals("fahrenheit")) {

				holder.priceView.setText(dashboard.activity.toFahrenheit(Global.getHtmlText(
						dashboard.activity.weatherJson, "temperature"))
						+ "°");
				// The labels read "HI:" and "LO:", each followed by the converted value and a
				// degree sign.
				holder.timeView.setText("HI:"+(dashboard.activity.toFahrenheit(Global
						.getHtmlText(dashboard.activity.weatherJson, "high_temp")))
						+ "°");
				holder.dateView.setText("LO:"+(dashboard.activity.toFahrenheit(Global
						.getHtmlText(dashboard.activity.weatherJson, "low_temp")))
						+ "°");

			} else {
				holder.priceView.setText(dashboard.activity.roundTemperature(Global
						.getHtmlText(dashboard.activity.weatherJson, "temperature"))
						+ "°");
				holder.timeView.setText("HI:"+(dashboard.activity.roundTemperature(Global
						.getHtmlText(dashboard.activity.weatherJson, "high_temp")))
						+ "°");
				holder.dateView.setText("LO:"+(dashboard.activity.roundTemperature(Global
						.getHtmlText(dashboard.activity.weatherJson, "low_temp")))
						+ "°");

			}
			holder.valueView.setText(Global.getHtmlText(
					dashboard.activity.weatherJson, "description"));
			holder.logoView.setTag(Global.getHtmlText(dashboard.activity.weatherJson, "image_url"));
			ImageLoader.getInstance().displayImage(
					Global.getHtmlText(dashboard.activity.weatherJson, "image_url"),
					holder.logoView, MainApp.thumbOptions);
		} catch (JSONException e) {
			// A JSON error is only logged. The tile is still added, with whatever fields were set
			// before the failure, and it still gets the click listener.
			e.printStackTrace();

		}

	tile.setOnClickListener(new WeatherClickListener(this));
		
		dashboard.weatherContainer.removeAllViews();
		dashboard.weatherContainer.removeAllViewsInLayout();
		dashboard.weatherContainer.addView(tile,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		}else {
			
			dashboard.showFailedTile(dashboard.weatherContainer);
		}
		super.onPostExecute(result);

	}

	@Override
	protected Void doInBackground(String... params) {
		return fetchWeather(params);
		
	}

	@Override
	protected void onPostExecute(Void result) {
		showWeather(result);
	}

}
