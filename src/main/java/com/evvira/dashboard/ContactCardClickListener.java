/*
 * Click handler that opens ContactCardDetails for one contact card, passing the business name,
 * contact name and card id it was built with.
 */
package com.evvira.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class ContactCardClickListener implements View.OnClickListener
{
	final WidgetLoadTask holder;
	final String businessName;
	final String contactName;
	final String cardId;

	ContactCardClickListener(WidgetLoadTask holder, String businessName, String contactName, String cardId)
	{
		this.holder = holder;
		this.businessName = businessName;
		this.contactName = contactName;
		this.cardId = cardId;
	}

	public void onClick(View v)
	{
		// The three values are fixed when the listener is built, so each card tile needs its own
		// listener.
		Intent intent = new Intent(holder.activity, ContactCardDetails.class);
		Bundle bundle = new Bundle();

		bundle.putString("business_name", businessName);
		bundle.putString("contact_name", contactName);
		bundle.putString("community_card_id", cardId);

		intent.putExtras(bundle);
		holder.activity.startActivity(intent);
	}
}
