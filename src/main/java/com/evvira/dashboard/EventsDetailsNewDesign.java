/*
 * Shows one event's details taken from string extras on the launching intent, plus a price read
 * from the shared Global.locationState. onCreate sets the layout before calling checkInternet, and
 * onInternetConnected relies on that order because it finds every view in that layout. It then
 * applies fonts, loads the image, joins the address from three extras and hides the description
 * and price sections when their text is blank. The save, direction, share and back buttons each
 * get a listener built around this activity, and showDirections opens the maps activity with a
 * route to the stored location's coordinates.
 */
package com.evvira.dashboard;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixrelor.nonui.Global;
import com.ixrelor.utility.DivumMapActivity;
import com.ixrelor.utility.FontCache;
import com.brimefen.MainApp;
import com.brimefen.R;

public class EventsDetailsNewDesign extends DivumMapActivity {
	private ImageView eventImage;
	/**
	 * Package-private, unlike most neighbouring view fields, so classes in this package can reach
	 * it through the activity.
	 */
	TextView eventTitle;
	private TextView eventStartDate;
	private TextView eventEndDate;
	private TextView eventCity;
	private TextView eventAddress;
	private TextView eventDesLabel;
	TextView eventDesText;
	private TextView priceLabel;
	private TextView priceText;
	private LinearLayout priceLayout;
	@Override
	public void onInternetConnected() {
		// Every findViewById below returns null if the layout has not been set, which onCreate
		// does before checkInternet.
		super.onInternetConnected();

		eventImage = (ImageView) findViewById(R.id.event_image);
		eventTitle = (TextView) findViewById(R.id.event_title);
		eventStartDate = (TextView) findViewById(R.id.event_start_date);
		eventEndDate = (TextView) findViewById(R.id.event_end_date);
		eventCity = (TextView) findViewById(R.id.event_city);
		eventAddress = (TextView) findViewById(R.id.event_address);
		eventDesLabel = (TextView) findViewById(R.id.event_des_label);
		eventDesText = (TextView) findViewById(R.id.event_des_text);
		priceLabel = (TextView) findViewById(R.id.price_label);
		priceText = (TextView) findViewById(R.id.price_text);
		priceLayout = (LinearLayout) findViewById(R.id.price_layout);

		// The listener is handed this activity rather than an inner reference, so it acts on the
		// activity through its own code.
		findViewById(R.id.btn_back).setOnClickListener(new CloseDesignOnClickListener(this));
		((TextView)findViewById(R.id.headertitle)).setTypeface(FontCache.getInstance().getMediumTypeface(EventsDetailsNewDesign.this));
		// The title uses the medium weight and all body texts use the regular weight, each fetched
		// from FontCache for this context.
		eventTitle.setTypeface(FontCache.getInstance().getMediumTypeface(EventsDetailsNewDesign.this));
		eventStartDate.setTypeface(FontCache.getInstance().getRegularTypeface(EventsDetailsNewDesign.this));
		eventEndDate.setTypeface(FontCache.getInstance().getRegularTypeface(EventsDetailsNewDesign.this));
		eventCity.setTypeface(FontCache.getInstance().getRegularTypeface(EventsDetailsNewDesign.this));
		eventAddress.setTypeface(FontCache.getInstance().getRegularTypeface(EventsDetailsNewDesign.this));
		eventDesText.setTypeface(FontCache.getInstance().getRegularTypeface(EventsDetailsNewDesign.this));
		eventDesLabel.setTypeface(FontCache.getInstance().getRegularTypeface(EventsDetailsNewDesign.this));
		priceLabel.setTypeface(FontCache.getInstance().getRegularTypeface(EventsDetailsNewDesign.this));
		priceText.setTypeface(FontCache.getInstance().getRegularTypeface(EventsDetailsNewDesign.this));
		
		// Universal Image Loader fetches the image asynchronously, using the shared
		// MainApp.thumbOptions display settings.
		ImageLoader.getInstance().displayImage(getIntent().getStringExtra("event_image"), eventImage, MainApp.thumbOptions);
		eventTitle.setText(getIntent().getStringExtra("event_title"));
		// Java string concatenation renders a missing extra as the text null, giving "Start:
		// null".
		eventStartDate.setText("Start: " + getIntent().getStringExtra("event_start_date"));
		eventEndDate.setText("End: " + getIntent().getStringExtra("event_end_date"));
		eventCity.setText(getIntent().getStringExtra("event_city"));
		
		// Worked example: address "12 Park Rd", city "Riverton" and zip "4000" give "12 Park
		// Rd\nRiverton - 4000". With zip "0" they give "12 Park Rd\nRiverton", and with a blank
		// address they give only "Riverton".
		String address = getIntent().getStringExtra("event_address");
		String zip = getIntent().getStringExtra("event_address_postal_code");
		String city = getIntent().getStringExtra("event_address_city_name");
		
		// A postal code of "0" counts as missing
		if(address != null && address.trim().length() > 0) {
			// The zip is trimmed before both tests, so " 0 " also counts as missing.
			if(zip != null && zip.trim().length() > 0 && !zip.trim().equalsIgnoreCase("0")) {
				address = address + "\n" + city + " - " + zip;
			}
			else {
				address = address + "\n" + city;
			}
		}
		else {
			if(zip != null && zip.trim().length() > 0 && !zip.trim().equalsIgnoreCase("0")) {
				address = city + " - " + zip;
			}
			else {
				address = city;
			}
		}
		
		eventAddress.setText(address);
		
		// The label and the text are shown or hidden together, so an empty description leaves no
		// dangling heading.
		if(getIntent().getStringExtra("event_des_text") != null && getIntent().getStringExtra("event_des_text").trim().length() > 0) {
			eventDesText.setText(getIntent().getStringExtra("event_des_text"));
			
			eventDesText.setVisibility(View.VISIBLE);
			eventDesLabel.setVisibility(View.VISIBLE);
		}
		else {
			eventDesText.setVisibility(View.GONE);
			eventDesLabel.setVisibility(View.GONE);
		}
		
		// The price comes from Global.locationState, not from the intent, so that object must be
		// set before this screen connects, or getPrice throws.
		if(Global.locationState.getPrice() != null && Global.locationState.getPrice().trim().length() > 0) {
			priceText.setText(Global.locationState.getPrice());
			priceLayout.setVisibility(View.VISIBLE);
		}
		else {
			priceLayout.setVisibility(View.GONE);
		}

		findViewById(R.id.save).setOnClickListener(new AddToCalendarDesignOnClickListener(this));
		findViewById(R.id.direction).setOnClickListener(new DesignActionOnClickListener(this));

		findViewById(R.id.share).setOnClickListener(new ShareEmailListener(this));
	}

	/**
	 * The destination is always the stored location's coordinates. The origin is the device
	 * position in Global.latitude and Global.longitude when both are non-null, otherwise the
	 * destination itself, giving a zero-length route.
	 */
	public void showDirections(){
		String longitude ="";
		String latitude=Global.locationState.getLatitude();   
		longitude=Global.locationState.getLongitude();
		String uri = "";
		// Start from the current position when it is known
		if(Global.latitude!=null && Global.longitude!=null )
			uri ="http://maps.google.com/maps?saddr="+Global.latitude+","+Global.longitude+"&daddr="+latitude+","+longitude;
		else
			uri ="http://maps.google.com/maps?saddr="+latitude+","+longitude+"&daddr="+latitude+","+longitude;
		System.out.println("uri"+uri);

		Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
		// Pinning the intent to the maps app's activity makes startActivity throw
		// ActivityNotFoundException when that app is absent.
		intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The steps run in this order: hide the action bar, set the layout, then call
		// checkInternet, so the views exist before onInternetConnected looks them up.
		super.onCreate(savedInstanceState);
		this.getSupportActionBar().hide();
		setContentView(R.layout.dashboard_events_details1);
		checkInternet();

	}
}
