/*
 * Renders one row per hourly forecast entry, reading weather data out of AttractionItem fields:
 * the icon URL from the title, the hour text from the rank, the Celsius temperature from the
 * stashed value and a date string from the username. Each getView call inflates a new row, fills a
 * HourlyViewHolder and stores it as the row's tag. Fahrenheit comes from the same stashed value
 * through toFahrenheit, so both units are shown side by side.
 */
package com.evvira.dashboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.format.Time;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

@SuppressWarnings("all")
public class HourlyWeatherAdapter extends BaseAdapter {

	String adapterTag = "adapterAddmore";
	Activity activity;
	/**
	 * Static, so each new adapter replaces the inflater seen by every instance.
	 */
	private static LayoutInflater inflater = null;
	private List items;
	ArrayList entries = new ArrayList();
	ArrayList extras = new ArrayList();
	String unit = "";
	/**
	 * Taken from items.size() once in the constructor; entries added or removed later are not
	 * counted.
	 */
	int count = 0;
	Typeface typeface;

	public HourlyWeatherAdapter(Activity a, List hourlyItems, String tempDisplay) {
		items = hourlyItems;
		inflater = (LayoutInflater) a
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		typeface = FontCache.getInstance().getRegularTypeface(a);
		count = items.size();
		activity = a;
		unit = tempDisplay;
	}

	/**
	 * Parses the Celsius text, applies F = C × 1.8 + 32 and rounds the result. For example, "25"
	 * gives 77.0 and then "77", and "-3.5" gives 25.7 and then "26". Null or non-numeric input
	 * returns an empty string.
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

		final HourlyViewHolder holder;
		View vi = inflater.inflate(R.layout.row_weather_hourly, null);
		holder = new HourlyViewHolder(this);
		holder.mainLayout = (RelativeLayout) vi.findViewById(R.id.mainlayout);
		holder.timeView = (TextView) vi.findViewById(R.id.txt_hourly_time);
		holder.timeView.setTypeface(typeface);
		holder.celsiusView = (TextView) vi
				.findViewById(R.id.txt_hourly_temp_cls);
		holder.celsiusView.setTypeface(typeface);
		holder.dateView = (TextView) vi.findViewById(R.id.txt_hourly_date);
		holder.dateView.setTypeface(typeface);
		holder.fahrenheitView = (TextView) vi
				.findViewById(R.id.txt_hourly_temp_frn);
		holder.fahrenheitView.setTypeface(typeface);
		holder.iconView = (ImageView) vi.findViewById(R.id.txt_hourly_image);

		vi.setTag(holder);

		// weather rows reuse the list item's general-purpose fields
		holder.iconView.setTag(((AttractionItem) items.get(position))
				.getTitle());

		ImageLoader.getInstance().displayImage(((AttractionItem) items.get(position)).getTitle(),
				holder.iconView, MainApp.thumbOptions);

		System.out.println("=MCW SKY===="
				+ ((AttractionItem) items.get(position)).getRank());
		System.out.println("=MCW Icon===="
				+ ((AttractionItem) items.get(position)).getTitle());
		System.out.println("=MCW Temp===="
				+ ((AttractionItem) items.get(position)).getStashed());

		holder.timeView.setText("" + ((AttractionItem) items.get(position))
				.getRank());

		holder.celsiusView
				.setText(((AttractionItem) items.get(position))
						.getStashed() + "°");

		// Unparsable input shows just "°" here, because toFahrenheit returns an empty string.
		holder.fahrenheitView.setText(toFahrenheit(((AttractionItem) items
				.get(position)).getStashed()) + "°");

		// Expects text of the form month/day/four-digit year, then h:mm and an AM/PM marker, and
		// the marker is matched in the default locale.
		SimpleDateFormat formatter = new SimpleDateFormat("M/d/yyyy h:mm a");

		Date value = null;
		try {
			// If parsing fails, value stays null and the date text is left empty.
			value = formatter.parse(((AttractionItem) items.get(position))
					.getUsername());

		} catch (ParseException e) {
			e.printStackTrace();
		}

		formatter.setTimeZone(TimeZone.getTimeZone(Time.getCurrentTimezone()));

		// toLocaleString formats the parsed instant in the device's locale and default time zone.
		holder.dateView.setText(value != null ? value.toLocaleString() : "");

		return vi;
	}

};
