/*
 * Runs on the main thread after the loader thread finishes. It dismisses the progress dialog and,
 * with a toast, closes the screen when no locations were found. It then orders the loaded entries
 * by ListingState's distance list and passes the result to setLocations.
 */
package com.brimefen.settings;

import android.widget.Toast;

import com.brimefen.ListingState;

import java.util.ArrayList;
import java.util.HashMap;

class RecentLocationsUpdater implements Runnable
{
	final RecentLocation activity;
	RecentLocationsUpdater(RecentLocation a)
	{
		activity=a;
	}
	@Override
	public void run() 
	{
		if (activity.progressDialog != null)
			activity.progressDialog.dismiss();
		if (activity.recentLocations == null)
		{
			Toast.makeText(activity, "No Recent Locations Found.", Toast.LENGTH_LONG).show();
			activity.finish();
		} 
		else
		{
			if(activity.recentLocations.size()==0)
			{
				Toast.makeText(activity, "No Recent Locations Found.", Toast.LENGTH_LONG).show();
				activity.finish();
			}
		}
		ArrayList rankedLocations = new ArrayList();
		ListingState listingState = new ListingState();
		ArrayList sortedList = listingState.getRankedVenues();

		for (int x = 0; x < sortedList.size(); x++) 
		{
			for (int y = 0; y < activity.recentLocations.size(); y++) 
			{
				String distance = "";
				// A zero distance is written as "0" rather than "0.0" so it can match a stored
				// "0"; other values use Double's string form, so 2.5 becomes "2.5".
				if ((Double) sortedList.get(x) == 0) 
				{
					distance = "0";
				} 
				else
				{
					distance = String.valueOf(sortedList.get(x));
				}

				if (((HashMap) activity.recentLocations.get(y)).get("city") != null
						&& ((String) ((HashMap) activity.recentLocations.get(y))
								.get("city")).trim().length() > 0)
				{
					String firstEntry = distance;
					String secondEntry = (String) ((HashMap) activity.recentLocations.get(y))
							.get("distance");

					if (firstEntry.equals(secondEntry)) 
					{
						// An entry with a non-blank city whose distance text matches is moved into
						// the ranked list. It is removed from the source so that a later distance
						// cannot add it a second time.
						rankedLocations.add(activity.recentLocations.get(y));
						activity.recentLocations.remove(y);
					}
				}
			}
		}
		
		activity.setLocations(rankedLocations);
	}
}
