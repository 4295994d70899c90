package com.brimefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.evvira.dashboard.DashboardActivity;

import flip.Tile;
import testing.AppTestCase;

public class CityGuideTest extends AppTestCase {

	/** The city guide as the app opens it: from the splash, once the status is read. */
	public static CityGuide guide() {
		// The guide is reached the way the app reaches it, through the splash screen.
		return next(Robolectric.buildActivity(SplashScreen.class).setup().get(), CityGuide.class);
	}

	public static Tile tile(CityGuide guide, int cell) {
		// The 3x3 grid is three row layouts; cell 5 is in cont2 (5 / 3 = 1) as its third child (5
		// % 3 = 2). Only cells 0 to 8 exist.
		int[] rows = {R.id.cont1, R.id.cont2, R.id.cont3};
		return (Tile) ((LinearLayout) guide.findViewById(rows[cell / 3])).getChildAt(cell % 3);
	}

	/** Saves a city as the city list does when the user picks it (the guide resets to Delhi without the abbreviation). */
	public static void pick(String city, String abbreviation) {
		// commit writes synchronously, so the values are stored before the next screen reads them.
		RuntimeEnvironment.getApplication().getSharedPreferences("MCW", 0).edit().putString("city_name", city)
				.putString("city_abbreviation", abbreviation).commit();
	}

	/** The guide after a tap on a top tile and then on one of its second level cells. */
	public static CityGuide tap(int top, int cell) {
		CityGuide guide = guide();
		// The first tap turns the grid into that tile's second level; the second tap opens a cell
		// of it.
		tile(guide, top).performClick();
		tile(guide, cell).performClick();
		return guide;
	}

	/** The dashboard as a new user reaches it: the right promo code in the guide's slide menu. */
	public static DashboardActivity dashboard() {
		CityGuide guide = guide();
		enterPromoCode(guide, "DELHIFOOD");
		// The welcome dialog's OK confirms the code and moves on to the dashboard.
		ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
		return next(guide, DashboardActivity.class);
	}

	/** The screen that a second level cell of a top tile opens. */
	public static <T extends Activity> T open(int top, int cell, Class<T> expected) {
		return next(tap(top, cell), expected);
	}

	@Test
	public void eachTileOpensItsCategoriesScreens() throws Exception {
		// For each top tile of the 3x3 grid (Delhi), the screens its second level cells open, in cell order
		// (Delhi's metro map is a web page of the map).
		String[][] opened = {
				{"ListingPage", "ListingPage", "SubCategoryPage"},
				{"ListingPage", "ListingPage", "ListingPage"},
				{"MovieList", "EventListingPage", "News", "DivumWebView", "WeatherActivity"},
				{"SubCategoryPage", "ListingPage", "ListingPage", "SubCategoryPage", "SubCategoryPage", "ListingPage"},
				{"SubCategoryPage", "NearByStopList", "AllStops", "DivumWebView"},
				{"TimesDealActivity", "ListingPage", "SubCategoryPage"},
				{"ListingPage", "ListingPage", "ListingPage", "ListingPage"},
				{"SubCategoryPage", "ListingPage", "SubCategoryPage", "SubCategoryPage", "ListingPage", "SubCategoryPage", "SubCategoryPage", "ListingPage"},
				{"TourPackages", "ListingPage", "ListingPage", "ListingPageAirport"},
		};
		// A user who picked Delhi in the city list.
		RuntimeEnvironment.getApplication().getSharedPreferences("MCW", 0).edit().putString("city_name", "NewDelhi")
				.putString("city_abbreviation", "DEL").putString("city_id", "49").commit();
		CityGuide guide = guide();
		for (int top = 0; top < 9; top++) {
			tile(guide, top).performClick();
			List<String> started = new ArrayList<>();
			for (int cell = 0; cell < 9; cell++) {
				// The top tile's own cell is skipped; of the other eight, cells that start nothing
				// add no entry, so each row of opened lists only those that do.
				if (cell == top) {
					continue;
				}
				tile(guide, cell).performClick();
				Intent intent = shadowOf(guide).getNextStartedActivity();
				if (intent != null) {
					// Keeps only the simple class name, e.g. "com.brimefen.ListingPage" becomes
					// "ListingPage".
					started.add(intent.getComponent().getShortClassName().replaceAll(".*\\.", ""));
					// Each opened screen is also built so that its own setup runs; the instance
					// itself is not kept.
					Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
							.asSubclass(Activity.class), intent).setup();
					waitUntil(() -> true);
				}
			}
			assertEquals("tile " + top, Arrays.asList(opened[top]), started);
			// Back must return the grid to its top level before the next top tile can be tapped.
			guide.findViewById(R.id.btn_back).performClick();
			assertEquals(false, tile(guide, top).isSecondLevel());
		}
	}

	@Test
	public void slideMenuAndHeaderOpenTheirScreens() throws Exception {
		CityGuide guide = guide();
		// The menu is opened first, so its entries are shown and can be clicked.
		guide.getSlidingMenu().showMenu();
		assertTrue(guide.findViewById(R.id.menu_search).isShown());
		int[] entries = {R.id.menu_search, R.id.menu_mystuff, R.id.menu_location, R.id.menu_cityguide, R.id.btn_change_city};
		Class<?>[] opened = {SearchListingPage.class, com.brimefen.mystuff.MyStuff.class, com.brimefen.settings.NewLocationSetting.class, CityGuide.class, Citychange.class};
		for (int i = 0; i < entries.length; i++) {
			guide.findViewById(entries[i]).performClick();
			// Each entry must start exactly the listed class, including the guide's own entry
			// starting CityGuide again.
			Intent intent = shadowOf(guide).getNextStartedActivity();
			assertEquals(opened[i].getName(), intent.getComponent().getClassName());
			Robolectric.buildActivity(opened[i].asSubclass(Activity.class), intent).setup();
			waitUntil(() -> true);
		}
	}

	@Test
	public void promoCodeIsCheckedAndOpensTheDashboard() {
		CityGuide guide = guide();
		// A code of only spaces counts as empty: a toast asks for a code and no dialog follows.
		enterPromoCode(guide, "  ");
		assertEquals("Please enter your access code", ShadowToast.getTextOfLatestToast());
		enterPromoCode(guide, "NOSUCHCODE");
		assertEquals("Wrong Promo Code.", ((TextView) ShadowDialog.getLatestDialog()
				.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
		enterPromoCode(guide, "DELHIFOOD");
		Dialog welcome = ShadowDialog.getLatestDialog();
		assertEquals("Welcome to Delhi Food Club!", ((TextView) welcome.findViewById(R.id.txt1)).getText().toString());
		welcome.findViewById(R.id.ok).performClick();
		assertEquals("delhi-food-club", guide.prefs.getString("community_key", ""));
		next(guide, DashboardActivity.class);
		assertTrue(guide.isFinishing());
	}

	static void enterPromoCode(CityGuide guide, String code) {
		guide.findViewById(R.id.menu_promo).performClick();
		AlertDialog dialog = answerDialog(code);
		// && binds tighter than ||: a blank code waits for nothing; otherwise the wait lasts until
		// a dialog newer than the entry dialog is shown that is not a progress dialog.
		waitUntil(() -> code.trim().isEmpty() || ShadowDialog.getLatestDialog() != dialog
				&& !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
	}
}
