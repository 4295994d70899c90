/*
 * Loads the city list for Citychange_VFUC off the main thread. doInBackground fetches JSON from
 * the activity's searchUrl and hands it to parseCityList. onPostExecute hides the progress
 * indicator and binds cityNames to resultsList with a click listener. Fetch or parse errors are
 * only printed, so the list is still bound with whatever cityNames holds.
 */
package com.brimefen;

import android.os.AsyncTask;

import com.ixrelor.nonui.JsonFetcher;
import com.ixrelor.nonui.SimpleListAdapter;

import org.json.JSONException;
import org.json.JSONObject;

class CityListLoadTask extends AsyncTask<Void, Void, Void> {

	final Citychange_VFUC activity;
	CityListLoadTask(Citychange_VFUC paramCitychange_VFUC)
	{
		this.activity = paramCitychange_VFUC;
	}
	
    protected Void loadCityList(Void[] params)
    {
      try
      {
        JsonFetcher fetcher = new JsonFetcher(activity.searchUrl);
        JSONObject json = fetcher.fetch();
        activity.parseCityList(json);
      }
      catch (JSONException e)
      {
        e.printStackTrace();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      return null;
    }

    protected void showCityList(Void paramVoid)
    {
      try
      {
    	  // Any exception from hiding the progress is swallowed so the list is still shown.
    	  activity.hideProgress();
      }
      catch (Exception e)
      {
      }

      SimpleListAdapter adapter = new SimpleListAdapter(activity, activity.cityNames);
      activity.resultsList.setAdapter(adapter);
      activity.resultsList.setOnItemClickListener(new CityListItemClickListener(this));

      super.onPostExecute(paramVoid);
    }

	@Override
	protected Void doInBackground(Void[] params) {
		
		return loadCityList(params);
	}

	@Override
	protected void onPostExecute(Void result) {
	    showCityList(result);
	}
}
