/*
 * Returns the address field's text to the starting activity under the key result1 with RESULT_OK,
 * then finishes UserLocationActivity.
 */
package com.brimefen;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class ConfirmClickListener implements View.OnClickListener{
	final UserLocationActivity activity;

	ConfirmClickListener(UserLocationActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		Intent returnItent=new Intent();
		
		returnItent.putExtra("result1", activity.addressField.getText().toString());
		activity.setResult(Activity.RESULT_OK,returnItent);
		activity.finish();
	}
	
}
