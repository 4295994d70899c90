package com.brimefen.settings;

import android.widget.Toast;

import com.brimefen.R;

	/**
	 * Runs on the UI thread once a search finishes, and either lists the results or closes the
	 * screen.
	 */
	class SearchResultsRunnable implements Runnable {
    	final GetByAddress address;     	
    	
    	SearchResultsRunnable(GetByAddress address) {
    		this.address = address;
    	}

		public void run() {
			// dismiss the dialog box
			if (address.progressDialog != null) {
				address.progressDialog.dismiss();
			}
			// A null list and an empty list are handled the same way: an error toast, then the
			// activity finishes.
			if(address.addressResults==null){
				Toast.makeText(address, R.string.newlocationError,Toast.LENGTH_SHORT).show();
				address.finish();
			}
			else if (address.addressResults.size() == 0) {
				Toast.makeText(address, R.string.newlocationError,Toast.LENGTH_SHORT).show();
				address.finish();
			}
			
			else {
				// results were found, so they are listed with a custom adapter
				address.addressAdapter = new LocationAdapter(address, address, address.addressResults);
				address.resultList.setAdapter(address.addressAdapter);
			}
			
		}
	}
