/*
 * Closes the Citychange_VFUC screen when the view is tapped, without setting a result.
 */
package com.brimefen;

import android.view.View;

class  CloseClickListener  implements View.OnClickListener{
	  
	final Citychange_VFUC activity;

    CloseClickListener(Citychange_VFUC paramCitychange_VFUC)
    {
      this.activity = paramCitychange_VFUC;
    }

	@Override
	public void onClick(View v) {
		this.activity.finish();
    }
}
