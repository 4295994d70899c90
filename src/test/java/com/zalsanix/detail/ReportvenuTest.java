/*
 * Drives the venue report screen in two ways: from Info's flag menu, and directly with the extras
 * that Info passes. A written comment adds one record to the stub server's venue_reports store and
 * shows a thank-you alert, whose positive button closes the page. An empty comment is refused on
 * the page with an alert. A comment of only spaces goes through the form and ends in a failure
 * alert.
 */
package com.zalsanix.detail;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.brimefen.Info;
import com.brimefen.InfoTest;
import com.brimefen.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;
import testing.AppTestCase;

/** Reporting an issue with a venue. */
public class ReportvenuTest extends AppTestCase {

	/** The extras that Info's report reasons hand over. */
	static Reportvenu open(String venueId, String reason) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Reportvenu.class);
		intent.putExtra("venue_id", venueId);
		intent.putExtra("category_name", "Restaurants");
		intent.putExtra("venuename", "Spice Route");
		intent.putExtra("issue_type", reason);
		return Robolectric.buildActivity(Reportvenu.class, intent).setup().get();
	}

	static AlertDialog dialog() {
		// Only an AlertDialog counts, and any other latest dialog, or none, gives null, so waits
		// can poll this without a cast failing.
		return ShadowDialog.getLatestDialog() instanceof AlertDialog ? (AlertDialog) ShadowDialog.getLatestDialog() : null;
	}

	static String message() {
		// Needs an alert to be showing, because a null from dialog() would throw here, so waits
		// check dialog() first.
		return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
	}

	@Test
	public void reportsAVenueFromItsDetails() {
		RuntimeEnvironment.getApplication().getSharedPreferences("MCW", 0).edit().putString("userid", "77").commit();
		Info info = InfoTest.spiceRoute();
		info.findViewById(R.id.visitflag_text).performClick();
		// Picks the first reason in the flag alert's list, which the report title then names as
		// Incorrect Name/Address.
		dialog().getListView().performItemClick(null, 0, 0);
		Reportvenu report = next(info, Reportvenu.class);
		assertEquals("You are reporting Spice Route Incorrect Name/Address", ((TextView) report.findViewById(R.id.title)).getText().toString());
		// Counts the existing reports first, so the new one is found at that index whatever
		// earlier tests stored, since one server serves the whole run.
		int reports = StubServer.stored("venue_reports").size();
		((EditText) report.findViewById(R.id.content)).setText("Moved to Janpath Lane");
		report.findViewById(R.id.submit).performClick();
		waitUntil(() -> StubServer.stored("venue_reports").size() == reports + 1);
		waitUntil(() -> dialog() != null && message().startsWith("Thank you"));
		assertEquals("Moved to Janpath Lane",
				StubServer.stored("venue_reports").get(reports).getAsJsonObject().get("comments").getAsString().replace('+', ' '));
		// The venue id comes from the venue that Info was opened for, not from anything typed on
		// this page.
		assertEquals("1001", StubServer.stored("venue_reports").get(reports).getAsJsonObject().get("venue_id").getAsString());
		dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitUntil(report::isFinishing);
	}

	@Test
	public void blankCommentIsRefused() {
		Reportvenu report = open("1002", "Venue is a duplicate");
		((EditText) report.findViewById(R.id.content)).setText("");
		report.findViewById(R.id.submit).performClick();
		// This alert is read at once, without a wait, so the page must show it during the click
		// itself.
		assertEquals("Please enter comments!", message());
		// spaces alone pass the form; the stand-in refuses the report, and the page says so
		((EditText) report.findViewById(R.id.content)).setText("   ");
		report.findViewById(R.id.submit).performClick();
		waitUntil(() -> dialog() != null && message().equals("Posted failed."));
	}
}
