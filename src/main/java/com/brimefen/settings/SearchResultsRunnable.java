/*
 * Completes a search on the address screen by dismissing the progress dialog. When the result list
 * is null or empty, it shows an error toast and closes the activity. Otherwise it binds the
 * results to resultList through a new LocationAdapter. It touches views, so it has to run on the
 * UI thread.
 */
package com.brimefen.settings;

import android.widget.Toast;

import com.brimefen.R;

	class SearchResultsRunnable implements Runnable {
    	final GetByAddress activity;     	
    	
    	SearchResultsRunnable(GetByAddress activity) {
    		this.activity = activity;
    	}

		public void run() {
			// dismiss the dialog box
			if (activity.progressDialog != null) {
				activity.progressDialog.dismiss();
			}
			if(activity.addressResults==null){
				Toast.makeText(activity, R.string.newlocationError,Toast.LENGTH_SHORT).show();
				activity.finish();
			}
			else if (activity.addressResults.size() == 0) {
				Toast.makeText(activity, R.string.newlocationError,Toast.LENGTH_SHORT).show();
				activity.finish();
			}
			
			else {
				// results were found, so they are listed with a custom adapter
				activity.addressAdapter = new LocationAdapter(activity, activity, activity.addressResults);
				activity.resultList.setAdapter(activity.addressAdapter);
			}
			
		}
	}
