/*
 * Handles a pick in the address dialog by opening one of two screens for a result, and passes each
 * screen the activity's pending category.
 */
package com.brimefen;

import android.content.DialogInterface;
import android.content.Intent;

class AddressChoiceListener implements DialogInterface.OnClickListener {

	final AddressDialogClickListener parent;

	AddressChoiceListener(AddressDialogClickListener addressDialogClickListener) {
		parent = addressDialogClickListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Item 0 opens Add_Address and every other index opens UserLocationActivity; both use
		// request code 122, so either result returns under the same code.
		if(which==0){
			Intent i = new Intent(parent.activity, Add_Address.class);
			i.putExtra("Value", parent.activity.pendingCategory);
			parent.activity.startActivityForResult(i, 122);
		}
		else{
			Intent i = new Intent(parent.activity, UserLocationActivity.class);
			i.putExtra("Value", parent.activity.pendingCategory);
			parent.activity.startActivityForResult(i, 122);
		}
	}
}
