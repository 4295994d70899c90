/*
 * Renders one row per day of a weekly forecast, reading weather data out of AttractionItem fields.
 * The icon URL comes from the username, the day text from the rank, the high from the distance,
 * the low from the stashed value, precipitation from the time-ago text and a description from the
 * second image URL. Temperatures are shown as high/low, in Celsius or converted to Fahrenheit
 * depending on the unit string given to the constructor.
 */
package com.evvira.dashboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.utility.FontCache;
import com.brimefen.MainApp;
import com.brimefen.R;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public class WeeklyWeatherAdapter extends BaseAdapter {

	String adapterTag = "adapterWeatherWeekly";
	Activity activity;
	/**
	 * Static, so each new adapter replaces the inflater for every instance.
	 */
	private static LayoutInflater inflater = null;
	private List items;
	ArrayList entries = new ArrayList();
	ArrayList extras = new ArrayList();
	/**
	 * Only the exact, case-sensitive text "celsius" selects Celsius in getView; any other value,
	 * including an empty one, shows Fahrenheit.
	 */
	String temperatureUnit = "";
	/**
	 * Set once from items.size(), so later list changes are not counted.
	 */
	int count = 0;
	Typeface typeface;

	public WeeklyWeatherAdapter(Activity a, List weeklyItems, String unit) {
		items = weeklyItems;
		inflater = (LayoutInflater) a
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		typeface = FontCache.getInstance().getRegularTypeface(a);
		count = items.size();
		activity = a;
		temperatureUnit = unit;

	}

	/**
	 * Applies F = C × 1.8 + 32 and rounds, so "10" gives "50" and "-40" gives "-40". Null or
	 * non-numeric text yields an empty string.
	 */
	public String toFahrenheit(String celsius) {

		String f = "";
		double c = 0;
		try {

			c = Float.parseFloat(celsius) * 1.8 + 32.0;
			f = "" + (Math.round((float) c));

		} catch (Exception e) {
		}
		return f;
	}

	/**
	 * Rounds half up with Math.round, so "12.6" gives "13" and "-2.5" gives "-2". Null or
	 * non-numeric text gives an empty string.
	 */
	private String roundTemp(String celsius) {
		try {
			return "" + Math.round(Float.parseFloat(celsius));
		} catch (Exception e) {
			return "";
		}
	}

	public int getCount() {

		return count;

	}

	public Object getItem(int position) {

		return position;

	}

	public long getItemId(int position) {

		return position;

	}

	public View getView(final int position, View pView, ViewGroup parent) {

		final WeeklyViewHolder holder;
		View vi = inflater.inflate(R.layout.row_weather_weekly, null);
		holder = new WeeklyViewHolder(this);
		holder.mainLayout = (RelativeLayout) vi.findViewById(R.id.mainlayout);
		holder.timeView = (TextView) vi.findViewById(R.id.txt_weekly_time);
		holder.timeView.setTypeface(typeface);
		holder.tempView = (TextView) vi.findViewById(R.id.txt_weekly_temp);
		holder.tempView.setTypeface(typeface);
		holder.precipView = (TextView) vi
				.findViewById(R.id.txt_weekly_precip);
		holder.precipView.setTypeface(typeface);
		holder.descView = (TextView) vi.findViewById(R.id.txt_weekly_desc);
		holder.descView.setTypeface(typeface);
		holder.iconView = (ImageView) vi.findViewById(R.id.txt_weekly_image);

		vi.setTag(holder);

		// weather rows reuse the list item's general-purpose fields
		holder.iconView.setTag(((AttractionItem) items.get(position))
				.getUsername());

		ImageLoader.getInstance().displayImage(((AttractionItem) items.get(position)).getUsername(),
				holder.iconView, MainApp.thumbOptions);

		holder.timeView.setText("" + ((AttractionItem) items.get(position))
				.getRank());

		if (temperatureUnit.equals("celsius")) {
			
			// Like the Fahrenheit branch, a null or non-numeric high or low here shows as an
			// empty string.
			String highTemp = roundTemp(((AttractionItem) items
				.get(position)).getDistance());
			String lowTemp = roundTemp(((AttractionItem) items
				.get(position)).getStashed());
			
			// A row with high "21.4" and low "12.5" shows "21°/13°".
			holder.tempView.setText(highTemp + "°/"
				+ lowTemp  + "°");
			
		} else {
		
			holder.tempView.setText(toFahrenheit(((AttractionItem) items
				.get(position)).getDistance()) + "°/"
				+ toFahrenheit(((AttractionItem) items.get(position))
				.getStashed()) + "°");
		
		}

		// The precipitation text is shown as given with a percent sign added, so a null value
		// shows as "null%".
		holder.precipView.setText(
				((AttractionItem) items.get(position)).getTimeAgo()
						+ "%");
		holder.descView.setText(""
				+ ((AttractionItem) items.get(position)).getImageUrl2());

		return vi;
	}

};
