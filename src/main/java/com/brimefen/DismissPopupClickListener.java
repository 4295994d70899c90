/*
 * Click handler that dismisses the Citychange_VFUC popup when one has been created, leaving the
 * activity itself open.
 */
package com.brimefen;

import android.view.View;

class DismissPopupClickListener implements View.OnClickListener {
	
	final Citychange_VFUC activity;

      DismissPopupClickListener(Citychange_VFUC paramCitychange_VFUC)
      {
        this.activity = paramCitychange_VFUC;
      }

	public void onClick(View paramView) {
       if (this.activity.popup != null){
    	   this.activity.popup.dismiss();
         }
     }
}
