/*
 * Builds the slide show, image zoom and web view screens directly from intents shaped as the
 * details screens send them, then checks what they show and what their buttons do. Image views are
 * checked through their tag, which holds the URL being shown.
 */
package com.brimefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.evvira.dashboard.ImageZoomActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import testing.AppTestCase;

/** The photo slide show and the in-app web page that the details screens open. */
public class MediaScreensTest extends AppTestCase {

	/** The extras that a tap on a details photo hands over. */
	static SlideShowActivity slideShow(String... urls) {
		// The "url" and "desc" lists get the same strings, and position 0 starts the show at the
		// first photo.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SlideShowActivity.class);
		intent.putStringArrayListExtra("url", new ArrayList<String>(Arrays.asList(urls)));
		intent.putStringArrayListExtra("desc", new ArrayList<String>(Arrays.asList(urls)));
		intent.putExtra("position", 0);
		return Robolectric.buildActivity(SlideShowActivity.class, intent).setup().get();
	}

	@Test
	public void slideShowStepsThroughThePhotos() {
		SlideShowActivity show = slideShow("http://media.example/venues/1001/room.jpg", "http://media.example/venues/1001/curry.jpg");
		// The slide image is set only after setup, so the test waits for it before reading its
		// tag.
		waitUntil(() -> show.slideImage != null);
		assertEquals("http://media.example/venues/1001/room.jpg", show.slideImage.getTag());
		show.rightButton.performClick();
		assertEquals(1, show.currentIndex);
		assertEquals("http://media.example/venues/1001/curry.jpg", show.slideImage.getTag());
		// Moving right past the last photo keeps the index and toasts "Last"; left then returns to
		// index 0.
		show.rightButton.performClick();
		assertEquals("Last", ShadowToast.getTextOfLatestToast());
		show.leftButton.performClick();
		assertEquals(0, show.currentIndex);
	}

	@Test
	public void slideShowWithNoPhotosCloses() {
		// With no URLs, the screen toasts the connection message and finishes itself.
		SlideShowActivity show = slideShow();
		waitUntil(show::isFinishing);
		assertEquals("Please connect to the Internet to continue", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void zoomsAWidgetPicture() {
		// As a widget's picture link opens it.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageZoomActivity.class);
		intent.putExtra("url", "http://media.example/venues/1002/kebab.jpg");
		intent.putExtra("title", "Bukhara");
		ImageZoomActivity zoom = Robolectric.buildActivity(ImageZoomActivity.class, intent).setup().get();
		// The zoom title shows the extra as given.
		assertEquals("Bukhara", ((TextView) zoom.findViewById(R.id.txt_tittle)).getText().toString());
		assertEquals("http://media.example/venues/1002/kebab.jpg", zoom.findViewById(R.id.img).getTag());
		// The back button finishes the zoom screen at once.
		zoom.findViewById(R.id.btn_back).performClick();
		assertTrue(zoom.isFinishing());
	}

	@Test
	public void webPageLoadsAndShares() {
		// As the venue's website link opens it.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DivumWebView.class);
		intent.putExtra("url", "http://www.spiceroute.example");
		intent.putExtra("heading", "Spice Route");
		DivumWebView page = Robolectric.buildActivity(DivumWebView.class, intent).setup().get();
		// The web page's heading is shown upper-cased.
		assertEquals("SPICE ROUTE", ((TextView) page.findViewById(R.id.txt_tittle)).getText().toString());
		assertEquals("http://www.spiceroute.example", shadowOf((WebView) page.findViewById(R.id.webView_web)).getLastLoadedUrl());
		// btn_webGo opens a list dialog whose item 1 starts a chooser; the chooser wraps a text
		// intent that holds the page URL.
		page.findViewById(R.id.btn_webGo).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
		Intent chooser = shadowOf(page).getNextStartedActivity();
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("http://www.spiceroute.example", share.getStringExtra(Intent.EXTRA_TEXT));

		// A link that comes with no heading still opens its page.
		Intent untitled = new Intent(RuntimeEnvironment.getApplication(), DivumWebView.class).putExtra("url", "http://www.spiceroute.example/menu");
		// With no "heading" extra, the page still loads its URL.
		page = Robolectric.buildActivity(DivumWebView.class, untitled).setup().get();
		assertEquals("http://www.spiceroute.example/menu", shadowOf((WebView) page.findViewById(R.id.webView_web)).getLastLoadedUrl());
	}
}
