/*
 * Opens the first loaded activity's web page in DivumWebView when tapped. It passes the page URL,
 * the activity name as the heading, and the city taken from PackageDetail's launching intent.
 */
package com.brimefen.tourism;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brimefen.DivumWebView;

import java.util.HashMap;

class CheckClickListener implements View.OnClickListener{
	final PackageDetail detail;
	
	CheckClickListener(PackageDetail detail){
		this.detail = detail;
	}

	public void onClick(View v) {
        // details stays null until DetailTask delivers a result, so a tap before loading finishes
        // does nothing.
        if (detail.details == null)
            return;
        Intent intent = new Intent(detail,DivumWebView.class);
        Bundle bundle = new Bundle();
        // Only the first entry of details is read, as in the other PackageDetail listeners.
        bundle.putString("url", (String)((HashMap)detail.details.get(0)).get("activity_url"));
        /*-------Placing activity name in heading------*/
        bundle.putString("heading",(String)((HashMap)detail.details.get(0)).get("activity_name"));
        /*-------Placing current city---*/
        bundle.putString("City",detail.getIntent().getStringExtra("City"));
        intent.putExtras(bundle);
        detail.startActivity(intent);
	}
}
