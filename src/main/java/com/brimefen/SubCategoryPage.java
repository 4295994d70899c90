/*
 * Lists the subcategories of one category picked on an earlier screen. onCreate reads
 * categoryType, "categoryID" and "categoryText" from the intent, derives categoryKey from the
 * text, applies the theme for categoryType and calls checkInternet. onInternetConnected then
 * builds the layout, the title and the list listeners and starts SubCategoryLoadTask with this
 * activity.
 */
package com.brimefen;

import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.utility.DivumActivity;
import com.ixrelor.utility.FontCache;

import java.util.ArrayList;
import java.util.List;

public class SubCategoryPage extends DivumActivity {

	final String logTag = "SubCategoryPage";
	String pageTitle = "";
	int selectedIndex =-1;

	TelephonyManager telephonyManager;
	int categoryType =1;
	String categoryId ="";
	String categoryKey="";
	String categoryText="";
	
	SubCategoryLoadTask loadTask ;
	List<AttractionItem> subCategories = new ArrayList<AttractionItem>();
	RelativeLayout loadingLayout;

	ListView categoryList;

	String fallbackText = "";
	String headerText = "";
	String searchHint = "";

	/**
	 * Case-insensitive match of the display title to a short key; a title not listed leaves
	 * categoryKey at its previous value, "" on first use.
	 */
	private void mapCategoryKey(String title){
		if(title.equalsIgnoreCase("wi-fi"))
			categoryKey = "wifi";
		else if(title.equalsIgnoreCase("mailing"))
			categoryKey = "mailing";
		else if(title.equalsIgnoreCase("Pharmacies"))
			categoryKey = "pharmacy";
		else if(title.equalsIgnoreCase("Sevices"))
			categoryKey = "services";
		else if(title.equalsIgnoreCase("Shopping"))
			categoryKey = "shopping";
		else if(title.equalsIgnoreCase("Recycle Centers"))
			categoryKey = "recycle";
		else if(title.equalsIgnoreCase("Beauty & Salons"))
			categoryKey = "beauty";
		else if(title.equalsIgnoreCase("Sports & Recreation"))
			categoryKey = "sports";
		else if(title.equalsIgnoreCase("Free"))
			categoryKey = "free";
		else if(title.equalsIgnoreCase("Kids"))
			categoryKey = "kids";
	}


	
	@Override
	public void onInternetConnected() {
		super.onInternetConnected();
		setContentView(R.layout.sub_listing);
		loadingLayout = (RelativeLayout) findViewById(R.id.loadinglayout);
		TextView titleText = ((TextView) findViewById(R.id.txtTitle));
		titleText.setTypeface(FontCache.getInstance().getMediumTypeface(this));

		// The category text "Sevices" is shown as SERVICES; every other title is shown upper-cased
		// as given.
		if(categoryText.equals("Sevices")){
			titleText.setText("SERVICES");
		}else{
			titleText.setText(categoryText.toUpperCase());
		}

		((Button) findViewById(R.id.btnBack)).setOnClickListener(new SubCategoryCloseListener(this));
		categoryList = (ListView) findViewById(R.id.list_sub_listingPage);
		categoryList.setOnItemClickListener(new SubCategoryItemClickListener(this));

		// The load starts only after the list and its click listener exist.
		loadTask = new SubCategoryLoadTask(this);
		loadTask.execute();
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();
		Bundle extras = getIntent().getExtras();
		categoryType = extras.getInt("categoryType");
		categoryId = extras.getString("categoryID");
		categoryText = extras.getString("categoryText");

		telephonyManager = (TelephonyManager) getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);
		telephonyManager.getDeviceId();
		// categoryKey and the theme are set before checkInternet is called.
		mapCategoryKey(categoryText);
		setThemeColor(categoryType);
		checkInternet();
	}

}
