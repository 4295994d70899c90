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

	static ContactCardDetails open(String cardId) {
		// As the dashboard's contact card tile opens it, in the community its load joined.
		Global.deviceToken = "delhi-food-club";
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactCardDetails.class);
		intent.putExtra("business_name", "Delhi Food Club");
		intent.putExtra("contact_name", "Priya Sharma");
		intent.putExtra("community_card_id", cardId);
		return Robolectric.buildActivity(ContactCardDetails.class, intent).setup().get();
	}

	@Test
	public void cardShowsItsDetailsAndDials() {
		ContactCardDetails card = open("c1");
		TextView phone = (TextView) card.findViewById(R.id.txt_phone);
		waitUntil(() -> phone.getText().length() > 0);
		assertEquals("+91 98100 12345", phone.getText().toString());
		assertEquals("Club secretary", ((TextView) card.findViewById(R.id.txt_title)).getText().toString());
		assertEquals(View.GONE, card.findViewById(R.id.txt_fax).getVisibility());
		card.findViewById(R.id.btn_call).performClick();
		Intent dial = shadowOf(card).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:+91 98100 12345", dial.getData().toString());
	}

	@Test
	public void unknownCardClosesWithTheMessage() {
		ContactCardDetails card = open("c9");
		waitUntil(card::isFinishing);
		assertTrue(ShadowToast.showedToast("Error geting contact details.."));
	}
}
