/*
 * Opens publicTransitList without animation. It passes category type 5, empty category and
 * subcategory ids and the "Public Transit" label, and uses the task only to reach its page as the
 * context.
 */
package com.brimefen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

 class TransitClickListener implements View.OnClickListener {
	final TransitTask task;

	  TransitClickListener(TransitTask task) {
		this.task = task;
	}

	public void onClick(View view) {
		Intent intent = new Intent();
		Bundle extras = new Bundle();
		extras.putInt("categoryType", 5);
		extras.putString("categoryID", "");
		extras.putString("subCategoryID", "");
		extras.putString("categoryText", "Public Transit");
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		intent.putExtras(extras);
		intent.setClass(task.page, publicTransitList.class);
		task.page.startActivity(intent);

	}

}
