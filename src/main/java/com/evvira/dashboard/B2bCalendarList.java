/*
 * Lists community calendar events. onCreate hides the action bar, fills
 * Global.communityCalendarUrl with the stored community key to get widgetUrl, and calls
 * checkInternet(). onInternetConnected sets the header from the intent's "title" extra and runs a
 * CommunityEventsTask.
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

public class B2bCalendarList extends DivumActivity {

	Button backButton;
	private String title;
	ListView listView;
	List items = new ArrayList();
	CommunityEventsTask loadTask;
	String widgetUrl = "";
	int count = 0;

	@Override
	public void onInternetConnected() {
		super.onInternetConnected();
		setContentView(R.layout.dashboard_b2b_calendar);

		listView = (ListView) findViewById(R.id.list_deals);
		backButton = (Button) findViewById(R.id.btnBack);

		Bundle b = getIntent().getExtras();
		title = b.getString("title");
		TextView headerView = (TextView)findViewById(R.id.txt_head);
		headerView.setText(title);

		backButton.setOnClickListener(new CloseCalendarListClickListener(this));

		loadTask = new CommunityEventsTask(this);
		loadTask.execute();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Same precedence as the other list screens: result 222 reruns the events task, and
		// request 789 reloads preferences only for other result codes.
		if(resultCode == 222) {
			new CommunityEventsTask(this).execute();
		} else if(requestCode==789) {
	        loadPreferences();
	    }
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide(); 
		// A missing community_key is passed as null, which a %s specifier renders as the text
		// "null".
		widgetUrl = String.format(Global.communityCalendarUrl, preferences.getString("community_key", null));
		checkInternet();
	}
}
