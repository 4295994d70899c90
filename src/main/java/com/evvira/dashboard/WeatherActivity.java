/*
 * Current-conditions and hourly weather screen for the city in Global. onCreate inflates the
 * layout, records a screen-tracking event and builds the hourly and current request URLs from
 * Global position and city plus the inherited deviceId. It then binds the text and image views and
 * starts a WeatherListLoadTask and a CurrentWeatherTask back to back; nothing here orders when
 * each one finishes. toFahrenheit returns the unrounded float as text, unlike the rounded version
 * in Weather.
 */
package com.evvira.dashboard;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.Global;
import com.ixrelor.utility.DivumActivity;
import com.brimefen.R;

import java.util.ArrayList;
import java.util.List;

public class WeatherActivity extends DivumActivity{


	ListView hourlyList;
	ImageView backButton,weatherIcon;
	TextView  celsiusText, fahrenheitText, humidityText,
	visibilityText, windDirectionText, windChillText, headIndexText,
	cityText, dateText,windSpeedText,pressureText;

	String currentUrl = "",hourlyUrl="";
	WeatherListLoadTask hourlyTask; 
	CurrentWeatherTask currentWeatherTask;
	/**
	 * Typed lists of AttractionItem; nothing in this class adds to them.
	 */
	List<AttractionItem> hourlyItems = new ArrayList<AttractionItem>();
	List<AttractionItem> dailyItems = new ArrayList<AttractionItem>();
	
	/**
	 * Computes F = C × 1.8 + 32 and returns the float as text: "20" gives "68.0" and "21.5" gives
	 * "70.7". Non-numeric text throws NumberFormatException.
	 */
	public String toFahrenheit(String s)
	{
	
	float fValue=(float) (Float.parseFloat(s)*1.8+32.0);
	
	return ""+fValue;
	}

	int itemCount=0;
	String temperatureUnit="";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();
		setContentView(R.layout.weatherlayout);
		trackScreen("What'sOn_Weather_Details","Weather tile click","");
		// Both URLs share the position, city, city id and screen size parameters; the hourly one
		// sends DeviceType=Android and the current one DeviceType=iPhone.
		hourlyUrl ="http://prod.api.example/weather/weather-hourly.php?latitude="
				+Global.latitude+"&longitude="+Global.longitude+"&device_id="
				+deviceId+"&app_name=GuideApp-Region&app_version=V2.4&DeviceType=Android&city_name="+Global.cityName+"&city_id="+Global.cityId+"&screenSize=320.480&&api_key=YOUR_API_KEY";

		currentUrl = "http://prod.api.example/weather/weather-current.php?latitude="
				+Global.latitude+"&longitude="+Global.longitude+"&device_id="
				+deviceId+"&app_name=GuideApp-Region&app_version=V2.4&DeviceType=iPhone&city_name="+Global.cityName+"&city_id="+Global.cityId+"&screenSize=320.480&&api_key=YOUR_API_KEY";
		hourlyList = (ListView) findViewById(R.id.list_view);
		celsiusText	=(TextView) findViewById(R.id.temperature_cls);
		fahrenheitText =(TextView) findViewById(R.id.temperature_frn);
		humidityText	=(TextView) findViewById(R.id.humidity);
		visibilityText	= (TextView) findViewById(R.id.visibilityid);
		windDirectionText = (TextView) findViewById(R.id.winddirection);
		windChillText = (TextView) findViewById(R.id.wildchill);
		headIndexText	=(TextView) findViewById(R.id.headIndex);
		backButton		=	(ImageView) findViewById(R.id.btn_back);
		cityText		=	(TextView) findViewById(R.id.city_txt);
		dateText		=	(TextView) findViewById(R.id.date_txt);
		windSpeedText		=(TextView) findViewById(R.id.wind_speed);
		// The city name shows at once from Global, before either task is started.
		cityText.setText(Global.cityName);
		pressureText	=	(TextView) findViewById(R.id.pressure);
		weatherIcon			=	(ImageView) findViewById(R.id.weather_icon);
		backButton.setOnClickListener(new ActivityCloseListener(this));
		hourlyTask = new WeatherListLoadTask(this);
		hourlyTask.execute();
		currentWeatherTask	=	new CurrentWeatherTask(this);
		currentWeatherTask.execute();
	}
}
