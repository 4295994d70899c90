/*
 * On click, a signed-in user (non-empty page token) gets the rating dialog. Otherwise the login
 * page opens with waitingForResult set to true and request code 7893.
 */
package com.brimefen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

 class RatingClickListener implements View.OnClickListener {
	final DetailsLoadTask task;

	  RatingClickListener(DetailsLoadTask task) {
		this.task = task;
	}

	public void onClick(View v) {
		if (task.page.token.length() > 0) {
			task.page.showRatingDialog();
		} else {
			Intent intent = new Intent(task.page, LoginPage.class);
			Bundle data = new Bundle();
			data.putBoolean("waitingForResult", true);
			intent.putExtras(data);
			task.page.startActivityForResult(intent, 7893);
		}
	}

}
