/*
 * Checks bookmarking from a camera's details. Without a user id the bookmark is refused with a
 * toast. Once the MCW preferences hold a user id, the bookmark is saved and appears in the
 * bookmarked list. Both helpers reopen screens from the same camera list activity and build on
 * TrafficCameraTest's list helpers.
 */
package com.evvira.dashboard;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.brimefen.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testing.AppTestCase;

/** A camera's details bookmark it for the signed-in user; the bookmarked list then shows it. */
public class TrafficTest extends AppTestCase {

	/** The details of the camera list's row, as its tap opens them. */
	static TrafficDetails details(TrafficCamera cameras, int row) {
		// Waits for the full five rows, so it only fits a list that no search has narrowed.
		ListView list = TrafficCameraTest.loaded(cameras, 5);
		list.getAdapter().getView(row, null, list).findViewById(R.id.rel_right).performClick();
		return next(cameras, TrafficDetails.class);
	}

	/** The bookmarked cameras, as the camera list's Bookmarked button opens them. */
	static TrafficBookmarked bookmarks(TrafficCamera cameras) {
		cameras.findViewById(R.id.btnBookmark).performClick();
		TrafficBookmarked list = next(cameras, TrafficBookmarked.class);
		// Only waits for an adapter, not a count; callers read the toast or the row count
		// afterwards.
		waitUntil(() -> list.list.getAdapter() != null);
		return list;
	}

	@Test
	public void bookmarkedCameraIsListed() {
		TrafficCamera cameras = TrafficCameraTest.open();
		TrafficDetails details = details(cameras, 2);
		assertEquals("India Gate Circle", DashboardActivityTest.text(details.getWindow().getDecorView(), R.id.txt_name));
		details.bookmarkButton.performClick();
		assertEquals("Please login to use this feature.", ShadowToast.getTextOfLatestToast());

		// From here the user id is set, and each screen after this point is newly opened.
		RuntimeEnvironment.getApplication().getSharedPreferences("MCW", 0).edit().putString("userid", "u3").commit();
		bookmarks(cameras);
		assertEquals("No bookmarked cameras.", ShadowToast.getTextOfLatestToast());
		TrafficDetails bookmarking = details(cameras, 2);
		bookmarking.bookmarkButton.performClick();
		// The bookmark button hiding marks the save as finished, so the toast is read only after
		// that.
		waitUntil(() -> bookmarking.bookmarkButton.getVisibility() == View.GONE);
		assertEquals("Camera bookmarked.", ShadowToast.getTextOfLatestToast());

		ListView list = bookmarks(cameras).list;
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("India Gate Circle", TrafficCameraTest.name(list, 0));
	}

}
