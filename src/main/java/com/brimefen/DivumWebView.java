/*
 * Shows a web page inside this activity. The address comes from the intent's "url" extra, or else
 * is built from Global's city name or coordinates according to one of three boolean extras. A
 * title bar shows an optional heading and the community logo. Buttons drive the WebView's back,
 * forward and reload actions and a share menu. Each time the activity starts without a network
 * connection, a "No Connection" dialog is shown.
 */
package com.brimefen;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixrelor.nonui.Global;
import com.ixrelor.utility.AppUtils;
import com.ixrelor.utility.DivumActivity;
import com.ixrelor.utility.FontCache;

public class DivumWebView extends DivumActivity {

	WebView webView;
	ProgressBar progressBar;
	Button backwardButton, forwardButton;
	String url = "";
	String heading = "";
	TextView titleText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.divumwebview);
		getSupportActionBar().hide();
		((Button) findViewById(R.id.btn_back))
				.setOnClickListener(new WebViewCloseClickListener(this));

		titleText = (TextView) findViewById(R.id.txt_tittle);
		titleText.setTypeface(FontCache.getInstance().getMediumTypeface(this));

		LinearLayout topCommunityLayout = (LinearLayout) findViewById(R.id.top_community);
		ImageView topCommunityImage = (ImageView) findViewById(R.id.top_community_img);
		if(Global.isCommunitySet)
		{
			topCommunityLayout.setVisibility(View.VISIBLE);
			topCommunityImage.setTag(Global.communityLogo);
			ImageLoader.getInstance().displayImage(Global.communityLogo, topCommunityImage,MainApp.thumbOptions);
		}
		else
		{
			topCommunityLayout.setVisibility(View.GONE);
		}
		
		// The intent must carry extras; if it has none, bundle is null and the next line throws.
		Bundle bundle = getIntent().getExtras();
		
		// Only the two category names checked below, compared case-insensitively, send a
		// trackScreen event. Any other category sends nothing.
		if (bundle.getString("categoryText") != null) {
			if (bundle.getString("categoryText").equalsIgnoreCase("Metro Map")) {
				trackScreen("GettingAround_MetroMap",
						"Metro map tile click", "");
			}
			if (bundle.getString("categoryText").equalsIgnoreCase("Jobs")) {
				trackScreen("What'sOn_Jobs_Details",
						"Jobs tile click", "");
			}
		}
		
		// An explicit "url" extra takes precedence. Otherwise the flags are tested in the order
		// Itenary, Weather, Event. If none is set, url stays empty and that empty string is what
		// gets loaded.
		if (bundle.getString("url") != null) {
			url = bundle.getString("url");
		} else {
			// Itenary screen.
			if (getIntent().getBooleanExtra("Itenary", false)) {
				String cityName = Global.cityName;
				// Both spellings of New Delhi map to one fixed path, and Bengaluru has its own
				// path. Any other city is lowercased into the path, so "Pune" gives a segment
				// "pune".
				if(cityName.equalsIgnoreCase("NewDelhi") || cityName.equalsIgnoreCase("New Delhi")){
					url = "http://cityguide.example/HTML5/Android_New/Itenary/delhi/";
				}
				else if(cityName.equalsIgnoreCase("Bengaluru")){
					url = "http://cityguide.example/HTML5/Android_New/Itenary/bangaluru/";
				}
				else{
					url = "http://cityguide.example/HTML5/Android_New/Itenary/"+cityName.toLowerCase()+"/";
				}
			}
			// Weather screen.
			else if (getIntent().getBooleanExtra("Weather", false)) {
				url = "http://cityguide.example/HTML5/Android_New/Weather/index.php?lat="+Global.latitude+"&lon="+ Global.longitude;
			}
			// Event screen.
			else if (getIntent().getBooleanExtra("Event", false)) {
				
				String cityName;
				String city = Global.cityName;
				// The events page uses different city names from the itinerary page: New Delhi
				// becomes "Delhi" and Bengaluru becomes "Bangalore". The date and category
				// parameters are sent empty, and dateTxt is fixed to "This Week", with %20
				// standing for the space.
				if(city.equalsIgnoreCase("NewDelhi") || city.equalsIgnoreCase("New Delhi"))  cityName = "Delhi";
				else if(city.equalsIgnoreCase("Bengaluru")) cityName = "Bangalore";
				else cityName = Global.cityName;
				url = "http://cityguide.example/HTML5/Android_New/India/Events_New/index.php?lat="+Global.latitude+"&lon="+ Global.longitude + "&city="+cityName+"&date_from=&date_to=&category=&dateTxt=This%20Week";
			}
		}

		System.out.println("url" + url);

		// A missing "heading" leaves the title as it is. The catch only covers this call.
		try {
			heading = bundle.getString("heading", "");
		} catch (Exception e) {
		}
		if (heading.length() > 1) {
			titleText.setText(heading.toUpperCase());
		}
		webView = (WebView) findViewById(R.id.webView_web);
		// JavaScript and DOM storage are enabled. Wide viewport with overview mode makes a page
		// fit the screen width when it first loads.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebLinkViewClient(this));
		backwardButton = (Button) findViewById(R.id.btn_webBackward);
		webView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 4.4; Nexus 5 Build/_BuildID_) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/30.0.0.0 Mobile Safari/537.36");
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.loadUrl(url);
		progressBar = (ProgressBar) findViewById(R.id.progressbar_title);
		webView.setWebChromeClient(new WebProgressChromeClient(this));
		backwardButton.setOnClickListener(new WebBackClickListener(this));
		
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setSupportZoom(true);

		forwardButton = (Button) findViewById(R.id.btn_webForward);
		forwardButton.setOnClickListener(new WebForwardClickListener(this));

		((Button) findViewById(R.id.btn_webRefresh))
				.setOnClickListener(new WebReloadClickListener(this));
		((Button) findViewById(R.id.btn_webGo))
				.setOnClickListener(new WebShareMenuClickListener(this));

	}

	/**
	 * Supplies the dialog for showDialog(0), a title, icon, message and OK button. Any other id
	 * returns null.
	 */
	protected Dialog onCreateDialog(int id) {
		AlertDialog dialog = null;
		AlertDialog.Builder builder = null;
		switch (id) {
		case 0:
			builder = new AlertDialog.Builder(DivumWebView.this);
			builder.setTitle("No Connection");
			builder.setIcon(R.drawable.alert_dialog_icon);
			builder.setMessage(R.string.toast_msg_for_no_net_connection);

			builder.setPositiveButton("OK", new WebDialogCloseListener(this));
			dialog = builder.create();
			break;
		default:
		}
		return dialog;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean returnValue = false;
		// When the Back key is pressed and the WebView has history, the WebView goes back one
		// page, the activity is finished and the event counts as handled. Every other key, and
		// Back with no history, goes to the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			if (webView != null && webView.canGoBack()) {
				webView.goBack();
				DivumWebView.this.finish();
				returnValue = true;
			}
		} else {
			returnValue = super.onKeyDown(keyCode, event);
		}
		return returnValue;
	}

	@Override
	protected void onStart() {
		super.onStart();
		// This check runs in onStart, so it repeats every time the activity comes back to the
		// foreground, not only when it is first created.
		if (!AppUtils.isNetworkAvailable(this)) {
			showDialog(0);
		}
	}
}
