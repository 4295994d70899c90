/*
 * Shows one dining list and loads its venues. onCreate copies the list's title, description,
 * author name and three image URLs from the extras into fields. It builds the request URL from
 * Global.diningDetailUrl, the list id, location and login. onInternetConnected inflates the
 * layout, loads the three images with Universal Image Loader, fills the texts and starts a
 * DiningVenuesLoadTask.
 */
package com.evvira.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrelor.nonui.Global;
import com.ixrelor.utility.DivumActivity;
import com.brimefen.MainApp;
import com.brimefen.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class DiningDetails extends DivumActivity {
	Button backButton;
	ListView venuesList;
	JSONArray items;
	DiningVenuesLoadTask loadTask;
	String url = "";
	
	private String listId;
	private String dealId;
	private String listTitle;
	private String listDescription;
	private String userProfileName;
	private String userProfileImage;
	private String listImage;
	private String sourceUserImage;
	int venueCount = 0;
	
	List entries = new ArrayList();

	@Override
	public void onInternetConnected() {
		super.onInternetConnected();
		setContentView(R.layout.dashboard_dining_details);
		venuesList = (ListView) findViewById(R.id.list_deals);
		backButton = (Button) findViewById(R.id.btnBack);
		backButton.setOnClickListener(new DiningDetailsCloseListener(this));
		ImageView dining = (ImageView) findViewById(R.id.logo);
		ImageView dining2 = (ImageView) findViewById(R.id.img_dining);
		ImageView dining3 = (ImageView) findViewById(R.id.img_small);
		dining.setTag(sourceUserImage);
		ImageLoader.getInstance().displayImage(sourceUserImage, dining, MainApp.thumbOptions);
		
		dining2.setTag(listImage);
		ImageLoader.getInstance().displayImage(listImage, dining2, MainApp.thumbOptions);
		
		dining3.setTag(userProfileImage);
		ImageLoader.getInstance().displayImage(userProfileImage, dining3, MainApp.thumbOptions);
		
		TextView title = (TextView)findViewById(R.id.title);
		TextView who = (TextView)findViewById(R.id.txt_who);
		TextView description = (TextView)findViewById(R.id.description);
		title.setText(listTitle);
		who.setText(userProfileName);
		description.setText(listDescription);
		loadTask = new DiningVenuesLoadTask(this);
		loadTask.execute();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The result code is checked first, so a 222 result reloads the venues even when it
		// answers request 789. Other results for request 789 only reload preferences.
		if (resultCode == 222) {
			new DiningVenuesLoadTask(this).execute();
		}else if(requestCode==789){
			loadPreferences();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// An intent without extras makes getExtras return null and the reads below throw.
		Bundle bundle = getIntent().getExtras();
		getSupportActionBar().hide();
		// These fields feed onInternetConnected, so they are filled before checkInternet is called
		// at the end.
		dealId = bundle.getString("Id");
		listId = bundle.getString("List_id");
		listTitle = bundle.getString("List_Title");
		listDescription = bundle.getString("List_Description");
		userProfileName = bundle.getString("User_profile_name");
		userProfileImage = bundle.getString("User_profile_image");
		listImage = bundle.getString("List_image");
		sourceUserImage = bundle.getString("List_Source_User_Image");
		
		url = "https://api.service.example/" + Global.diningDetailUrl
				+ "&list_id=" + listId + "&latitude=" + Global.latitude + "&longitude=" + Global.longitude + "&city=" + Global.cityName + "&city_name="
				+ Global.cityName + "&fb_id=&user_id=" + userId + "&AccessToken=" + token;
		checkInternet();
	}

}
