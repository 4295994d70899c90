/*
 * Seven-day weather screen that starts from a yyyy-MM-dd "date" extra. onInternetConnected turns
 * that date into a Calendar, labels seven day views with upper-case weekday names and tags each
 * with its own yyyy-MM-dd date. It marks the first view as selected, builds the forecast URL for
 * the start date and then starts a WeatherLoadTask. The day views and the Fahrenheit and Celsius
 * buttons pass clicks to listener classes given this activity. toFahrenheit turns a Celsius string
 * into a rounded whole-degree string.
 */
package com.evvira.dashboard;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrelor.nonui.Global;
import com.ixrelor.utility.DivumActivity;
import com.ixrelor.utility.FontCache;
import com.brimefen.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

public class Weather extends DivumActivity{

	ImageView backButton,tempIcon,fahrenheitButton,celsiusButton;
	TextView selectedDay,dayViews[]=new TextView[7];
	/**
	 * Static, so every instance shares it; each call to onInternetConnected overwrites it with the
	 * system inflater.
	 */
	static LayoutInflater inflater=null;
	JSONArray  forecastArray;
	String cityName = "",dateString="",selectedDate="";

	LinearLayout timeLayout;
	HorizontalScrollView timeScroll;
	WeatherLoadTask forecastTask;
	TextView cityText,tempText,descText;
	Typeface regularTypeface;
	
	int scrollPosition=0;
	int dayIndex=0;
	String forecastUrl="";
	
	/**
	 * 24 labels that begin at 8am and wrap past midnight to 7am; hours24 runs from midnight,
	 * written "00am", to 11pm.
	 */
	String hours12[]={"8am","9am","10am","11am","12pm","1pm",
			"2pm","3pm","4pm","5pm","6pm","7pm","8pm","9pm",
			"10pm","11pm","12am","1am","2am","3am","4am","5am",
			"6am","7am"};
	String[] hours24 = {"00am","1am","2am","3am","4am","5am",
			"6am","7am","8am","9am","10am","11am","12pm","1pm",
			"2pm","3pm","4pm","5pm","6pm","7pm","8pm","9pm",
			"10pm","11pm"};
	/**
	 * Sunday comes first, the same order as Calendar.SUNDAY to Calendar.SATURDAY.
	 */
	String[] weekdays = {"SUN","MON","TUE","WED","THU","FRI","SAT"};
	List forecastItems=new ArrayList();
	
	boolean celsiusMode=false;
	boolean fahrenheitMode=false;
	
	/**
	 * Computes F = C × 1.8 + 32 and rounds to the nearest whole degree: "21.5" gives 70.7,
	 * returned as "71". Non-numeric text throws NumberFormatException.
	 */
	public String toFahrenheit(String s)
	{
	float fValue=(float) (Float.parseFloat(s)*1.8+32.0);
	int fInt= Math.round(fValue);
	return ""+fInt;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();
		checkInternet();
	}
	@Override
	public void onInternetConnected() {
		super.onInternetConnected();
		setContentView(R.layout.dashboard_weather);
		regularTypeface	=	FontCache.getInstance().getRegularTypeface(this);
		inflater = (LayoutInflater) getSystemService
				(Context.LAYOUT_INFLATER_SERVICE);

		// The intent must carry extras with cityName and date; without extras, b is null and the
		// next line throws.
		Bundle b=getIntent().getExtras();
		cityName= b.getString("cityName");
		dateString = b.getString("date");
		selectedDate = dateString;

		dayViews[0]=(TextView) findViewById(R.id.txt_1);
		dayViews[1]=(TextView) findViewById(R.id.txt_2);
		dayViews[2]=(TextView) findViewById(R.id.txt_3);
		dayViews[3]=(TextView) findViewById(R.id.txt_4);
		dayViews[4]=(TextView) findViewById(R.id.txt_5);
		dayViews[5]=(TextView) findViewById(R.id.txt_6);
		dayViews[6]=(TextView) findViewById(R.id.txt_7);

		final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		// "E" yields the short weekday name in the default locale, which is upper-cased below,
		// e.g. "Mon" becomes "MON".
		final SimpleDateFormat sdf_2 = new SimpleDateFormat("E");
		Calendar cal = Calendar.getInstance();
		try{
			// the full year goes through Date's 1900-based fields and back unchanged
			Date date = new Date();
			String dateTemp = dateString;
			String[] date_s = dateTemp.split("-");

			// The month is 1-based in the string and 0-based in Date and Calendar: "03" becomes 2,
			// i.e. March. If the string does not split into three numbers, the catch leaves cal on
			// today's date.
			date.setYear(Integer.parseInt(date_s[0]));
			date.setMonth(Integer.parseInt(date_s[1])-1);
			date.setDate(Integer.parseInt(date_s[2]));
			cal.set(date.getYear(), date.getMonth(), date.getDate());
		}catch(Exception e){
			e.printStackTrace();
		}
		forecastUrl ="https://prod.api.example/dashboard/weather_forecast_week.php?format=json" +
				"&api_key=YOUR_API_KEY&latitude="
				+Global.latitude+"&longitude="+Global.longitude+"&user_id="
				+userId+"&access_token="+token
				+"&date="+dateString+"&device_id="+
				deviceId+"&app_name="+Global.appName+"&app_version="
				+Global.appVersion+"&DeviceType="+
				Global.deviceType+"&city="+Global.cityName+"&city_name="
				+Global.cityName;
		// The first day starts selected, matching selectedDate, which was set to dateString above.
		selectedDay=dayViews[0];
		selectedDay.setBackgroundResource(R.drawable.icon_days);

		// Each later view is one day past the previous one. Calendar.add carries over month and
		// year ends, so a start on the 30th of a 31-day month tags the third view with the 1st of
		// the next month.
		for(int i=0;i<7;i++){
			if(i!=0){
				cal.add(Calendar.DATE,1);
			}
			dayViews[i].setText(sdf_2.format(cal.getTime()).toUpperCase());
			// The tag uses the same yyyy-MM-dd form as the date extra.
			dayViews[i].setTag(""+sdf.format(cal.getTime()));
			dayViews[i].setOnClickListener(new WeatherDayClickListener(this));
		}

		cityText=(TextView)findViewById(R.id.txt_city);
		tempText=(TextView)findViewById(R.id.txt_temp);
		descText=(TextView)findViewById(R.id.txt_desc);
		tempIcon=(ImageView)findViewById(R.id.img_temp);
		timeLayout = (LinearLayout) findViewById(R.id.lin_time);
		backButton = (ImageView) findViewById(R.id.btn_back);
		fahrenheitButton=(ImageView) findViewById(R.id.btn_faranheit);
		celsiusButton=(ImageView) findViewById(R.id.btn_celcius);
		timeScroll=(HorizontalScrollView)findViewById(R.id.scroll_time);
		timeScroll.setSmoothScrollingEnabled(true);

		backButton.setOnClickListener(new WeatherCloseListener(this));
		fahrenheitButton.setOnClickListener(new FahrenheitClickListener(this));
		celsiusButton.setOnClickListener(new CelsiusClickListener(this));
		cityText.setText(cityName);
		// The load starts last, after all views and listeners are bound.
		forecastTask = new WeatherLoadTask(this);
		forecastTask.execute();
	}
}
