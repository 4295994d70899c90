/*
 * Checks the weather screens reached from the dashboard's Haze tile and from the city guide. Each
 * test waits for text or adapters that fill after the screen starts, then reads its views. Tapping
 * the Celsius button turns 89° into 32°. In the second test, that choice is made on one
 * WeatherTabs screen and is expected again on a new one, whose hourly and weekly lists are swapped
 * into the same ListView.
 */
package com.evvira.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brimefen.CityGuideTest;
import com.brimefen.R;

import org.junit.Test;

import testing.AppTestCase;

/** The weather screens: now, by the hour and the week, in both units. */
public class WeatherTest extends AppTestCase {

	@Test
	public void tabsShowTheWeatherAndADayOpensHourByHour() {
		DashboardActivity dashboard = DashboardActivityTest.open();
		DashboardActivityTest.tile(dashboard, "Haze").performClick();
		WeatherTabs tabs = next(dashboard, WeatherTabs.class);
		TextView now = (TextView) tabs.findViewById(R.id.celsius);
		// The temperature fills only once the weather has loaded, so empty text means the screen
		// is not ready yet.
		waitUntil(() -> now.getText().length() > 0);
		assertEquals("Haze", ((TextView) tabs.findViewById(R.id.description)).getText().toString());
		assertEquals("89°", now.getText().toString());
		// 89 °F is (89 - 32) × 5 / 9 ≈ 31.7 °C, which the screen shows as 32°; the high switches
		// unit along with it.
		tabs.findViewById(R.id.btn_celcius).performClick();
		assertEquals("32°", now.getText().toString());
		assertEquals("36°", ((TextView) tabs.findViewById(R.id.high)).getText().toString());

		tabs.findViewById(R.id.weekly).performClick();
		ListView days = (ListView) tabs.findViewById(R.id.list_view);
		waitUntil(() -> days.getAdapter() != null);
		assertEquals(3, days.getAdapter().getCount());
		// a second tap loads the week again in place of the first
		tabs.findViewById(R.id.weekly).performClick();
		waitUntil(() -> days.getAdapter() != null);
		// Still three days, so the second load replaces the rows rather than adding to them.
		assertEquals(3, days.getAdapter().getCount());
		// Position 2 is the third and last of the three days.
		days.performItemClick(null, 2, 2);
		Weather day = next(tabs, Weather.class);
		TextView description = (TextView) day.findViewById(R.id.txt_desc);
		waitUntil(() -> description.getText().length() > 0);
		assertEquals("Haze", description.getText().toString());
		assertEquals("NewDelhi", ((TextView) day.findViewById(R.id.txt_city)).getText().toString());
	}

	@Test
	public void byTheHourAndTheWeekInTheUnitSavedBefore() {
		DashboardActivity dashboard = CityGuideTest.dashboard();
		DashboardActivityTest.tile(dashboard, "Haze").performClick();
		WeatherTabs saved = next(dashboard, WeatherTabs.class);
		waitUntil(() -> ((TextView) saved.findViewById(R.id.celsius)).getText().length() > 0);
		// This switch to Celsius is what the next WeatherTabs screen is expected to keep; the
		// first screen is left open.
		saved.findViewById(R.id.btn_celcius).performClick();

		DashboardActivityTest.tile(dashboard, "Haze").performClick();
		WeatherTabs tabs = next(dashboard, WeatherTabs.class);
		ListView list = (ListView) tabs.findViewById(R.id.list_view);
		// The button field stays null until the screen sets it, so the test waits before clicking.
		waitUntil(() -> tabs.hourButton != null);
		tabs.hourButton.performClick();
		waitUntil(() -> list.getAdapter() instanceof HourlyWeatherAdapter);
		// the hours in place of the weather now
		assertTrue(rowShown(list) && !tabs.findViewById(R.id.celsius).isShown());
		assertEquals("9 AM", text(list, 0, R.id.txt_hourly_time));
		assertTrue(text(list, 0, R.id.txt_hourly_date).endsWith(" 9:00:00 AM"));
		ListAdapter first = list.getAdapter();
		tabs.hourButton.performClick();
		// Waiting for a different adapter object shows that the second tap really reloaded, and
		// the count must match the first load.
		waitUntil(() -> list.getAdapter() != first && list.getAdapter() instanceof HourlyWeatherAdapter);
		assertEquals(first.getCount(), list.getAdapter().getCount());
		tabs.weeklyButton.performClick();
		waitUntil(() -> list.getAdapter() instanceof WeeklyWeatherAdapter);
		// Weekly rows show high/low, and 36° is the Celsius high seen in the first test, so the
		// saved unit holds here too.
		assertEquals("36°/24°", text(list, 0, R.id.txt_weekly_temp));
	}

	@Test
	public void weatherDetailsShowNowAndTheHours() {
		// The city guide's What's On tile, then its Weather tile.
		WeatherActivity weather = CityGuideTest.open(2, 5, WeatherActivity.class);
		TextView celsius = (TextView) weather.findViewById(R.id.temperature_cls);
		waitUntil(() -> celsius.getText().length() > 0);
		// Unlike WeatherTabs, this screen shows one decimal place.
		assertEquals("31.6°", celsius.getText().toString());
		assertEquals("NW", ((TextView) weather.findViewById(R.id.winddirection)).getText().toString());
		// A description shorter than ten letters still lets the views after it fill.
		assertEquals("38", ((TextView) weather.findViewById(R.id.humidity)).getText().toString());
		ListView hours = (ListView) weather.findViewById(R.id.list_view);
		waitUntil(() -> hours.getAdapter() != null);
		assertEquals(4, hours.getAdapter().getCount());
		assertEquals("35°", ((TextView) hours.getAdapter().getView(2, null, hours).findViewById(R.id.txt_hourly_temp_cls)).getText().toString());
	}
}
