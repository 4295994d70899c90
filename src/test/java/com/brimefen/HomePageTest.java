/*
 * Drives the home page and the common landing page under Robolectric by clicking their views. It
 * checks the text they show, their toasts, and the screen and extras each click starts. The home
 * tests write the city to the "MCW" shared preferences before building the page, which then reads
 * it.
 */
package com.brimefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evvira.dashboard.DashboardActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testing.AppTestCase;

/** HomePage and Common_landingpage: nothing in the app starts them, so they are built here. */
public class HomePageTest extends AppTestCase {

	@Test
	public void homePageShowsTheCityAndOpensGuideDashboardCitiesAndLogin() {
		// The city must be stored before setup(); the label shows it upper-cased ("NewDelhi"
		// becomes "NEWDELHI") and the search hint shows it as stored.
		RuntimeEnvironment.getApplication().getSharedPreferences("MCW", 0).edit().putString("city_name", "NewDelhi").commit();
		HomePage home = Robolectric.buildActivity(HomePage.class).setup().get();
		assertEquals("NEWDELHI", ((TextView) home.findViewById(R.id.txtChangeCity)).getText().toString());
		assertEquals("Search NewDelhi", ((EditText) home.findViewById(R.id.edit_search)).getHint().toString());
		// btn_search hides the inner top layout and btn_searchInner shows it again, so the pair is
		// checked as a toggle.
		home.findViewById(R.id.btn_search).performClick();
		assertEquals(View.GONE, home.findViewById(R.id.topLayInner).getVisibility());
		home.findViewById(R.id.btn_searchInner).performClick();
		assertEquals(View.VISIBLE, home.findViewById(R.id.topLayInner).getVisibility());

		// Each navigation click is checked against the screen class it must start before the next
		// click is made.
		home.findViewById(R.id.btnCityGuide).performClick();
		next(home, CityGuide.class);
		home.findViewById(R.id.btnDashBoard).performClick();
		next(home, DashboardActivity.class);
		home.findViewById(R.id.layChangeCity).performClick();
		next(home, Citychange.class);
		// Item 0 of the options menu leads to the login page.
		shadowOf(home).clickMenuItem(0);
		next(home, LoginPage.class);
	}

	@Test
	public void homePageOutlivesARotation() {
		// recreate() tears the activity down and rebuilds it as a configuration change does; the
		// guide button must still be shown afterwards.
		HomePage home = Robolectric.buildActivity(HomePage.class).setup().recreate().get();
		assertTrue(shown(home.findViewById(R.id.btnCityGuide)));
	}

	@Test
	public void homeSearchNeedsAKeywordOrAPlace() {
		HomePage home = Robolectric.buildActivity(HomePage.class).setup().get();
		EditText near = home.findViewById(R.id.edit_near);
		// With both the keyword and near fields empty, a search action only toasts and starts
		// nothing.
		near.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals("Enter some values to search.", ShadowToast.getTextOfLatestToast());
		near.setText("Khan Market");
		near.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// The intent is only peeked, which leaves it in place, so its extras can still be read
		// after next() has checked the screen.
		Intent search = shadowOf(home).peekNextStartedActivity();
		next(home, SearchListingPage.class);
		assertEquals("Khan Market", search.getStringExtra("near"));

		EditText keyword = home.findViewById(R.id.edit_search);
		keyword.setText("pizza");
		// The near text travels as the "near" extra and the keyword text as "key".
		keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		search = shadowOf(home).peekNextStartedActivity();
		next(home, SearchListingPage.class);
		assertEquals("pizza", search.getStringExtra("key"));
	}

	@Test
	public void landingPageListsItsEntriesAndOpensMapsOrTheGuide() {
		// The extras are parallel arrays: icon_url[i] goes with title[i], and the "Maps" flag
		// makes a row open the in-app web view.
		Intent intent = new Intent();
		intent.putExtra("icon_url", new String[] {"http://maps.transit.example/transit_maps/delhi/delhi-metro-map.pdf", "http://maps.transit.example/transit_maps/delhi/bus-map.pdf"});
		intent.putExtra("title", new String[] {"Metro", "Buses"});
		intent.putExtra("listtitle", "MAPS");
		intent.putExtra("Maps", true);
		Common_landingpage landing = Robolectric.buildActivity(Common_landingpage.class, intent).setup().get();
		assertEquals("MAPS", ((TextView) landing.findViewById(R.id.listheader)).getText().toString());
		ListView list = landing.getListView();
		assertEquals(2, list.getAdapter().getCount());
		assertTrue(rowShown(list));
		assertEquals("Buses", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.city_name)).getText().toString());
		// Position 1 is the second entry, so its URL and title become the "url" and "heading"
		// extras.
		list.performItemClick(null, 1, 1);
		Intent map = shadowOf(landing).peekNextStartedActivity();
		next(landing, DivumWebView.class);
		assertEquals("http://maps.transit.example/transit_maps/delhi/bus-map.pdf", map.getStringExtra("url"));
		assertEquals("Buses", map.getStringExtra("heading"));
		// The home button leads to the city guide.
		landing.findViewById(R.id.home).performClick();
		next(landing, CityGuide.class);
	}
}
