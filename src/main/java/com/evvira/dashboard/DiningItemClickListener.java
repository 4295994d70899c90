/*
 * Opens the DiningDetails activity for a tapped dining row. It copies eight string fields of the
 * AttractionItem at the stored position into extras, using the adapter's activity as context.
 */
package com.evvira.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixrelor.nonui.AttractionItem;

///
/// <summary>
/// Description:		This is View.OnclickListener class binded with DiningAdapter class.
/// </summary>
///

class DiningItemClickListener implements View.OnClickListener {
	final DiningAdapter adapter;
	/**
	 * The position is captured when the row is bound. The item is looked up again on each click,
	 * so the click uses whatever the list holds at that index at that moment.
	 */
	final int position;

	DiningItemClickListener(DiningAdapter adapter, int pos) {
		this.adapter = adapter;
		position = pos;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();

		Bundle bundle = new Bundle();

		// Each getter's value is stored as it is, null included, under a fixed key.
		bundle.putString("Id", ((AttractionItem) (adapter.items.get(position))).getId());
		bundle.putString("List_id", ((AttractionItem) (adapter.items.get(position))).getListId());
		bundle.putString("List_Title", ((AttractionItem) (adapter.items.get(position))).getListTitle());
		bundle.putString("List_Description", ((AttractionItem) (adapter.items.get(position))).getListDescription());
		bundle.putString("User_profile_name", ((AttractionItem) (adapter.items.get(position))).getUserProfileName());
		bundle.putString("User_profile_image", ((AttractionItem) (adapter.items.get(position))).getUserProfileImage());
		bundle.putString("List_image", ((AttractionItem) (adapter.items.get(position))).getListImage());
		bundle.putString("List_Source_User_Image", ((AttractionItem) (adapter.items.get(position))).getListSourceUserImage());

		intent.putExtras(bundle);
		intent.setClass(adapter.activity, DiningDetails.class);
		adapter.activity.startActivity(intent);

	}
}
