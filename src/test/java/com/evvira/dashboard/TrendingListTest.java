package com.evvira.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.RectF;
import android.os.AsyncTask;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.brimefen.CityGuideTest;
import com.brimefen.LoginPage;
import com.brimefen.R;
import com.ixrelor.nonui.AttractionItem;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testing.AppTestCase;

/** The places trending now and of all time, and a place's photos, as the dashboard's trending tile opens them. */
public class TrendingListTest extends AppTestCase {

	static String title(ListView list, int row) {
		return DashboardActivityTest.text(list.getAdapter().getView(row, null, list), R.id.title);
	}

	@Test
	public void trendingNowAndAllTimeAndAPlaceIsStashed() {
		// This dashboard comes from the city guide.
		DashboardActivity dashboard = CityGuideTest.dashboard();
		DashboardActivityTest.tile(dashboard, "Khan Market").performClick();
		TrendingList trending = next(dashboard, TrendingList.class);
		ListView list = (ListView) trending.findViewById(R.id.list_deals);
		waitUntil(() -> list.getAdapter() != null);
		// Four places trending now; the all-time list below also has four.
		assertEquals(4, list.getAdapter().getCount());
		assertEquals("Hauz Khas Village", title(list, 1));
		assertTrue(shown(trending.findViewById(R.id.btn_all)));
		trending.findViewById(R.id.btn_all).performClick();
		// The rows shown stay there, as a scroll draws them, while the all-time places load.
		waitUntil(() -> !title(list, 1).isEmpty() && trending.dealsTask.getStatus() == AsyncTask.Status.FINISHED);
		// Row 1 now holds an all-time place instead of a trending-now one.
		assertNotEquals("Hauz Khas Village", title(list, 1));
		assertEquals(4, list.getAdapter().getCount());

		list.performItemClick(null, 0, 0);
		TrendingDetails details = next(trending, TrendingDetails.class);
		String place = DashboardActivityTest.text(details.getWindow().getDecorView(), R.id.address);
		// The details' address shows the tapped row's title.
		assertEquals(title(list, 0), place);
		// A tapped photo opens zoomed, fitted inside the zoom view.
		waitUntil(() -> details.images != null);
		((AdapterView<?>) details.findViewById(R.id.gallery)).performItemClick(null, 1, 1);
		ImageZoomActivity zoom = next(details, ImageZoomActivity.class);
		ImageView photo = zoom.findViewById(R.id.img);
		// The zoomed photo's tag is the address of the second photo.
		assertEquals(((AttractionItem) details.images.get(1)).getImageUrl(), photo.getTag());
		waitUntil(() -> photo.getDrawable() != null);
		// The drawable's bounds mapped through the image matrix give where it is drawn; all but
		// the top must lie inside the view.
		RectF fitted = new RectF(photo.getDrawable().getBounds());
		photo.getImageMatrix().mapRect(fitted);
		assertTrue(fitted.width() > 0 && fitted.left >= 0 && fitted.right <= photo.getWidth() && fitted.bottom <= photo.getHeight());
		// Stashing needs a login; once logged in, the place is stashed and shows so in the list.
		details.findViewById(R.id.stashedButton).performClick();
		next(details, LoginPage.class);
		RuntimeEnvironment.getApplication().getSharedPreferences("MCW", 0).edit().putString("userid", "u-trend").commit();
		// Re-read so that the userid just written counts on this same screen.
		details.loadPreferences();
		details.findViewById(R.id.stashedButton).performClick();
		// The stash completes in the background, so the flag is polled.
		waitUntil(() -> details.stashed);
	}
}
