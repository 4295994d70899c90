/*
 * List screen whose header text, icon URLs and titles all come from the starting Intent; the
 * arrays are kept in fields for CityListAdapter, and item taps and the home button go to listeners
 * bound to this activity.
 */
package com.brimefen;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

public class Common_landingpage extends ListActivity{
	String iconUrls[];
	String titles[];
	
	LayoutInflater inflater = null;
	TextView header;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.commonlandingpage);
		
		// Either array is null when the Intent lacks that extra.
		iconUrls = getIntent().getStringArrayExtra("icon_url");
		titles = getIntent().getStringArrayExtra("title");
		
		ListView listView = getListView();
		
		header = (TextView)findViewById(R.id.listheader);
		header.setText(getIntent().getStringExtra("listtitle"));
		
		View mGuideButton = findViewById(R.id.home);
		mGuideButton.setOnClickListener(new GuideButtonClickListener(this));
		
		// The activity is passed both as the context and as the owner whose arrays the adapter
		// reads.
		listView.setAdapter(new CityListAdapter(this, this));
		
		listView.setOnItemClickListener(new LandingItemClickListener(this));
		
	}
	
	
}
