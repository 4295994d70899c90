/*
 * OK handler for TourPackages' "No Connection" dialog; it finishes that screen whichever button
 * index is passed.
 */
package com.brimefen.tourism;

import android.content.DialogInterface;

class DialogOkListener implements DialogInterface.OnClickListener{
	final TourPackages packages;
	
	DialogOkListener(TourPackages packages){
		this.packages = packages;
	}

	public void onClick(DialogInterface dialog, int which) {
			packages.finish();
	}
}
