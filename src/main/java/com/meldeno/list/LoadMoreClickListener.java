/*
 * Handles "load more" by raising the activity's pageLimit by 10 and refetching with page fixed at
 * 1. Each tap therefore reloads the whole list, ten rows longer, for example a limit of 10 becomes
 * 20. The URL, with spaces stripped from the city, is stored on the activity and passed to a new
 * TripListLoader.
 */
package com.meldeno.list;

import android.view.View;

class LoadMoreClickListener implements View.OnClickListener {
    final DetailMeList activity;
    LoadMoreClickListener(DetailMeList realactivity) {
        activity = realactivity;
    }
    public void onClick(View v) {
    	
    			activity.pageLimit=activity.pageLimit+10;
    		activity.url = "http://lists.example/lists_new/gettripsJSON.php?DeviceType=Android&fb_id="+activity.userId+"&Userid="+activity.userId+"&AccessToken="+activity.accessToken+"&city="+activity.city.replaceAll(" ", "")+"&page="+1+"&limit="+activity.pageLimit;
                new TripListLoader(activity).execute(new String[] { activity.url });                
    }
    
}
