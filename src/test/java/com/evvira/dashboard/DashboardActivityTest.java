/*
 * Tests the dashboard activity: open() writes a city into the "MCW" preferences and builds the
 * activity from an intent with FLAG_ACTIVITY_NO_ANIMATION. Views are located by their text: find
 * walks the decor view depth first, tile waits for a text and climbs to the nearest ancestor with
 * a click listener, and cameraLink and text read parts of a tile. Tests check each widget's data
 * and the screen each tile opens, the resident question and first-run hints, codes typed through
 * enterCode, a community's channel tiles, and a city change handed back as an activity result.
 */
package com.evvira.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brimefen.CityGuideTest;
import com.brimefen.Citychange;
import com.brimefen.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import stubserver.StubServer;

import testing.AppTestCase;

/** The dashboard as CityGuide opens it: its widgets' tiles from the stand-in server, its dialogs and menu. */
public class DashboardActivityTest extends AppTestCase {

	/** The dashboard from the intent that CityGuide's openDashboard gives, in the city that the start chose. */
	public static DashboardActivity open() {
		// The city is written before the activity is built, and commit writes synchronously,
		// unlike apply.
		RuntimeEnvironment.getApplication().getSharedPreferences("MCW", 0).edit().putString("city_name", "NewDelhi").putString("city_id", "49").commit();
		Intent intent = new Intent().setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION).setClass(RuntimeEnvironment.getApplication(), DashboardActivity.class);
		return Robolectric.buildActivity(DashboardActivity.class, intent).setup().get();
	}

	/** The view showing the text, searched through the screen. */
	static View find(View view, String text) {
		// Pre-order, depth first: the view itself is tested before its children, and the first
		// match in child order wins. Matching is exact equality of the whole text; null means no
		// view on screen shows it.
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	static EditText editText(View view) {
		if (view instanceof EditText) {
			return (EditText) view;
		}
		// The instanceof check in the loop condition ends the search at once for a view that is
		// neither an EditText nor a group; the first EditText found depth first is returned, else
		// null.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			EditText found = editText(((ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Waits for the tile showing the text and gives the view of it that takes the tap. */
	public static View tile(DashboardActivity dashboard, String text) {
		View root = dashboard.getWindow().getDecorView();
		// The lambda's result is not kept, so the view is looked up again after the wait.
		waitUntil(() -> find(root, text) != null);
		View tile = find(root, text);
		// Precondition: the text view or one of its ancestors has a click listener; the climb
		// stops at the first one, so a tile is reached through any text inside it.
		while (!tile.hasOnClickListeners()) {
			tile = (View) tile.getParent();
		}
		return tile;
	}

	/** The camera tile's link, once the tile shows the camera: the tile's one part that takes the tap. */
	static View cameraLink(DashboardActivity dashboard, String camera) {
		View root = dashboard.getWindow().getDecorView();
		waitUntil(() -> find(root, camera) != null);
		// The link is a sibling of the camera name, found under the name's parent.
		return ((View) find(root, camera).getParent()).findViewById(R.id.txt_camera_ck);
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	@Test
	public void aTrendingPlaceWithNoRankYetIsShownWithTheOthers() {
		// The fourth trending place loses its rank; remove returns the removed element so finally
		// can put it back for later tests.
		JsonObject place = StubServer.data("dashboard").getAsJsonArray("trending").get(3).getAsJsonObject();
		JsonElement rank = place.remove("rank");
		try {
			View trending = tile(open(), "Dilli Haat");
			// Four rows, so the place without a rank is listed with the others.
			assertEquals(4, ((ViewGroup) trending).getChildCount());
		} finally {
			place.add("rank", rank);
		}
	}

	@Test
	public void widgetsShowTheirDataAndEachTileOpensItsScreen() {
		DashboardActivity dashboard = open();
		View weather = tile(dashboard, "Haze");
		assertTrue(shown(weather));
		assertEquals("89°", text(weather, R.id.txt_temp));
		assertEquals("HI:97°", text(weather, R.id.txt_temp_high));
		View gas = tile(dashboard, "Regular");
		assertEquals("$94.72", text(gas, R.id.txt_price1));
		assertEquals("$94.80", text(gas, R.id.txt_price3));
		View trending = tile(dashboard, "Khan Market");
		// The tile is found by one place's text, then read by child index: child 1 is the second
		// row.
		assertEquals("Hauz Khas Village", text(((ViewGroup) trending).getChildAt(1), R.id.title));
		View dining = tile(dashboard, "Best butter chicken");
		assertEquals("Chaat in Chandni Chowk", text(((ViewGroup) dining).getChildAt(1), R.id.title));
		View attractions = tile(dashboard, "Red Fort");
		assertEquals(3, ((ViewGroup) attractions).getChildCount());

		// Taps follow one another on the same dashboard; each next call takes the screen that tap
		// started.
		weather.performClick();
		assertEquals("NewDelhi", next(dashboard, WeatherTabs.class).getIntent().getStringExtra("cityName"));
		cameraLink(dashboard, "ITO Crossing").performClick();
		assertTrue(next(dashboard, TrafficCamera.class).getIntent().getBooleanExtra("Designated", false));
		gas.performClick();
		next(dashboard, GasPrices.class);
		trending.performClick();
		next(dashboard, TrendingList.class);
		dining.performClick();
		next(dashboard, DiningList.class);
		attractions.performClick();
		next(dashboard, AttractionsList.class);
	}

	@Test
	public void residentQuestionAndAccessCodeJoinACommunity() {
		DashboardActivity dashboard = open();
		SharedPreferences prefs = dashboard.getSharedPreferences("MCW", 0);
		// The menu button stays disabled until the resident question is answered.
		assertFalse(dashboard.findViewById(R.id.btn_menu).isEnabled());
		dashboard.findViewById(R.id.btn_yes).performClick();
		assertTrue(prefs.getBoolean("resident", false));
		assertEquals(View.GONE, dashboard.findViewById(R.id.resident_question).getVisibility());
		assertEquals(View.VISIBLE, dashboard.findViewById(R.id.first_run_hints).getVisibility());
		// The hints show for the first run only, for about three seconds.
		waitUntil(() -> dashboard.findViewById(R.id.first_run_hints).getVisibility() == View.GONE);
		// getBoolean defaults to true here, so the assertion fails unless the flag was actually
		// stored as false.
		assertFalse(prefs.getBoolean("firsRun", true));

		// A code of one space gets the empty-code message, so the input is judged after blanks are
		// removed.
		enterCode(dashboard, R.id.menu_access_code, " ");
		waitUntil(() -> ShadowToast.getLatestToast() != null);
		assertEquals("Please enter your access code", ShadowToast.getTextOfLatestToast());
		enterCode(dashboard, R.id.menu_promo, "NOSUCHCODE");
		waitUntil(() -> ShadowToast.getLatestToast() != null);
		assertEquals("This promo code is not valid.", ShadowToast.getTextOfLatestToast());
		// A valid code typed through the access code entry; the welcome dialog appears only after
		// the check completes, hence the wait for its OK button.
		enterCode(dashboard, R.id.menu_access_code, "DELHIFOOD");
		waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.ok) != null);
		Dialog welcome = ShadowDialog.getLatestDialog();
		assertEquals("Welcome to Delhi Food Club!", text(welcome.getWindow().getDecorView(), R.id.txt1));
		// OK stores the community key, starts a new dashboard and finishes this one.
		welcome.findViewById(R.id.ok).performClick();
		assertEquals("delhi-food-club", prefs.getString("community_key", ""));
		DashboardActivity joined = next(dashboard, DashboardActivity.class);
		assertTrue(dashboard.isFinishing());
		waitUntil(() -> joined.findViewById(R.id.top_community).getVisibility() == View.VISIBLE);
		// The community's channels follow the user's widgets, each opening its screen.
		tile(joined, "Kebab crawl this Saturday!").performClick();
		next(joined, B2bTwitterChannel.class);
		tile(joined, "Photos from the kebab crawl").performClick();
		next(joined, B2bFacebookChannel.class);
		tile(joined, "Priya Sharma").performClick();
		next(joined, ContactCardDetails.class);
		tile(joined, "Food Club Events").performClick();
		// The event's address once, its map section closed.
		ArrayList<View> address = new ArrayList<>();
		DetailsEventChannel event = next(joined, DetailsEventChannel.class);
		// FIND_VIEWS_WITH_TEXT matches, ignoring case, any view whose text contains the string, so
		// a count of one means the address appears once on the screen.
		event.getWindow().getDecorView().findViewsWithText(address, "Meena Bazaar, Chandni Chowk", View.FIND_VIEWS_WITH_TEXT);
		assertEquals(1, address.size());
		assertTrue(shown(event.findViewById(R.id.btn_back)));
		// The stop near the event's venue, under "how to get there".
		waitUntil(() -> ((TextView) event.findViewById(R.id.txt_how_ans)).getText().toString().equals("Rajiv Chowk"));
	}

	/** Enters the code in the code dialog that the menu item opens. */
	static void enterCode(DashboardActivity dashboard, int menu, String code) {
		// Without the reset, a toast from an earlier code would satisfy the caller's wait for the
		// latest toast at once.
		ShadowToast.reset();
		dashboard.findViewById(R.id.btn_menu).performClick();
		dashboard.findViewById(menu).performClick();
		// The latest dialog must be the support AlertDialog that the menu entry opened, or the
		// cast fails.
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		editText(dialog.getWindow().getDecorView()).setText(code);
		// The positive button submits whatever text the dialog's first EditText holds.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	@Test
	public void aNewCityReloadsTheWidgets() {
		DashboardActivity dashboard = open();
		tile(dashboard, "Haze");
		dashboard.findViewById(R.id.btn_change_city).performClick();
		Citychange cities = next(dashboard, Citychange.class);
		waitUntil(() -> cities.getListView().getAdapter() != null);
		// Row 1 is the second city; its click target sits two levels inside the image holder.
		View row = cities.getListView().getAdapter().getView(1, null, cities.getListView());
		((ViewGroup) ((ViewGroup) row.findViewById(R.id.city_imageholder)).getChildAt(0)).getChildAt(0).performClick();
		// Citychange sets result code 1001 when a city is picked.
		assertEquals(1001, shadowOf(cities).getResultCode());
		// Robolectric does not pass results between activities on its own, so the intent the
		// dashboard started for a result is handed back with code 1001, which reaches its
		// onActivityResult.
		shadowOf(dashboard).receiveResult(shadowOf(dashboard).getNextStartedActivityForResult().intent, 1001, null);
		tile(dashboard, "Vada pav trail");
		// The old city's dining text is gone, so the widgets were replaced rather than added to.
		assertEquals(null, find(dashboard.getWindow().getDecorView(), "Best butter chicken"));
	}
}
