/*
 * On click, a signed-in user (non-empty page token) gets a FavouriteTask run for the page.
 * Otherwise the login page opens with waitingForResult set to true and request code 7892.
 */
package com.brimefen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class FavouriteClickListener implements View.OnClickListener {
	final DetailsLoadTask task;

	  FavouriteClickListener(DetailsLoadTask task) {
		this.task = task;
	}

	public void onClick(View v) {
		if (task.page.token.length() > 0) {
			new FavouriteTask(task.page).execute();
		} else {
			Intent intent = new Intent(task.page, LoginPage.class);
			Bundle data = new Bundle();
			data.putBoolean("waitingForResult", true);
			intent.putExtras(data);
			task.page.startActivityForResult(intent, 7892);
		}
	}

}
