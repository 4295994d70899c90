/*
 * Handles the Just Visiting button of the city welcome dialog by closing the dialog and starting
 * CitychangeSaveProfileTask for the owner's activity with false.
 */
package com.brimefen;

import android.content.DialogInterface;

class JustVisitingListener implements android.content.DialogInterface.OnClickListener {
	final CityItemClickListener owner;

	JustVisitingListener(CityItemClickListener owner)
    {
        this.owner = owner;
    }

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
        new CitychangeSaveProfileTask(owner.activity,false).execute(new Void[0]);		
	}

}
