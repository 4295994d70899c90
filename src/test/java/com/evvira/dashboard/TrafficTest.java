package com.evvira.dashboard;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brimefen.R;
import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.Global;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testing.AppTestCase;

/** A camera's details bookmark it for the signed-in user; the bookmarked list then shows it. */
public class TrafficTest extends AppTestCase {

	static TrafficBookmarked bookmarks() {
		// As the camera list's Bookmarked button opens it.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrafficBookmarked.class);
		intent.putExtra("bookmarked", true);
		intent.putExtra("heading", "Bookmarked");
		TrafficBookmarked list = Robolectric.buildActivity(TrafficBookmarked.class, intent).setup().get();
		waitUntil(() -> list.list.getAdapter() != null);
		return list;
	}

	@Test
	public void bookmarkedCameraIsListed() {
		AttractionItem camera = new AttractionItem();
		camera.setCameraName("India Gate Circle");
		camera.setDescription("Rajpath and C-Hexagon");
		camera.setLink("http://images.example/cameras/indiagate.jpg?cam=1");
		camera.setBookmarkFlag("N");
		Global.locationState = camera;
		TrafficDetails details = Robolectric.buildActivity(TrafficDetails.class).setup().get();
		assertEquals("India Gate Circle", ((TextView) details.findViewById(R.id.txt_name)).getText().toString());
		details.bookmarkButton.performClick();
		assertEquals("Please login to use this feature.", ShadowToast.getTextOfLatestToast());

		RuntimeEnvironment.getApplication().getSharedPreferences("MCW", 0).edit().putString("userid", "u3").commit();
		bookmarks();
		assertEquals("No bookmarked cameras.", ShadowToast.getTextOfLatestToast());
		details = Robolectric.buildActivity(TrafficDetails.class).setup().get();
		details.bookmarkButton.performClick();
		TrafficDetails bookmarking = details;
		waitUntil(() -> bookmarking.bookmarkButton.getVisibility() == View.GONE);
		assertEquals("Camera bookmarked.", ShadowToast.getTextOfLatestToast());

		ListView list = bookmarks().list;
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("India Gate Circle", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.txt_name)).getText().toString());
	}

}
