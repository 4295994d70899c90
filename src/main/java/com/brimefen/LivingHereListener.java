/*
 * Handles the Living here button of the city welcome dialog by closing it and starting
 * CitychangeSaveProfileTask for the owner's activity with true.
 */
package com.brimefen;

import android.content.DialogInterface;

class LivingHereListener implements android.content.DialogInterface.OnClickListener {
     
	final CityItemClickListener owner;

	LivingHereListener(CityItemClickListener owner)
      {
        this.owner = owner;
      }

      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        new CitychangeSaveProfileTask(owner.activity,true).execute(new Void[0]);
      }
    }
