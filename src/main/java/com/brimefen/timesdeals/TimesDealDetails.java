/*
 * Shows one deal in full, using the extras DealClickListener puts on the intent. onCreate finds
 * the views and parses the "Array" location JSON into locationMaps. It then fills the first
 * location's contact fields and sets the title, description, discount, end date, image and the
 * three price buttons. The more-locations, buy, website and home buttons get listeners that
 * receive this activity.
 */
package com.brimefen.timesdeals;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.ixrelor.utility.DivumSlideActivity;
import com.brimefen.R;

import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

public class TimesDealDetails extends DivumSlideActivity {

	TextView titleText;
	TextView descriptionText;
	WebView imageView;
	Button websiteButton;
	TextView discountText;
	TextView addressText;
	TextView phoneText;
	TextView timingText;
	TextView emailText;
	TextView endDateText;
	Button buyNowButton;
	String locationsJson;
	TextView merchantText;
	Button moreLocationsButton;
	Button originalValueButton;
	Button payAdvanceButton;
	Button savedButton;
	/**
	 * Holds one map per parsed location, in JSON order; entry 0 supplies the contact fields shown
	 * on this screen.
	 */
	ArrayList locationMaps = new ArrayList();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.times_deals_details);
		getSupportActionBar().hide();
		titleText = (TextView) findViewById(R.id.title);
		descriptionText = (TextView) findViewById(R.id.description);
		discountText = (TextView) findViewById(R.id.text_percent);
		addressText = (TextView) findViewById(R.id.text_address);
		phoneText = (TextView) findViewById(R.id.text_phone);
		timingText = (TextView) findViewById(R.id.text_timing);
		emailText = (TextView) findViewById(R.id.text_email);
		imageView = (WebView) findViewById(R.id.small_image);
		endDateText = (TextView) findViewById(R.id.end_date);
		websiteButton = (Button) findViewById(R.id.website_new);
		moreLocationsButton = (Button)findViewById(R.id.more_location);
		originalValueButton = (Button) findViewById(R.id.btn1);
		payAdvanceButton = (Button) findViewById(R.id.btn2);
		savedButton = (Button) findViewById(R.id.btn3);
		merchantText = (TextView)findViewById(R.id.merchant);
		buyNowButton = (Button) findViewById(R.id.buynow);
		
		locationsJson = getIntent().getStringExtra("Array");
		System.out.println("array=========="+locationsJson);
		
		View home = findViewById(R.id.home);
		home.setOnClickListener(new BackClickListener(this));
		try {
			// Malformed JSON throws a JSONException, which is caught below. That leaves
			// locationMaps empty, so every contact field shows N/A.
			JSONArray array = new JSONArray(locationsJson);	
			System.out.println("jsobject  array=========="+array);
			
			  
			// An array of exactly 49 entries hides the more-locations button; for other sizes, the
			// size check after parsing decides.
			if(array.length() ==49){
				moreLocationsButton.setVisibility(View.GONE); }
			if (array != null) {
				for (int i = 0; i < array.length(); i++) {
					// Every element must have all five keys. A missing key stops the loop with a
					// JSONException, and the entries parsed before it are kept.
					HashMap map = new HashMap();
					map.put("location_name", array.getJSONObject(i)
							.getString("location_name"));
					map.put("location_address", array.getJSONObject(i)
							.getString("location_address"));
					map.put("location_phone", array.getJSONObject(i)
							.getString("location_phone"));
					map.put("location_timings", array.getJSONObject(i)
							.getString("location_timings"));
					map.put("location_email", array.getJSONObject(i)
							.getString("location_email"));
					
					
				
					locationMaps.add(map);
					HashMap temp = new HashMap();
				}
			}

		} catch (JSONException e) {

			e.printStackTrace();
		}
		// The intent extra only decides whether to show a value; the text shown comes from the
		// first parsed entry. Each field shows N/A if parsing gave no entries.
		if (getIntent().getStringExtra("location_phone") != null  && !(getIntent().getStringExtra("location_phone").equals("")) && !locationMaps.isEmpty()) {
			phoneText.setText((String) ((HashMap) locationMaps
					.get(0)).get("location_phone"));

		} else {
			phoneText.setText("N/A");
		}

		if (getIntent().getStringExtra("location_address") != null  && !(getIntent().getStringExtra("location_address").equals("")) && !locationMaps.isEmpty()){
			addressText.setText((String) ((HashMap) locationMaps
					.get(0)).get("location_address"));
			
		} else {
			addressText.setText("N/A");
		}
		if (getIntent().getStringExtra("location_timings") != null  && !(getIntent().getStringExtra("location_timings").equals("")) && !locationMaps.isEmpty()) {
			timingText.setText((String) ((HashMap) locationMaps
					.get(0)).get("location_timings"));

		} else {
			timingText.setText("N/A");
		}
		if (getIntent().getStringExtra("location_email") != null  && !(getIntent().getStringExtra("location_email").equals("")) && !locationMaps.isEmpty()) {
			emailText.setText((String) ((HashMap) locationMaps
					.get(0)).get("location_email"));

		} else {
			emailText.setText("N/A");
		}
		// Five or fewer parsed locations hide the button. For example, 3 entries hide it, while 6
		// leave it visible unless the array had exactly 49 entries.
		if(locationMaps.size()<=5){
			moreLocationsButton.setVisibility(View.GONE);
		}

		
		
		// The header extra carries the merchant name, which is used as the title.
		titleText.setText(getIntent().getStringExtra("header"));
		descriptionText.setText(getIntent()
				.getStringExtra("MerchantDesc"));
		// A missing discount gives an empty label rather than "null Discount".
		if (getIntent().getStringExtra("DealDiscountGiven") != null) {
			discountText.setText(getIntent().getStringExtra(
					"DealDiscountGiven") + " Discount");
		} else {
			discountText.setText("");
		}
		
		// This has no such guard: a missing end date shows "End:null".
		endDateText.setText("End:" + getIntent().getStringExtra("DealEndDate"));
		imageView.loadUrl(getIntent().getStringExtra("ImageUrl"));
		imageView.setInitialScale(100);
		// The currency symbol is only printed; the price labels below use a fixed "Rs" prefix.
		Currency currency = Currency.getInstance("INR");
		System.out.println("---------currency symbol locale-------------------"+ currency.getSymbol(Locale.getDefault()));
		// Each price button puts a label and an amount on two lines, and a missing extra appears
		// as "null".
		originalValueButton.setText("Original Value\nRs "
				 + getIntent()
						.getStringExtra("DealOriginalvalue"));
		payAdvanceButton.setText("Paying Advance\nRs "
				 + getIntent()
						.getStringExtra("DealPayInAdvance"));
		savedButton.setText("You save\nRs "
				 + getIntent()
						.getStringExtra("AmountSavedByUser"));
		moreLocationsButton.setOnClickListener(new LocationClickListener(this));
		merchantText.setText("Pay To Merchant Rs "+ getIntent()
						.getStringExtra("DealPayToMerchant"));
		buyNowButton.setOnClickListener(new BuyClickListener(this));
		
		websiteButton.setOnClickListener(new WebsiteClickListener(this));
	}
}
