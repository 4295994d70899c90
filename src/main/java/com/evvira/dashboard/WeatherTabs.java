/*
 * Shows weather for one city and date, with now, hourly and weekly tabs, a "more" toggle and
 * Fahrenheit/Celsius buttons. onCreate only hides the action bar and calls checkInternet, and all
 * screen setup happens in onInternetConnected. That setup reads the saved unit, takes the city and
 * date from the intent extras, binds views, attaches listeners and builds three request URLs from
 * Global location data and the user, token and device values. It ends by starting
 * WeatherDetailTask, and the hourly and forecast task fields are left unset.
 */
package com.evvira.dashboard;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.Global;
import com.ixrelor.utility.DivumActivity;
import com.ixrelor.utility.FontCache;
import com.brimefen.R;

import java.util.ArrayList;
import java.util.List;

public class WeatherTabs extends DivumActivity {

    // Returns an empty string when the value is not a number.
    public String toFahrenheit(String value) {
        // Examples: "20" gives 20 × 1.8 + 32 = 68 and returns "68"; "12.5" gives 54.5, which
        // Math.round turns into "55".
        String fahrenheitTo = "";
        try {
            float celsius = Float.parseFloat(value);
            float fahrenheit;
            // The product is computed in double and cast back to float before rounding.
            fahrenheit = (float) (celsius * 1.8 + 32);
            fahrenheitTo = "" + Math.round(fahrenheit);
        } catch (Exception ex) {

        }
        return fahrenheitTo;
    }
    @Override
    public void onInternetConnected() {
        super.onInternetConnected();

        // The content view is set here, not in onCreate, so no view field can be used before this
        // callback has run.
        setContentView(R.layout.dashboard_weather_tabs);

        regularTypeface = FontCache.getInstance().getRegularTypeface(this);
        inflater = (LayoutInflater) this.getSystemService(this.LAYOUT_INFLATER_SERVICE);
        // Private preferences file "MCW"; when the "temperature" key is missing, the unit defaults
        // to "fahrenheit".
        prefs = getSharedPreferences("MCW", Context.MODE_PRIVATE);

        temperatureUnit = prefs.getString("temperature", "fahrenheit");
        // Only the exact stored string "celcius" selects Celsius; any other value, including
        // "celsius", is treated as Fahrenheit.
        isCelsius = temperatureUnit.equals("celcius");
        tempDisplay = isCelsius ? "celsius" : "fahrenheit";

        // The launching intent must carry extras, or the next line throws; a missing "cityName" or
        // "date" key leaves that field null.
        Bundle extras = getIntent().getExtras();
        cityName = extras.getString("cityName");
        dateText = extras.getString("date");
        // Keeps a copy of the date as it arrived in the intent, separate from dateText.
        dateBackup = dateText;

        hourlyWeeklyHeader = (LinearLayout) findViewById(R.id.hourly_weekly_header);
        headerTimeView = (TextView) findViewById(R.id.hourly_weekly_header_time);
        headerTempView = (TextView) findViewById(R.id.hourly_weekly_header_temp);

        nowTop = (LinearLayout) findViewById(R.id.now_top);
        nowBottom = (LinearLayout) findViewById(R.id.now_bottom);

        cityNameView = (TextView) findViewById(R.id.txt_city);
        celsiusView = (TextView) findViewById(R.id.celsius);
        descriptionView = (TextView) findViewById(R.id.description);
        weatherImage = (ImageView) findViewById(R.id.weather_img);

        highView = (TextView) findViewById(R.id.high);
        lowView = (TextView) findViewById(R.id.low);

        moreLayout = (RelativeLayout) findViewById(R.id.more_layout);
        moreDetailsView = (TextView) findViewById(R.id.more_details);
        morePlusButton = (ImageButton) findViewById(R.id.more_plus_button);

        nowButton = (ImageButton) findViewById(R.id.now);
        hourButton = (ImageButton) findViewById(R.id.hour);
        weeklyButton = (ImageButton) findViewById(R.id.weekly);

        listView = (ListView) findViewById(R.id.list_view);

        backButton = (ImageView) findViewById(R.id.btn_back);

        fahrenheitButton = (ImageView) findViewById(R.id.btn_faranheit);
        celsiusButton = (ImageView) findViewById(R.id.btn_celcius);


        // The now tab starts as the selected one.
        nowButton.setBackgroundResource(R.drawable.weather_buttons_now_selected);

        // back button

        backButton.setOnClickListener(new CloseClickListener(this));

        //celsius faranheit

        fahrenheitButton.setVisibility(View.VISIBLE);
        // Both unit buttons are shown whatever the current unit is.
        celsiusButton.setVisibility(View.VISIBLE);
        fahrenheitButton.setOnClickListener(new FahrenheitClickListener2(this));
        celsiusButton.setOnClickListener(new CelsiusClickListener2(this));


        // Starts hidden while the now tab is the selected one.
        hourlyWeeklyHeader.setVisibility(View.GONE);


        // tabs

        nowButton.setOnClickListener(new NowTabClickListener(this));
        hourButton.setOnClickListener(new HourTabClickListener(this));
        weeklyButton.setOnClickListener(new ForecastTabClickListener(this));

        // more
        moreLayout.setOnClickListener(new MoreToggleListener(this));

        // urls
        currentUrl = "https://api.weatherhub.example/" + Global.weatherWidgetUrl + "&latitude="
                + Global.latitude + "&longitude=" + Global.longitude + "&user_id="
                + userId + "&access_token=" + token +
                "&date=" + dateText + "&device_id=" + deviceId + "&DeviceType=" + Global.deviceModel +
                "&city=" + Global.cityName + "&city_name=" + Global.cityName;
        // Built from the same Global values as the current-conditions URL, but sends the date as
        // "date_time" instead of "date"; the weekly URL below does the same. Global's location and
        // city are read once, at this point.
        hourlyUrl = "https://api.weatherhub.example/" + Global.weatherHourlyUrl + "&latitude="
                + Global.latitude + "&longitude=" + Global.longitude + "&user_id="
                + userId + "&access_token=" + token +
                "&date_time=" + dateText + "&device_id=" + deviceId + "&DeviceType=" + Global.deviceModel +
                "&city=" + Global.cityName + "&city_name=" + Global.cityName;
        weeklyUrl = "https://api.weatherhub.example/" + Global.weatherForecastUrl + "&latitude="
                + Global.latitude + "&longitude=" + Global.longitude + "&user_id="
                + userId + "&access_token=" + token +
                "&date_time=" + dateText + "&device_id=" + deviceId + "&DeviceType=" + Global.deviceModel +
                "&city=" + Global.cityName + "&city_name=" + Global.cityName;

        // Started last, after every view field and URL is set, since the task receives this
        // activity.
        detailTask = new WeatherDetailTask(this);
        detailTask.execute();
    }

    /**
     * Lists start empty and are filled by the tasks.
     */
    List<AttractionItem> items = new ArrayList<AttractionItem>();
    List<AttractionItem> hourlyList = new ArrayList<AttractionItem>();
    List<AttractionItem> forecastList = new ArrayList<AttractionItem>();
    List moreDetailItems = new ArrayList();
    String cityName = "";
    String dateBackup = "";
    String dateText = "";
    TextView celsiusView;
    TextView headerTimeView;
    TextView headerTempView;
    TextView cityNameView;
    TextView descriptionView;
    TextView highView;
    TextView lowView;
    ImageView weatherImage;
    RelativeLayout moreLayout;
    TextView moreDetailsView;
    ImageButton morePlusButton;
    ImageButton nowButton;
    ImageButton hourButton;
    ImageButton weeklyButton;
    ImageView backButton;
    ImageView fahrenheitButton;
    ImageView celsiusButton;
    LinearLayout nowTop;
    LinearLayout nowBottom;
    LinearLayout hourlyWeeklyHeader;
    ListView listView;

    String currentUrl = "";
    String hourlyUrl = "";
    String weeklyUrl = "";

WeatherDetailTask detailTask;
HourlyWeatherTask hourlyTask;
ForecastWeatherTask forecastTask;
Typeface regularTypeface;
protected SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hidden before the connection check, so the action bar never shows while setup waits for
        // onInternetConnected.
        getSupportActionBar().hide();
        checkInternet();
    }

    int itemCount = 0;
    /**
     * Static and assigned in onInternetConnected, so every instance shares the most recently
     * created inflater.
     */
    private static LayoutInflater inflater = null;

    boolean refreshing = false;
    boolean isCelsius;
    /**
     * Set in onInternetConnected to "celsius" or "fahrenheit" according to isCelsius.
     */
    String tempDisplay = "";
    String temperatureUnit = "";
}
