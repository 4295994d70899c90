/*
 * Opens MovieDetails for the movie chosen by the static DashboardActivity.movieIndex. The chosen
 * widget_array entry is stored in Global.userProfile, and its rating, title, synopsis, photo and
 * trailer are copied into extras.
 */
package com.evvira.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixrelor.nonui.Global;

import org.json.JSONException;

/**
 * Opens MovieDetails for the widget_array entry picked by DashboardActivity.movieIndex.
 */
class MovieClickListener implements View.OnClickListener
{
	final WidgetLoadTask holder;

	MovieClickListener(WidgetLoadTask holder)
	{
		this.holder = holder;
	}

	public void onClick(View arg0)
	{
		holder.activity.trackScreen("DashboardMovies", "Clicked", "");

		Intent intent = new Intent();
		Bundle bundle = new Bundle();

		// If a key is missing, the JSONException stops the copying; keys already put stay in the
		// bundle, and the screen still opens.
		try
		{
			// movieIndex must lie within widget_array; an out-of-range index throws JSONException
			// here, before Global.userProfile or any extra is set.
			Global.userProfile = holder.activity.moviesJson.getJSONArray("widget_array").getJSONObject(DashboardActivity.movieIndex);
			bundle.putString("rating", holder.activity.moviesJson.getJSONArray("widget_array").getJSONObject(DashboardActivity.movieIndex).getString("rating"));
			bundle.putString("name", holder.activity.moviesJson.getJSONArray("widget_array").getJSONObject(DashboardActivity.movieIndex).getString("title"));
			bundle.putString("desc", holder.activity.moviesJson.getJSONArray("widget_array").getJSONObject(DashboardActivity.movieIndex).getString("synopsis"));
			bundle.putString("photo", holder.activity.moviesJson.getJSONArray("widget_array").getJSONObject(DashboardActivity.movieIndex).getString("photo"));
			bundle.putString("trailer", holder.activity.moviesJson.getJSONArray("widget_array").getJSONObject(DashboardActivity.movieIndex).getString("movie_trailor"));
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}

		intent.putExtras(bundle);
		intent.setClass(holder.activity.getApplicationContext(), MovieDetails.class);
		holder.activity.startActivity(intent);
	}
}
