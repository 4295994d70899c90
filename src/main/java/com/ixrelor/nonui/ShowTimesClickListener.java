/*
 * Handles a buy tap on a showtimes row: empties the owner's date lists, builds the showtimes
 * request URL for that row's movie and house, starts ShowTimesTask and opens the refine popup.
 */
package com.ixrelor.nonui;

import android.view.View;

class ShowTimesClickListener implements View.OnClickListener {
    final ShowtimesListAdapter owner;
    /**
     * The row position captured when getView attached this listener.
     */
    final int index;

    ShowTimesClickListener(ShowtimesListAdapter showtimesListAdapter, int i) {
        super();
        owner = showtimesListAdapter;
        index = i;
    }

        @Override
        public void onClick(View v) {
        	// With dates emptied, populateDateList shows its loading toast while the list stays
        	// empty; any exception here is ignored.
        	try{
        	owner.dates.clear();
        	owner.dateLabels.clear();
        	owner.dateItems.clear();
        	}catch(Exception e){
        		
        	}
        	owner.showTimesUrl = "http://showtimes.example/movies/movies_show_times.php?format=json&movie_id="
    				+ ((AttractionItem) owner.theatres.get(index)).getMovieId()
    				+ "&house_id="
    				+ ((AttractionItem) owner.theatres.get(index)).getHouseId()
    				+ "&city="
    				+ Global.cityName
    				+ "&api_key=YOUR_API_KEY"
    				+ "&device_id="
    				+ owner.deviceId
    				+ "&app_name="
    				+ Global.appName
    				+ "&app_version="
    				+ Global.appVersion
    				+ "&DeviceType="
    				+ Global.deviceModel
    				+ "&AccessToken="+owner.accessToken
    				+ "&user_id="+owner.userId;
        	new ShowTimesTask(owner).execute();
            owner.showRefinePopup(index);
        }
}
