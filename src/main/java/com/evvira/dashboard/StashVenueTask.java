/*
 * Background task that toggles whether a venue is stashed for the user. It picks the stash or
 * unstash URL from the details screen's stashed flag, fetches the JSON reply and treats a
 * response.success of "Y" in any case as success. On the UI thread it re-enables the button and
 * hides the progress bar. It then either flips stashed and the button image or shows an error
 * toast.
 */
package com.evvira.dashboard;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;
import com.ixrelor.utility.AppUtils;
import com.brimefen.R;

import org.json.JSONObject;

class StashVenueTask extends AsyncTask<Void, Void, Void> { 
	final TrendingDetails details;
	/**
	 * Set on the background thread and read in updateStashButton. Any exception or any reply other
	 * than "Y" sets it.
	 */
	private boolean failed = false; 

	StashVenueTask(TrendingDetails details) {
		this.details = details;
	}
      
    @Override
    protected Void doInBackground(Void... params) {
        try {       	
        	// The photo id comes from the first image of the static TrendingDetails.details JSON,
        	// so that field must be set before this runs. A missing images array lands in the
        	// catch and counts as a failure.
        	String photoId = Global.getHtmlText(TrendingDetails.details.getJSONArray("images").getJSONObject(0),"photo_id");
        	String url = null;
        	// Both formats receive the same eight arguments in the same order. A preference that
        	// was never stored is passed as the default empty string.
        	if(!details.stashed)
        		url = String.format(Global.stashUrl, details.locationId, photoId, details.preferences.getString("DeviceID",""), Global.deviceModel, Global.cityName, details.preferences.getString("city_id",""), details.preferences.getString("token",""), details.preferences.getString("userid",""));
        	else
        		url = String.format(Global.unstashUrl, details.locationId, photoId, details.preferences.getString("DeviceID",""), Global.deviceModel, Global.cityName, details.preferences.getString("city_id",""), details.preferences.getString("token",""), details.preferences.getString("userid",""));
        	
        	JsonFetcher stashFetcher = new JsonFetcher(url);
            
            JSONObject stashObject = stashFetcher.fetch();
            
            String success = Global.getHtmlText(stashObject.getJSONObject("response"),"success");
            
            // A null success or any other value, e.g. "N", is treated as a failure.
            if(success!=null && success.equalsIgnoreCase("Y"))
            	AppUtils.logDebug("Conrrectly stashed, unstashed");
            else {
            	AppUtils.logDebug("error stashing, unstashing");
            	failed = true;
            }
                    
        } catch (Exception e) {         
            e.printStackTrace();  
            failed = true;
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        updateStashButton(result);
    }
     
    protected void updateStashButton(Void result) {
    	details.stashedButton.setEnabled(true);
		details.progressBar.setVisibility(View.GONE);
    	// On failure the stashed flag is left unchanged, so the toast names the action that was
    	// attempted.
    	if(failed) {
    		if(!details.stashed)
    			Toast.makeText(details, "Error stashing this venue...", Toast.LENGTH_SHORT).show();
    		else
    			Toast.makeText(details, "Error unstashing this venue...", Toast.LENGTH_SHORT).show();
    	} else {
    		// Success flips the flag. An unstashed venue becomes stashed with the but_stashed_v
    		// image; a stashed one becomes unstashed with but_stashed_f.
    		if(!details.stashed) {
    			details.stashedButton.setBackgroundResource(R.drawable.but_stashed_v);
    			details.stashed = true;
    		} else {
    			details.stashedButton.setBackgroundResource(R.drawable.but_stashed_f);
    			details.stashed = false;
    		}
    	}
        super.onPostExecute(result);
    }
}
