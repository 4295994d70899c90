/*
 * Opens EventListingPage when the More Events row is tapped. It always sends the same fixed
 * extras: categoryType 3, categoryID "4", an empty subCategoryID and the text Events.
 */
package com.evvira.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brimefen.EventListingPage;

///
/// <summary>
/// Description:		This is View.OnclickListener class binded with Events Adapter class.
/// </summary>
///

class MoreEventsClickListener implements android.view.View.OnClickListener {

	final EventsAdapter adapter;

	MoreEventsClickListener(EventsAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {

		Intent intent=new Intent();
		
		Bundle bundle=new Bundle();
		
		bundle.putInt("categoryType", 3);
		bundle.putString("categoryID", "4");
		bundle.putString("subCategoryID", "");
		bundle.putString("categoryText","Events");
		
		intent.putExtras(bundle);
		// The adapter's activity serves as the context that starts the listing screen.
		intent.setClass(adapter.activity, EventListingPage.class);
		adapter.activity.startActivity(intent);

	}
}
