/*
 * Opens a detail screen for the tapped row, passing the page's categoryType and publishing the
 * row's JSON through Global.userProfile.
 */
package com.brimefen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ixrelor.nonui.Global;

class MovieItemClickListener implements AdapterView.OnItemClickListener{

	final MovieListingTask task;

	MovieItemClickListener(MovieListingTask task) {
		this.task = task;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id)
	{
		Intent i = new Intent();

		Bundle bundle = new Bundle();
		bundle.putInt("categoryType", task.page.categoryType);
		i.putExtras(bundle);

		try
		{
			// position indexes page.results, which the listing task fills in the same order as the
			// list items; a failed lookup is only logged, and the screen still opens.
			Global.userProfile = task.page.results.getJSONObject(position);
		}catch(Exception e){
			e.printStackTrace();
		}

		// List types 1 and 3 open DetailsPage3; any other type opens TheaterDetailsPage.
		if(task.page.listType==1 || task.page.listType == 3)
		{
			i.setClass(task.page.getApplicationContext(), DetailsPage3.class);
		}
		else
		{
			i.setClass(task.page.getApplicationContext(), TheaterDetailsPage.class);
		}
		task.page.startActivity(i);
	}
}
