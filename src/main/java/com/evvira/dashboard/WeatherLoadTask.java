/*
 * Loads the hourly forecast for the Weather screen's chosen date and rebuilds its horizontal time
 * strip. In the background it fetches forecastUrl and reads content.item.hour; when that array is
 * non-empty, forecastItems is refilled with one AttractionItem per hour. On the UI thread it shows
 * the first hour's temperature in the current unit, its description and its icon. It then inflates
 * one tappable slot per hour, each tagged with its index for TimeSlotClickListener. scrollPosition
 * carries the hour count from the background step to the UI step.
 */
package com.evvira.dashboard;

import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;
import com.brimefen.MainApp;
import com.brimefen.R;

import org.json.JSONObject;

class WeatherLoadTask extends AsyncTask<Void, Void, Void> {
	final Weather weather;

	WeatherLoadTask(Weather weather) {
		this.weather = weather;
	}

	@Override
	protected void onPreExecute() {
		weather.showProgress("Loading");
		super.onPreExecute();
	}

	@Override
	protected Void doInBackground(Void... params) {
		return loadHourlyForecast(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		showHourlyForecast(result);
	}

	protected Void loadHourlyForecast(Void... noparam) {
		try {
			// Reset first so a failed fetch builds no slots. Older forecastItems may still fill
			// the summary text.
			weather.scrollPosition = 0;
			
			JsonFetcher fetcher = new JsonFetcher(weather.forecastUrl);
			JSONObject forecastObject = fetcher.fetch();

			weather.forecastArray = forecastObject.getJSONObject("content").getJSONObject("item").getJSONArray("hour");
			
			try {
				// scrollPosition is reused as the hour count, e.g. 24 hours gives 24 slots.
				weather.scrollPosition = weather.forecastArray.length();
			} catch (Exception ex) {}

			// Old items are cleared only when the new reply has hours, so an empty reply keeps the
			// previous forecast data.
			if (weather.scrollPosition > 0) {
				weather.forecastItems.clear();

				for (int i = 0; i < weather.forecastArray.length(); i++) {
					JSONObject item = (JSONObject) weather.forecastArray.get(i);

					AttractionItem weatherItem = new AttractionItem();
					weatherItem.setHeader(Global.getHtmlText(item, "weekday"));
					weatherItem.setSecondary(Global.getHtmlText(item, "temperature"));
					weatherItem.setDescription(Global.getHtmlText(item, "description"));
					weatherItem.setImageUrl(Global.getHtmlText(item, "icon_url"));

					weather.forecastItems.add(weatherItem);
				}
			}
		} catch (Exception e) {
		}
		return null;
	}

	protected void showHourlyForecast(Void noparam) {
		try {
			weather.hideProgress();

			if (weather.forecastItems != null && weather.forecastItems.size() > 0) {
					if (!weather.celsiusMode)
						weather.tempText.setText(weather.toFahrenheit(((AttractionItem)weather.forecastItems.get(0)).getTemperature()) + "\u00B0");
					else
						weather.tempText.setText(Math.round(Float.parseFloat(((AttractionItem)weather.forecastItems.get(0)).getTemperature())) + "\u00B0");

					weather.descText.setText(((AttractionItem)weather.forecastItems.get(0)).getDescription());
					weather.tempIcon.setTag(((AttractionItem)weather.forecastItems.get(0)).getIconUrl());
			        ImageLoader.getInstance().displayImage(((AttractionItem)weather.forecastItems.get(0)).getIconUrl(), weather.tempIcon,MainApp.thumbOptions);
					
					// The strip scrolls back to its start and drops its old slots before new ones
					// are added.
					weather.timeScroll.scrollTo(0, 0);
					weather.timeLayout.removeAllViewsInLayout();
					
					for (int i = 0; i < weather.scrollPosition; i++) {
						View view = new View(weather);
						final TimeSlotHolder holder = new TimeSlotHolder(weather);
						// Weather.inflater is a static field, so it must be set before this runs.
						view = Weather.inflater.inflate(R.layout.inflate_time,  null, false);
						holder.icon = (ImageView) view.findViewById(R.id.img_time);
						holder.label = (TextView) view.findViewById(R.id.txt_time);
						holder.label.setTypeface(weather.regularTypeface);
						// When the chosen date equals dateString the 12-hour labels are used,
						// otherwise the 24-hour ones. Both arrays need at least scrollPosition
						// entries, or the loop throws into the empty catch and leaves a partial
						// strip.
						if(weather.dateString.equals(weather.selectedDate))
							holder.label.setText(weather.hours12[i]);
						else
							holder.label.setText(weather.hours24[i]);
						holder.icon.setTag(((AttractionItem)weather.forecastItems.get(i)).getIconUrl());
						ImageLoader.getInstance().displayImage(((AttractionItem)weather.forecastItems.get(i)).getIconUrl(), holder.icon,MainApp.thumbOptions);
						// The tag is the index as a string, e.g. "5", which TimeSlotClickListener
						// parses back to pick the hour.
						view.setTag(i + "");
						// Each slot gets its own listener bound to this task, through which it
						// reaches the Weather screen.
						view.setOnClickListener(new TimeSlotClickListener(this));
						weather.timeLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.FILL_PARENT));
					}
			}
		} catch (Exception e) {
		}
		super.onPostExecute(noparam);
	}
}
