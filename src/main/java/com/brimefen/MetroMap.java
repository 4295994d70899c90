/*
 * Shows a metro map PDF in a zoomable WebView through an online embedded document viewer, under a
 * styled title and a back button.
 */
package com.brimefen;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixrelor.utility.FontCache;

public class MetroMap extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_metro_map);
		
		
		findViewById(R.id.btnBack).setOnClickListener(new MetroMapCloseListener(this));
		((TextView)findViewById(R.id.txtTitle)).setTypeface(FontCache.getInstance().getMediumTypeface(this));
		WebView   viewWeb = (WebView)findViewById(R.id.webView_web);
		   // The viewer page needs JavaScript to render, and zoom lets the map be read on small
		   // screens. The PDF address is appended unencoded as the url parameter.
		   viewWeb.getSettings().setJavaScriptEnabled(true);
		    viewWeb.getSettings().setSupportZoom(true);
		     viewWeb.getSettings().setBuiltInZoomControls(true);
		      viewWeb.loadUrl("https://docs.google.com/gview?embedded=true&url=" +"http://transit.example/transit_maps/delhi/delhi-metro-map.pdf");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.metro_map, menu);
		return true;
	}

}
