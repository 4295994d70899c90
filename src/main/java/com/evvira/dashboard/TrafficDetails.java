/*
 * Shows one traffic camera's name, description and live page in a WebView, all read from
 * Global.locationState, which must be set before this screen starts. onCreate only hides the
 * action bar and calls checkInternet. The views are built and the page is loaded in
 * onInternetConnected.
 */
package com.evvira.dashboard;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelor.nonui.Global;
import com.ixrelor.utility.DivumActivity;
import com.brimefen.R;

public class TrafficDetails extends DivumActivity  {
	
	TextView nameText, descText;
    Button playButton, bookmarkButton;
    Boolean firstLoad = true;
	ImageView backButton;
	WebView cameraWebView;
	
	@Override
	public void onInternetConnected() {
		super.onInternetConnected();
		setContentView(R.layout.dashboard_traffic_details);
		
		nameText = (TextView) findViewById(R.id.txt_name);
		descText = (TextView) findViewById(R.id.txt_desc);
		 cameraWebView = (WebView) findViewById(R.id.web_camera);
		 
		 backButton = (ImageView) findViewById(R.id.btn_back);
		 playButton = (Button) findViewById(R.id.btn_play);
		 bookmarkButton = (Button) findViewById(R.id.btn_bookmark);
		
		 try{
			// The bookmark button is made visible only when the flag is exactly "N". A null state
			// or flag throws, the error is ignored, and the button keeps the visibility the layout
			// gives it.
			if(Global.locationState.getBookmarkFlag().equals("N"))
		 		bookmarkButton.setVisibility(View.VISIBLE);
		 }catch (Exception e) {
		}
		 
		 playButton.setText("Play");
		
		backButton.setOnClickListener(new TrafficDetailsCloseClick(TrafficDetails.this));
		playButton.setOnClickListener(new TrafficDetailsPlayClick(TrafficDetails.this));
		bookmarkButton.setOnClickListener(new TrafficDetailsBookmarkClick(TrafficDetails.this));		
		
		 try{
			 	// Errors anywhere in this block are ignored after the progress indicator has been
			 	// shown. The chrome client below is still attached either way.
			 	showProgress("Loading");
				
				nameText.setText(Global.locationState.getName());
				descText.setText(Global.locationState.getDescription());
				cameraWebView.setWebViewClient(new TrafficDetailsWebClient(TrafficDetails.this));  
				cameraWebView.loadUrl(Global.locationState.getLink());
			 }catch (Exception e) {
			}
		 //Chrome client
		cameraWebView.setWebChromeClient(new TrafficDetailsChromeClient(TrafficDetails.this));
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		getSupportActionBar().hide();
		
		checkInternet();
	}

}
