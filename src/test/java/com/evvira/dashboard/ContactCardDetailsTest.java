/*
 * Checks a community contact card. Opened from the dashboard tile, it fills in the phone and
 * title, hides the fax line and dials the number. Opened for a card id the community does not
 * hold, it shows an error toast and closes.
 */
package com.evvira.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brimefen.R;
import com.ixrelor.nonui.Global;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testing.AppTestCase;

/** A community's contact card: its details and actions, or the code's message for an unknown card. */
public class ContactCardDetailsTest extends AppTestCase {

	@Test
	public void cardShowsItsDetailsAndDials() {
		// The community key in MCW decides which community's contact tile the dashboard shows.
		RuntimeEnvironment.getApplication().getSharedPreferences("MCW", 0).edit().putString("community_key", "delhi-food-club").commit();
		DashboardActivity dashboard = DashboardActivityTest.open();
		DashboardActivityTest.tile(dashboard, "Priya Sharma").performClick();
		ContactCardDetails card = next(dashboard, ContactCardDetails.class);
		TextView phone = (TextView) card.findViewById(R.id.txt_phone);
		// The phone field fills in only after loading, so its text is what marks the card as
		// ready.
		waitUntil(() -> phone.getText().length() > 0);
		assertEquals("+91 98100 12345", phone.getText().toString());
		assertEquals("Club secretary", ((TextView) card.findViewById(R.id.txt_title)).getText().toString());
		assertEquals(View.GONE, card.findViewById(R.id.txt_fax).getVisibility());
		card.findViewById(R.id.btn_call).performClick();
		Intent dial = shadowOf(card).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		// The dial intent carries the number exactly as shown, spaces included, after tel:.
		assertEquals("tel:+91 98100 12345", dial.getData().toString());
	}

	@Test
	public void unknownCardClosesWithTheMessage() {
		// A card the community no longer holds, with the extras the contact card tile gives.
		Global.communityKey = "delhi-food-club";
		// The key is set on Global directly rather than in the preferences, since this card is
		// built without the dashboard.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactCardDetails.class);
		intent.putExtra("business_name", "Delhi Food Club");
		intent.putExtra("contact_name", "Priya Sharma");
		intent.putExtra("community_card_id", "c9");
		ContactCardDetails card = Robolectric.buildActivity(ContactCardDetails.class, intent).setup().get();
		// The card closes itself once the lookup fails, and the toast is checked after that.
		waitUntil(card::isFinishing);
		assertTrue(ShadowToast.showedToast("Error geting contact details.."));
	}
}
