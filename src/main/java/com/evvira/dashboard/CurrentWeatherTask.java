/*
 * Loads current conditions off the UI thread and fills WeatherActivity's views. onPreExecute shows
 * a progress indicator, doInBackground fetches JSON from activity.currentUrl and appends one
 * AttractionItem built from content.item.@attributes to activity.dailyItems, and onPostExecute
 * hides the progress, copies the first daily item into the text views, loads an icon and shows the
 * report time. All state passes through the activity's fields: the background step writes
 * dailyItems and itemCount, and the UI step reads them afterwards.
 */
package com.evvira.dashboard;

import android.os.AsyncTask;
import android.text.format.Time;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.JsonFetcher;
import com.ixrelor.utility.Logger;
import com.brimefen.MainApp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.json.JSONObject;

class CurrentWeatherTask extends AsyncTask<Void, Void, Void>{
	final WeatherActivity activity;

	CurrentWeatherTask(WeatherActivity activity){
		this.activity=activity;
	}

	@Override
	protected void onPreExecute() {
		activity.showProgress("Loading");
		super.onPreExecute();
	}

	// converts the server's UTC timestamp to local time and shows it
	private void showReportedTime(String iso8601){
		// The pattern carries no zone, so parsing uses the device's default zone. If parsing
		// fails, date stays null, and the getTime call below throws a NullPointerException that
		// this method does not catch; the catch in onPostExecute handles it.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		Date date=null;
		try {
			date = dateFormat.parse(iso8601);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		try{
			Date serverDate=new Date(date.getTime());
			// The calendar starts in UTC and is then moved to the device zone; getTime still
			// returns the same instant, so the formatter's zone decides the shown clock time.
			GregorianCalendar currentCalendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
			currentCalendar.setTime(serverDate);
			currentCalendar.setTimeZone(TimeZone.getTimeZone(Time.getCurrentTimezone()));
			// "h:mm a" renders 14:05 as 2:05 PM.
			SimpleDateFormat lastEventinSDF = new SimpleDateFormat("M/d/yyyy h:mm a");
			lastEventinSDF.setTimeZone(TimeZone.getTimeZone(Time.getCurrentTimezone()));

			activity.dateText.setText("Weather reported at "+lastEventinSDF.format(currentCalendar.getTime()));
		}
		catch(IllegalArgumentException e){
			Logger.warn("WeatherActivity" , "getting exception while setting the date" + e.getMessage());
		}
	}

	@Override
	protected Void doInBackground(Void... params) {

		try {
			System.out.println("=MCW>>>="+activity.currentUrl);

			JsonFetcher jfetcher=new JsonFetcher(activity.currentUrl);
			JSONObject json = jfetcher.fetchJson();
			JSONObject root = json.getJSONObject("content");
			// The path is content, then item, then @attributes. A missing key here or in any get
			// below throws a JSONException, which the catch swallows, so dailyItems is left
			// unchanged.
			JSONObject itemArray=root.getJSONObject("item").getJSONObject("@attributes");
			System.out.println("=MCW sizeItemArray>>>="+activity.itemCount);
			// itemCount holds the number of attribute keys, not items; any non-empty attribute object
			// yields exactly one item.
			activity.itemCount=itemArray.length();
			System.out.println("=MCW1 itemArray>>>="+activity.itemCount);
			System.out.println("=MCW1 temperature>>>="+itemArray.get("temperature"));
			System.out.println("=MCW1 city>>>="+itemArray.get("city_name"));
			System.out.println("=MCW1 wind_speed>>>="+itemArray.get("wind_speed"));
			
			if(activity.itemCount > 0) {
				System.out.println("=MCW1 temp>>>="+itemArray.get("temperature").toString());
				AttractionItem item=new AttractionItem();


				item.setTemperature(itemArray.get("temperature").toString());
				item.setWindSpeed(itemArray.get("wind_speed").toString());
				item.setWindDirection(itemArray.get("wind_short").toString());
				item.setHumidity(itemArray.get("humidity").toString());
				item.setVisibility(itemArray.get("visibility").toString());
				// The item's slots are reused: dew point holds baro_pressure, UV index holds
				// sky_desc and UV holds description. onPostExecute reads them back through those
				// same getters.
				item.setDewPoint(itemArray.get("baro_pressure").toString());
				item.setUvIndex(itemArray.get("sky_desc").toString());
				item.setUv(itemArray.get("description").toString());
				item.setLastUpdateTime(itemArray.get("iso8601").toString());



				// The item is appended, not replacing earlier ones, so repeated runs grow the list
				// while onPostExecute reads only index 0.
				activity.dailyItems.add(item);
			}
			System.out.println("=MCW1 weatherList12345>>>="+activity.dailyItems.size());
		} catch (Exception e) {
			System.out.println("=MCW1 e>>>="+e);
			e.printStackTrace();
		} 
		return null;
	}
	protected void onPostExecute(Void result){
		try{
			activity.hideProgress();

			if(activity.dailyItems != null && activity.dailyItems.size() >0){
				String temp=activity.dailyItems.get(0).getTitle();

				String pressure=activity.dailyItems.get(0).getDewPoint();
				String description=activity.dailyItems.get(0).getUv();

				String visibility=activity.dailyItems.get(0).getVisibility();
				String humidity=activity.dailyItems.get(0).getHumidity();
				String windDirection=activity.dailyItems.get(0).getWindDirection();
				String skyText=activity.dailyItems.get(0).getUvIndex();
				String windSpeed=activity.dailyItems.get(0).getWindSpeed();
				String reportedTime=activity.dailyItems.get(0).getLastUpdateTime();

				// The icon URL comes from hourlyItems, not dailyItems, so that list must already
				// hold an entry. If it does not, the get throws and the catch skips every view
				// update below.
				String icon=activity.hourlyItems.get(0).getTitle();

				System.out.println("=MCW2 temp>>>="+temp);
				System.out.println("=MCW2 windSpeedIs>>>="+windSpeed);
				System.out.println("=MCW2 visibilityIs>>>="+visibility);
				System.out.println("=MCW2 humidityIs>>>="+humidity);
				System.out.println("=MCW2 windchillIs>>>="+description);
				System.out.println("=MCW2 windchillIs>>>="+windDirection);

				activity.celsiusText.setText(temp+"°");
				activity.fahrenheitText.setText(activity.toFahrenheit(temp)+"°");
				activity.windSpeedText.setText(windSpeed);
				activity.visibilityText.setText(visibility);
				activity.headIndexText.setText(skyText);
				activity.pressureText.setText(pressure);
				activity.windDirectionText.setText(windDirection);
				// At most ten characters are shown; for example, "Partly Cloudy" becomes "Partly
				// Clo".
				activity.windChillText.setText(description.substring(0, Math.min(10, description.length())));
				activity.humidityText.setText(humidity);
				ImageLoader.getInstance().displayImage(icon, activity.weatherIcon, MainApp.thumbOptions);
				showReportedTime(reportedTime);
			}
		}catch(Exception e){
			Logger.error("Evvira", "geeting exception" + e.getMessage());
		}
		super.onPostExecute(result);
	}
}
