/*
 * Opens DetailsPage1 for a tapped detail row, passing its category type, its list id and a
 * HideFlag of N as extras. Rows whose list id is null or empty do nothing.
 */
package com.evvira.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixrelor.nonui.AttractionItem;
import com.brimefen.DetailsPage1;

///
/// <summary>
/// Description:		This is View.OnclickListener class binded with DiningDetailsAdapter class.
/// </summary>
///

class DiningDetailsClickListener implements View.OnClickListener {
	final DiningDetailsAdapter adapter;
	final int position;

	DiningDetailsClickListener(DiningDetailsAdapter adapter, int pos) {
		this.adapter = adapter;
		position = pos;
	}

	@Override
	public void onClick(View view) {
		String listId = ((AttractionItem)(adapter.items.get(position))).getListId();
		
		if(listId != null && listId.length() > 0){
			Intent intent = new Intent(); 
			
			Bundle bundle=new Bundle();
			// getCategoryType must hold a decimal integer, because a NumberFormatException from
			// parseInt is not caught here and would end the click.
			bundle.putInt("categoryType", Integer.parseInt(((AttractionItem)(adapter.items.get(position))).getCategoryType()));
			bundle.putString("Mcw_Master_Id", ((AttractionItem)(adapter.items.get(position))).getListId());
			bundle.putString("HideFlag", "N");
			
			intent.putExtras(bundle);
			intent.setClass(adapter.activity, DetailsPage1.class);
			adapter.activity.startActivity(intent);
		}

	}
}
