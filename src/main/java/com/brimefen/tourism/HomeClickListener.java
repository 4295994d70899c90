/*
 * Starts CityGuide from PackageDetail, leaving PackageDetail running beneath it on the back stack.
 */
package com.brimefen.tourism;

import android.content.Intent;
import android.view.View;

import com.brimefen.CityGuide;

class HomeClickListener implements View.OnClickListener{
	final PackageDetail detail;
	
	HomeClickListener(PackageDetail detail){
		this.detail = detail;
	}

	public void onClick(View v) {
    	Intent intent = new Intent(detail,CityGuide.class);
        detail.startActivity(intent);
	}
}
