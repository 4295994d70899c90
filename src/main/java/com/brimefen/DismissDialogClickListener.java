/*
 * Dismisses the Citychange_VFUC popup on click; a tap before any popup exists does nothing because
 * of the null check.
 */
package com.brimefen;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
   final Citychange_VFUC activity;

   DismissDialogClickListener(Citychange_VFUC paramCitychange_VFUC)
   {
     this.activity = paramCitychange_VFUC;
   }

public void onClick(View paramView) {
     if (this.activity.popup != null){
       this.activity.popup.dismiss();
     }
   }
 }
