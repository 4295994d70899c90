/*
 * Checks two paths into DealsDetails. One starts ListingPageDeals directly with the extras the
 * listing reads and taps its first row; the other goes from the dashboard's deals tile with no
 * signed-in user. Each then drives the details screen's views in turn and reads the intent each
 * tap starts from Robolectric's shadow. The second test also opens the buy URL with java.net.URL
 * and computes the expected days left from the clock, so it depends on the deals host answering
 * and on the current time.
 */
package com.evvira.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.brimefen.DivumWebView;
import com.brimefen.ListingPageDeals;
import com.brimefen.R;
import com.sydalio.SingleMapActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneId;

import testing.AppTestCase;

/** A deal tapped in the deals listing opens its details; its panels, buy page and map work. */
public class DealsDetailsTest extends AppTestCase {

	@Test
	public void tappedDealShowsItsDetailsAndActions() {
		// As the weather widget's deals row opens the listing.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListingPageDeals.class);
		// The listing reads these extras; subCategoryID is passed as an empty string rather than
		// left out.
		Bundle bundle = new Bundle();
		bundle.putInt("categoryType", 6);
		bundle.putString("categoryID", "27");
		bundle.putString("subCategoryID", "");
		bundle.putString("categoryText", "Deals & Offers");
		intent.putExtras(bundle);
		ListingPageDeals listing = Robolectric.buildActivity(ListingPageDeals.class, intent).setup().get();
		ListView list = (ListView) listing.findViewById(R.id.list_listingPage);
		// Waiting for at least two rows means row 0 is a loaded deal whose title can be compared
		// on the details screen.
		waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
		String title = ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.txt_title)).getText().toString();
		// The title is read from row 0 before the tap, so the heading can be matched against
		// whichever deal the feed puts first.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);

		DealsDetails details = next(listing, DealsDetails.class);
		assertEquals(title, details.title.getText().toString());
		assertTrue(details.whenAnswer.getText().toString().startsWith("Time Left to Buy "));
		assertTrue(details.whereDistance.getText().toString().endsWith("mi"));

		// After one tap of whatClick, the whatOpen flag must be true.
		details.whatClick.performClick();
		assertTrue(details.whatOpen);

		details.buyLayout.performClick();
		// getNextStartedActivity removes each intent as it returns it, so the buy and map checks
		// each see only the intent their own tap started.
		Intent buy = shadowOf(details).getNextStartedActivity();
		assertEquals(DivumWebView.class.getName(), buy.getComponent().getClassName());
		assertTrue(buy.getStringExtra("url").startsWith("http://deals.example/"));

		details.whereHide1Layout.performClick();
		Intent map = shadowOf(details).getNextStartedActivity();
		assertEquals(SingleMapActivity.class.getName(), map.getComponent().getClassName());
		assertEquals(com.ixrelor.nonui.Global.locationState.getLatitude(), map.getStringExtra("Lat"));

		details.backButton.performClick();
		assertTrue(details.isFinishing());
	}

	@Test
	public void aDashboardDealOpensItsDetailsWithItsPrice() throws Exception {
		// An empty userid means no user is signed in on this path.
		RuntimeEnvironment.getApplication().getSharedPreferences("MCW", 0).edit().putString("userid", "").commit();
		Deals deals = DealsTest.loaded(DashboardActivityTest.open(), 3);
		deals.dealsList.performItemClick(deals.dealsList.getAdapter().getView(0, null, deals.dealsList), 0, 0);
		DealsDetails details = next(deals, DealsDetails.class);
		assertEquals("Two movie tickets", details.title.getText().toString());
		// Non-breaking spaces in the label are turned into plain spaces before comparing.
		assertEquals("Price :  $350", details.price.getText().toString().replace('\u00a0', ' '));
		// the time left runs from now to the deal's end, 2027-01-15 23:00
		long left = LocalDateTime.of(2027, 1, 15, 23, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() - System.currentTimeMillis();
		// Integer division by 86400000, the milliseconds in a day, floors the time left to whole
		// days; for example, 40.6 days left gives "Time Left to Buy 40days".
		assertEquals("Time Left to Buy " + left / 86400000 + "days", details.whenAnswer.getText().toString());
		assertTrue(shown(details.backButton));
		// Buy opens the deal's page, which the deals host answers; the shared text names the merchant's full address and phone.
		details.buyButton.performClick();
		// The URL the buy tap started is fetched and decoded as UTF-8; the whole page is the
		// assertion message, so a failure prints it.
		String page = new String(new URL(shadowOf(details).getNextStartedActivity().getStringExtra("url")).openStream().readAllBytes(), StandardCharsets.UTF_8);
		assertTrue(page, page.contains("<h1>Two movie tickets</h1>"));
		details.shareButton.performClick();
		// Share starts a chooser, and the actual share intent travels inside it as EXTRA_INTENT.
		Intent share = shadowOf(details).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("PVR Plaza,H Block, Connaught Place.New Delhi.Delhi.110001, Ph:011 4151 6787, "));
	}
}
