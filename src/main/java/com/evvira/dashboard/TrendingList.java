/*
 * Lists trending places with a switch between "now" and "all time". onCreate builds both request
 * URLs from the same query: device position and city from Global plus the inherited userId and
 * token. currentUrl starts as nowUrl, and onCreate then calls checkInternet(). onInternetConnected
 * inflates the list, hands item, back and tab clicks to listener classes that receive this
 * activity, and starts a TrendingLoadTask. onActivityResult either starts a fresh load or reloads
 * preferences, depending on the returned codes.
 */
package com.evvira.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrelor.nonui.Global;
import com.ixrelor.utility.DivumActivity;
import com.brimefen.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class TrendingList extends DivumActivity {

	ListView dealsList;
	Button backButton,nowButton,allButton;
	TextView headText;
	List dealItems=new ArrayList();
	
	String currentUrl="",allUrl="",nowUrl="";
	TrendingLoadTask dealsTask;
	
	JSONArray deals;
	
	
	int tabIndex=0;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The result code is tested first, so a 222 result reloads the list even for request 789,
		// and loadPreferences is then skipped.
		if (resultCode == 222) {
			new TrendingLoadTask(this).execute();
		}else if(requestCode == 789){
			loadPreferences();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();
		// fb_id is sent empty in both URLs, and city and city_name both carry Global.cityName.
		nowUrl ="https://prod.api.example/"+Global.trendingPlacesUrl+"&latitude="
				+Global.latitude+"&longitude="+Global.longitude+"&city="
				+Global.cityName+"&city_name="+Global.cityName+"&fb_id=&user_id="
				+userId+"&AccessToken="+token;

		currentUrl = nowUrl;

		allUrl ="https://prod.api.example/"+Global.allTimeTrendingUrl+"&latitude="
				+Global.latitude+"&longitude="+Global.longitude+"&city="
				+Global.cityName+"&city_name="+Global.cityName+"&fb_id=&user_id="
				+userId+"&AccessToken="+token;

		checkInternet();
	}
	
	@Override
	public void onInternetConnected() {
		super.onInternetConnected();
		setContentView(R.layout.dashboard_trending);
		dealsList = (ListView) findViewById(R.id.list_deals);
		backButton = (Button) findViewById(R.id.btnBack);
		
		dealsList.setOnItemClickListener(new TrendingItemClickListener(this));
		backButton.setOnClickListener(new ListCloseListener(this));
		nowButton = (Button) findViewById(R.id.btn_now);
		allButton = (Button) findViewById(R.id.btn_all);
		headText=(TextView) findViewById(R.id.txt_head);
		nowButton.setOnClickListener(new TrendingNowClickListener(this));
		allButton.setOnClickListener(new AllTimeClickListener(this));
		
		// dealsTask keeps this task; reloads from onActivityResult create their own task and do
		// not replace it.
		dealsTask = new TrendingLoadTask(this);
		dealsTask.execute();
	}
}
