/*
 * When the dialog is cancelled, stops the activity's load task if one exists, without interrupting
 * it, and then finishes TransitListing in every case.
 */
package com.brimefen;

import android.content.DialogInterface;

class ListingCancelListener implements DialogInterface.OnCancelListener {
	
	final TransitListing activity;

	ListingCancelListener(TransitListing activity){
		this.activity=activity;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		try{
			if(activity.loadTask!=null)
				activity.loadTask.cancel(false);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		
		activity.finish();
	}
}
