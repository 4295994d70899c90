/*
 * Drives the traffic camera list end to end under Robolectric. The dashboard's camera link opens
 * the list, and the helpers wait for its rows, which fill after the screen starts. One test walks
 * through search, details, the map, bookmarks and the settings flow, and TrafficTest reuses open
 * and loaded. The settings step depends on order: the first Settings tap meets a login, then the
 * user id is written into the MCW preferences, and loadPreferences must run before the second tap
 * reaches TrafficSettings.
 */
package com.evvira.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.brimefen.LoginPage;
import com.brimefen.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testing.AppTestCase;

/** The traffic cameras near the user, their search, map and bookmarks, and the choice of the dashboard's camera. */
public class TrafficCameraTest extends AppTestCase {

	/**
	 * Builds the row's view afresh from the adapter instead of reading a drawn child, so rows that
	 * are off screen can be read too.
	 */
	static String name(ListView list, int row) {
		return DashboardActivityTest.text(list.getAdapter().getView(row, null, list), R.id.txt_name);
	}

	/** The cameras that a camera's link on the dashboard opens. */
	static TrafficCamera open() {
		DashboardActivity dashboard = DashboardActivityTest.open();
		DashboardActivityTest.cameraLink(dashboard, "ITO Crossing").performClick();
		return next(dashboard, TrafficCamera.class);
	}

	/**
	 * Blocks until the adapter exists and holds exactly rows entries. A search that changes the
	 * count, such as 5 to 2 here, is how the test knows the new results arrived.
	 */
	static ListView loaded(TrafficCamera cameras, int rows) {
		ListView list = (ListView) cameras.findViewById(R.id.list_listingPage);
		waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
		return list;
	}

	@Test
	public void camerasAreSearchedAndTheChosenOneShowsOnTheDashboard() {
		TrafficCamera cameras = open();
		ListView list = loaded(cameras, 5);
		assertEquals("Kashmere Gate ISBT", name(list, 1));
		cameras.findViewById(R.id.btnSearch).performClick();
		EditText search = (EditText) cameras.searchPopup.getContentView().findViewById(R.id.edit_search);
		search.setText("gate");
		// Calls the editor action directly with the search action, as the keyboard would.
		cameras.onEditorAction(search, EditorInfo.IME_ACTION_SEARCH, null);
		loaded(cameras, 2);
		assertEquals("India Gate Circle", name(list, 1));
		// After the gate search, row 0 is Kashmere Gate ISBT, and its details confirm it.
		list.getAdapter().getView(0, null, list).findViewById(R.id.rel_right).performClick();
		assertEquals("Kashmere Gate ISBT", DashboardActivityTest.text(next(cameras, TrafficDetails.class).getWindow().getDecorView(), R.id.txt_name));
		cameras.findViewById(R.id.btnMap).performClick();
		next(cameras, TrafficCameraMap.class);
		cameras.findViewById(R.id.btnBookmark).performClick();
		assertTrue(next(cameras, TrafficBookmarked.class).getIntent().getBooleanExtra("bookmarked", false));

		// The settings need a login; then the designated camera is picked from the list and saved.
		cameras.findViewById(R.id.btnSettings).performClick();
		next(cameras, LoginPage.class);
		// Signing in is done by writing the user id straight into the MCW preferences. The
		// activity only sees it after loadPreferences rereads them.
		RuntimeEnvironment.getApplication().getSharedPreferences("MCW", 0).edit().putString("userid", "u-traffic").commit();
		cameras.loadPreferences();
		cameras.findViewById(R.id.btnSettings).performClick();
		TrafficSettings settings = next(cameras, TrafficSettings.class);
		settings.findViewById(R.id.check3).performClick();
		TrafficCamera select = next(settings, TrafficCamera.class);
		ListView choices = loaded(select, 5);
		choices.getAdapter().getView(1, null, choices).findViewById(R.id.rel_right).performClick();
		// Picking row 1 ends the selection screen with result code 222. That result is not passed
		// back on its own, so receiveResult hands it to the settings screen.
		assertEquals(222, shadowOf(select).getResultCode());
		shadowOf(settings).receiveResult(new Intent(settings, TrafficCamera.class), 222, shadowOf(select).getResultIntent());
		settings.findViewById(R.id.btnSave).performClick();
		waitUntil(settings::isFinishing);
		assertEquals("Your camera settings are saved.", ShadowToast.getTextOfLatestToast());
		DashboardActivity again = DashboardActivityTest.open();
		// No assert follows here; the check rests on cameraLink finding a link named Kashmere Gate
		// ISBT on the new dashboard.
		DashboardActivityTest.cameraLink(again, "Kashmere Gate ISBT");
	}
}
