package com.zalsanix.detail;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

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
		return ShadowDialog.getLatestDialog() instanceof AlertDialog ? (AlertDialog) ShadowDialog.getLatestDialog() : null;
	}

	static String message() {
		return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
	}

	@Test
	public void reportsAVenue() {
		RuntimeEnvironment.getApplication().getSharedPreferences("MCW", 0).edit().putString("userid", "77").commit();
		Reportvenu report = open("1001", "Venue is closed");
		assertEquals("You are reporting Spice Route closed", ((TextView) report.findViewById(R.id.title)).getText().toString());
		int reports = StubServer.stored("venue_reports").size();
		((EditText) report.findViewById(R.id.content)).setText("Shut since last month");
		report.findViewById(R.id.submit).performClick();
		waitUntil(() -> StubServer.stored("venue_reports").size() == reports + 1);
		waitUntil(() -> dialog() != null && message().startsWith("Thank you"));
		assertEquals("Shut since last month",
				StubServer.stored("venue_reports").get(reports).getAsJsonObject().get("comments").getAsString().replace('+', ' '));
		dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitUntil(report::isFinishing);
	}

	@Test
	public void blankCommentIsRefused() {
		Reportvenu report = open("1002", "Venue is a duplicate");
		((EditText) report.findViewById(R.id.content)).setText("");
		report.findViewById(R.id.submit).performClick();
		assertEquals("Please enter comments!", message());
	}
}
