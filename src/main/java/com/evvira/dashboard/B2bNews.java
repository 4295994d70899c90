/*
 * Lists community news. onCreate formats widgetUrl from Global.communityNewsUrl with the device id
 * and stored community key, then calls checkInternet(). onInternetConnected shows the community
 * logo banner when Global.isCommunitySet is true, titles the header from the "heading" extra and
 * runs a NewsTask. Returning from a started activity reloads either the news or the preferences,
 * depending on the result and request codes.
 */
package com.evvira.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixrelor.nonui.Global;
import com.ixrelor.utility.DivumActivity;
import com.brimefen.MainApp;
import com.brimefen.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class B2bNews extends DivumActivity {

	ListView listView;
	Button backButton;
	TextView titleView;
	JSONArray itemsJson;
	List items = new ArrayList();
	NewsTask loadTask;
	String widgetUrl = "";
	int count = 0;

	@Override
	public void onInternetConnected() {
		super.onInternetConnected();
		setContentView(R.layout.dashboard_b2b_news);

		LinearLayout topCommunity = (LinearLayout) findViewById(R.id.top_community);
		ImageView commImage = (ImageView) findViewById(R.id.top_community_img);
		if(Global.isCommunitySet==true) {
			topCommunity.setVisibility(View.VISIBLE);
			// The logo URL is set as the view's tag before ImageLoader displays it, with
			// MainApp.thumbOptions as the display options.
			commImage.setTag(Global.communityLogo);
		    ImageLoader.getInstance().displayImage(Global.communityLogo, commImage, MainApp.thumbOptions);
		} else {
			topCommunity.setVisibility(View.GONE);
		}
		
		listView = (ListView) findViewById(R.id.list_deals);
		backButton = (Button) findViewById(R.id.btnBack);
		titleView = (TextView) findViewById(R.id.txt_head);

		Bundle b = getIntent().getExtras();
		String title = b.getString("heading");
		titleView.setText(title);
		backButton.setOnClickListener(new NewsBackListener(this));

		loadTask = new NewsTask(this);
		loadTask.execute();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(resultCode == 222) {
			new NewsTask(this).execute();
		} else if(requestCode==789) {
	        loadPreferences();
	    }
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide(); 
		// Argument order matters: the device id fills the first specifier and the community key
		// the second.
		widgetUrl = String.format(Global.communityNewsUrl, deviceId, preferences.getString("community_key", null));
		checkInternet();
	}
}
