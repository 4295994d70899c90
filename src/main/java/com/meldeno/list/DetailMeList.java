/*
 * Shows the signed-in user's own lists. On each onResume it takes the user id and token from the
 * base activity and hides the filter, sort, invite and linearLayout2 views. It then starts
 * TripListLoader for page 1 with pageLimit rows. showList displays a list through a fresh
 * TripRowAdapter. Dialog 1 reports a missing connection and dialog 2 offers to create a first
 * list.
 */
package com.meldeno.list;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.ixrelor.nonui.Global;
import com.ixrelor.utility.DivumActivity;
import com.brimefen.R;

import java.util.ArrayList;

public class DetailMeList extends DivumActivity {
	LayoutInflater inflater = null;	
	SharedPreferences prefs;
	String userId;
	String accessToken;
	String url;
	String city;
	
	
	ListView listView;
	ProgressDialog progressDialog;
	View footerView;
	
	
	private TripRowAdapter adapter=null;
	
	int offset=0;
	int pageLimit=10;
	int page=1;
	
	
	public void showList(ArrayList newItems){
		// A new adapter per call, so the given list replaces all rows shown.
		adapter = new TripRowAdapter(this, this, newItems);
		 listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}
	
	 
	    
	  

    /** 
     * Called when the activity is first created. 
     */ 
    @Override 
    public void onCreate(Bundle savedInstanceState) { 
        // Only the layout is set up here; loading is done in onResume so it repeats each time the
        // screen comes back.
        super.onCreate(savedInstanceState);         
        setContentView(R.layout.tab_main); 
		getSupportActionBar().hide();
        listView=(ListView)findViewById(R.id.list); 
		
    } 
    
    @Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch(id)
		{
		case 1:
			AlertDialog.Builder builder = new AlertDialog.Builder(this)
			.setIcon(android.R.drawable.ic_dialog_alert)
			.setTitle("No Connection")
			.setMessage(R.string.toast_msg_for_no_net_connection)
			.setNeutralButton("OK", new ExitOnDismissListener(this));
						dialog = builder.create();
			break;
		case 2:
			AlertDialog.Builder noListsBuilder = new AlertDialog.Builder(this)
			.setTitle("Townguide("+city+")") 
			.setMessage("You have not created any Lists yet, and can create one now!")
			.setNeutralButton("Create", new CreateListRedirectListener(this))
			.setNegativeButton("Cancel", new ExitOnDismissAltListener(this));
			dialog = noListsBuilder.create();
			break;
		
		}
		return dialog;
	}
    
    
    @Override 
    protected void onResume(){
    	super.onResume();
    	prefs=getSharedPreferences("twitprefsbangaluru",	Context.MODE_PRIVATE );
    	
		userId=super.userId;
		accessToken=token;
		city=Global.cityName;
		
		findViewById(R.id.filter).setVisibility(View.GONE);
		findViewById(R.id.sort).setVisibility(View.GONE);
		findViewById(R.id.invitefriends).setVisibility(View.GONE);
		
		 // onResume runs on every return to the screen, so this check stops a second footer from
		 // being added each time.
		 if (listView.getFooterViewsCount() == 0) {
		 LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 footerView = li.inflate(R.layout.list_footer, null);
		
		 listView.addFooterView(footerView);
		 }
		
		findViewById(R.id.linearLayout2).setVisibility(View.GONE);
			
		// The click listener is set again on every resume, on the footer created the first time.
		footerView.setOnClickListener(new LoadMoreClickListener(this));
		// Spaces are stripped from the city, so "New Delhi" is sent as "NewDelhi". The request
		// always asks for page 1 with pageLimit rows.
		url="https://api.example/lists_new/gettripsJSON.php?DeviceType=Android&fb_id="+userId+"&Userid="+userId+"&AccessToken="+accessToken+"&city="+city.replaceAll(" ", "")+"&page=1&limit="+pageLimit;
		new TripListLoader(this).execute(new String[]{url});
	}
    
    
      
}
