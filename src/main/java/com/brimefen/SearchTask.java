/*
 * Fetches the URL in Citychange_VFUC's lastQuery off the main thread and reports the outcome. The
 * background step fetches JSON and copies response.status.message into the activity's cityText.
 * onPostExecute hides the progress, shows that text as a toast, saves selectedCity under
 * searchResult in preferences and closes the screen.
 */
package com.brimefen;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.Toast;

import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;

import org.json.JSONObject;

class SearchTask extends AsyncTask<Void, Void, Void> {

	final Citychange_VFUC activity;
	SearchTask(Citychange_VFUC activity)
	{
		this.activity = activity;
	}
	
      protected Void loadInBackground(Void[] params)
      {
        try
        {   
          JsonFetcher jsonFetcher = new JsonFetcher(activity.lastQuery);
          JSONObject json = jsonFetcher.fetch();
          // If the fetch fails, cityText keeps its previous value, since the error is only
          // printed.
          parseStatusMessage(json);
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
        return null;
      }

      protected void finishLoading(Void result)
      {
        try
        {
        	activity.hideProgress();
        }
        catch (Exception e)
        {
        }
        // Any exception in this block is swallowed, and the steps after it, up to finish(), are
        // then skipped.
        try
        {
          Toast.makeText(this.activity.getApplicationContext(), this.activity.cityText, Toast.LENGTH_SHORT).show();
          
          SharedPreferences.Editor editor = activity.prefs.edit();
          editor.putString("searchResult", activity.selectedCity);
          editor.commit();           

          activity.finish();
        }
        catch (Exception e)
        {
        }
        return;
      }

      public void parseStatusMessage(JSONObject json)
      {
        try
        {
        	
          JSONObject status = json.getJSONObject("response").getJSONObject("status");
          activity.cityText = Global.getHtmlText(status, "message");
        }
        catch (Exception e)
        {
          // A missing response or status object leaves cityText unchanged.
          return;
        }
      }

    protected Void doInBackground(Void[] params) {
		return loadInBackground(params);	
    }

    protected void onPostExecute(Void result) {
    	finishLoading(result);
    	super.onPostExecute(result);
    	}

	
}
