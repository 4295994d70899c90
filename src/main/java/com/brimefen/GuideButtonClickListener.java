/*
 * Opens the CityGuide screen from the landing page and then finishes the landing page, so back
 * navigation does not return to it.
 */
package com.brimefen;

import android.content.Intent;
import android.view.View;

class GuideButtonClickListener implements View.OnClickListener
{
	final Common_landingpage activity;

	GuideButtonClickListener(Common_landingpage activity)
    {
      this.activity = activity;
    }

	public void onClick(View v)
	{
    	this.activity.startActivity(new Intent(this.activity, CityGuide.class));
    	activity.finish();
     }
}
