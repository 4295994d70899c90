/*
 * Opens the showtime picker for one movie row. It points the adapter's showUrl at that row's movie
 * and house, starts ShowtimeLoadTask and then shows the popup, which fills in once the load
 * finishes; showUrl has to be set before execute because the task reads it in the background.
 */
package com.brimefen;

import android.view.View;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.Global;

class BuyClickListener implements View.OnClickListener{

	final ShowtimeAdapter adapter;
	final int position;

	BuyClickListener(ShowtimeAdapter adapter, int position) {
		this.adapter=adapter;
		this.position=position;
		
	}

	@Override
	public void onClick(View v) {
		try{
			// The per-movie date data is cleared first because ShowtimeLoadTask only appends, so a
			// previous movie's dates would otherwise remain.
			adapter.dateValues.clear();
			adapter.dateLabels.clear();
			adapter.dateShows.clear();
		}
		catch (Exception e) {
		}
		
		adapter.showUrl="https://prod.listings.example/movies/movies_show_times.php?format=json&movie_id="+((AttractionItem)adapter.movies.get(position)).getMovieId()+"&house_id="+((AttractionItem)adapter.movies.get(position)).getHouseId()+"&city="+Global.cityName+"&api_key=YOUR_API_KEY&device_id="+adapter.deviceId+"&app_name="+Global.appName+"&app_version="+Global.appVersion+"&DeviceType="+Global.deviceModel+"&AccessToken="+adapter.accessToken+"&user_id="+adapter.userId;
		new ShowtimeLoadTask(adapter).execute(new Void[0]);
		adapter.showPopup(position);
	}
	
}
