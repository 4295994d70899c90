package com.brimefen.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.brimefen.CityGuide;
import com.brimefen.DivumWebView;
import com.brimefen.R;

import flip.Tile;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import testing.AppTestCase;

/**
 * The news sources list, from the city guide's News tile: Chennai gets its own paper, a row opens
 * the source, and no network closes it.
 */
public class NewsTest extends AppTestCase {

	static void city(String name) {
		RuntimeEnvironment.getApplication().getSharedPreferences("MCW", 0).edit().putString("city_name", name).commit();
	}

	/** The city guide's tiles, in the order it lays them out. */
	static void tiles(View view, List<Tile> into) {
		if (view instanceof Tile) {
			into.add((Tile) view);
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				tiles(((ViewGroup) view).getChildAt(i), into);
			}
		}
	}

	@Test
	public void listsTheSourcesAndOpensOne() {
		city("Chennai");
		// What's On opens its tiles, among them News.
		CityGuide guide = Robolectric.buildActivity(CityGuide.class).setup().get();
		List<Tile> tiles = new ArrayList<>();
		tiles(guide.getWindow().getDecorView(), tiles);
		tiles.get(2).performClick();
		tiles.get(3).performClick();
		News news = next(guide, News.class);
		ListView list = (ListView) news.findViewById(R.id.listview);
		assertEquals(6, list.getAdapter().getCount());
		list.performItemClick(list.getAdapter().getView(5, null, list), 5, 5);
		DivumWebView page = next(news, DivumWebView.class);
		assertEquals(com.ixrelor.utility.AppUtils.dinamalarRssUrl, page.getIntent().getStringExtra("url"));
		assertEquals("Dinamalar", page.getIntent().getStringExtra("heading"));

		city("New Delhi");
		list = (ListView) Robolectric.buildActivity(News.class).setup().get().findViewById(R.id.listview);
		assertEquals(5, list.getAdapter().getCount());
	}

	@Test
	public void noConnectionAlertClosesTheScreen() {
		city("New Delhi");
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		shadowOf(cm).clearAllNetworks();
		News news = Robolectric.buildActivity(News.class).setup().get();
		AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.toast_msg_for_no_net_connection),
				((TextView) alert.findViewById(android.R.id.message)).getText().toString());
		alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(news.isFinishing());
	}
}
