/*
 * Opens DetailsPage1 when the ad image on a subcategory page is tapped. It passes the page's
 * category type, the page's headerText under the "Mcw_Master_Id" key, and "HideFlag" set to "N".
 */
package com.brimefen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class AdClickListener implements View.OnClickListener {
	final SubCategoryLoadTask task;

	AdClickListener(SubCategoryLoadTask task) {
		this.task = task;
	}

	public void onClick(View v) {
		Intent ar = new Intent();
		Bundle bundle = new Bundle();
		bundle.putInt("categoryType", task.page.categoryType);
		bundle.putString("Mcw_Master_Id",
				task.page.headerText);
		bundle.putString("HideFlag", "N");
		ar.putExtras(bundle);
		ar.setClass(task.page.getApplicationContext(),
				DetailsPage1.class);
		task.page.startActivity(ar);
	}
}
