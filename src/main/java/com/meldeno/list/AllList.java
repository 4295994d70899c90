/*
 * Shows lists of places in four tabs (all published, my lists, friends, bookmarks). For each tab
 * it builds a request URL from the city, user id and access token and passes it to FetchListsTask.
 * listMode records the current tab and steers onResume: mode 1 refetches all published lists, mode
 * 2 refetches the user's lists, and any other mode with the logout flag set opens the login
 * screen. Results from the login and category screens return through onActivityResult, which
 * refetches by type or category. A null result falls back to all lists.
 */
package com.meldeno.list;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrelor.nonui.Global;
import com.ixrelor.utility.DivumActivity;
import com.brimefen.LoginPage;
import com.brimefen.R;

import java.util.ArrayList;

public class AllList extends DivumActivity {
	LayoutInflater inflater = null;
	com.social.FacebookSession session;
	com.social.AsyncRequestRunner sessionClient;
	
	SharedPreferences prefs;
	String accessToken;
	String url;
	String city;
	
	ListView listView;
	ProgressDialog progressDialog;
	View footerView;
	String logout;
	
	
	
	private ListAdapter adapter=null;
	ArrayList items=new ArrayList();
	
	/**
	 * listMode value that makes dialog 4 say no lists exist for the category; 1 is all lists and 2
	 * is my lists.
	 */
	int noListsState=12;
	int listMode=1;
	int page=1;
	/**
	 * Request codes matched in onActivityResult: 1 for the category screen and 2 for the login
	 * screen.
	 */
	int categorychange=1;
	int loginRequestCode=2;
	int offset=0;
	int pageLimit=10;
	
	/**
	 * The position in this array is the index the sort dialog's single-choice listener receives.
	 */
	String[] sortOption={"Newest First","Oldest First","Popularity","Alphabetically"};
	
	
	public void showList(ArrayList newItems){
		 // Builds a fresh adapter on each call, so the given list replaces every row shown rather
		 // than adding to it.
		 adapter = new ListAdapter(this, this, newItems);
		 listView.setAdapter(adapter);
		 adapter.notifyDataSetChanged();
		
	} 
	/**
	 * Returns to the all-lists tab. It restores mode 1, page 1 and a limit of 10, empties items,
	 * and shows filter and sort while hiding edit, invite and login. It highlights only the all
	 * selector and fetches the first ten published lists for the city.
	 */
	public void resetToAllLists(){
		
		listMode = 1;
		pageLimit = 10;
		page = 1;
		items.clear();
		findViewById(R.id.filter).setVisibility(View.VISIBLE);
		findViewById(R.id.edit).setVisibility(View.GONE);
		findViewById(R.id.sort).setVisibility(View.VISIBLE);
		findViewById(R.id.invitefriends).setVisibility(View.GONE);
		findViewById(R.id.loginsection).setVisibility(View.GONE);
		findViewById(R.id.selectorall).setBackgroundResource(R.color.listall_active);
		findViewById(R.id.selectorme).setBackgroundResource(R.color.me);
		findViewById(R.id.selectorfriends).setBackgroundResource(R.color.friends);
		findViewById(R.id.selectorbook).setBackgroundResource(R.color.bookmarks);
		((TextView) findViewById(R.id.listheader)).setText("ALL LISTS");
		url="http://api.example/lists_new/getAllPublishedTrips.php?city="+city+"&page=1&limit=10";
		listView.setVisibility(View.VISIBLE);
		findViewById(R.id.listscreen).setVisibility(View.VISIBLE);
		DebugLog.log("get_publish_list", "s", url);
		new FetchListsTask(this).execute(new String[]{url});
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// Page goes back to 1 for every result, with or without data.
		page=1;
		if(data!=null)
		{
		// Category screen result: refetches page 1 filtered by the returned category, with no
		// limit parameter.
		if(requestCode==categorychange) 
		{
			items.clear();
			url="http://api.example/lists_new/getAllPublishedTrips.php?city="+city+"&page=1&category="+data.getStringExtra("category");
			DebugLog.log("get_publish_list", "s", url);
			new FetchListsTask(this).execute(new String[]{url});
			
		}
		else if(requestCode==loginRequestCode)
		{
			// Login result: the user id and token are read again from the MCW preferences before
			// any URL is built. The returned type then picks my lists, bookmarks or friends.
			DebugLog.log("data.getStringExtra===", "s", data.getStringExtra("type"));
			pageLimit=10;
			prefs = getSharedPreferences("MCW",MODE_PRIVATE);
			userId=prefs.getString("userid", "");
			accessToken=prefs.getString("token", "");
			city=Global.cityName;
			items.clear();
			if(data.getStringExtra("type").equalsIgnoreCase("me"))
			{
				
				url="https://api.example/lists_new/gettripsJSON.php?DeviceType=Android&fb_id="+userId+"&Userid="+userId+"&AccessToken="+accessToken+"&city="+city+"&page=1&limit="+pageLimit;
				System.out.println("----------list_user_id---------------"+userId);
				new FetchListsTask(this).execute(new String[]{url});	
			}
			else if(data.getStringExtra("type").equalsIgnoreCase("book"))
			{
				url="http://api.example/lists_new/trip_bookmark/getBookmarkTrips.php?fb_id="+userId+"&Userid="+userId+"&AccessToken="+accessToken+"&page=1&limit="+pageLimit+"&city="+city;
				new FetchListsTask(this).execute(new String[]{url});
			}	else if(data.getStringExtra("type").equalsIgnoreCase("friend"))
			{
				// The friends request sends device and app details but no page or limit.
				String friendsUrl="http://api.example/lists_new/getFriendsTrips.php?city="+city+"&Userid="+userId+"&AccessToken="+accessToken+"&device_id="+getSavedDeviceId()+"&app_name=Townguide&app_version=V3&fb_id="+userId;
				new FetchListsTask(this).execute(new String[]{friendsUrl});
			}		
		}
		}
		else{
			// No data returned: resets to all lists the same way resetToAllLists does, except the
			// edit button's visibility is left as it was.
			listMode=1;
			pageLimit=10;
			page=1;
			items.clear();
			findViewById(R.id.filter).setVisibility(View.VISIBLE);
			findViewById(R.id.sort).setVisibility(View.VISIBLE);
			findViewById(R.id.invitefriends).setVisibility(View.GONE);
			findViewById(R.id.loginsection).setVisibility(View.GONE);
			findViewById(R.id.selectorall).setBackgroundResource(R.color.listall_active);
			findViewById(R.id.selectorme).setBackgroundResource(R.color.me);
			findViewById(R.id.selectorfriends).setBackgroundResource(R.color.friends);
			findViewById(R.id.selectorbook).setBackgroundResource(R.color.bookmarks);
			((TextView) findViewById(R.id.listheader)).setText("ALL LISTS");
		
			url="http://api.example/lists_new/getAllPublishedTrips.php?city="+city+"&page=1&limit=10";
			listView.setVisibility(View.VISIBLE);
			findViewById(R.id.listscreen).setVisibility(View.VISIBLE);
			DebugLog.log("get_publish_list", "s", url);
			new FetchListsTask(this).execute(new String[]{url});		
		}
		
		
	}
	  

    /** 
     * Called when the activity is first created. 
     */ 
    @Override 
    public void onCreate(Bundle savedInstanceState) { 
        super.onCreate(savedInstanceState); 
        getSupportActionBar().hide();
        setContentView(R.layout.tab_main); 
        listView=(ListView)findViewById(R.id.list); 
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
	
		prefs = getSharedPreferences("MCW",MODE_PRIVATE);
		logout = prefs.getString("LIST_LOGOUT", "");
		city=Global.cityName;
		((TextView) findViewById(R.id.listheader)).setText("ALL LISTS");
		
		// Takes the social session from SessionHolder if it has one; otherwise creates one and
		// stores it there for later use.
		SessionHolder sessionHolder = new SessionHolder();
		 if(sessionHolder.getFacebookSession()==null)
		 {
			 session = new com.social.FacebookSession("YOUR_FACEBOOK_APP_ID");
			 sessionHolder.setFacebookSession(session);
		 }
		 else
			 session=sessionHolder.getFacebookSession();
		 sessionClient =new com.social.AsyncRequestRunner(session);
		
		// Filter and sort start hidden and are shown again only when the screen opens on all
		// lists.
		findViewById(R.id.invitefriends).setVisibility(View.GONE);
		findViewById(R.id.filter).setVisibility(View.GONE);
		findViewById(R.id.sort).setVisibility(View.GONE);
		// A New_List extra opens the screen on the my-lists tab (mode 2) instead of all lists.
		if(this.getIntent().getStringExtra("New_List")!=null)
		{
			listMode=2;
			findViewById(R.id.selectorme).setBackgroundResource(R.color.listme_active);
			findViewById(R.id.selectorall).setBackgroundResource(R.color.all);
			findViewById(R.id.selectorfriends).setBackgroundResource(R.color.friends);
			findViewById(R.id.selectorbook).setBackgroundResource(R.color.bookmarks);
			((TextView) findViewById(R.id.listheader)).setText("MY LISTS");
			
			url = "https://api.example/lists_new/gettripsJSON.php?DeviceType=Android&fb_id="+userId+"&Userid="+userId+"&AccessToken="+accessToken+"&city="+city+"&page=1&limit="+pageLimit;
			
		}
		else{
		
		findViewById(R.id.filter).setVisibility(View.VISIBLE);
		findViewById(R.id.sort).setVisibility(View.VISIBLE);
		
		 url="http://api.example/lists_new/getAllPublishedTrips.php?city="+city+"&page="+page;
		}
		// The AccessToken value is replaced with asterisks before the URL is logged.
		Log.v("getpulishlist", url.replaceAll("AccessToken=[^&]*", "AccessToken=***"));
		 
		LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		footerView = layoutInflater.inflate(R.layout.list_footer, null);
		
		// The footer is added only here, so it appears once for the life of the activity.
		listView.addFooterView(footerView);
	
		footerView.setOnClickListener(new FooterPageClickListener(this));
		
		findViewById(R.id.invitefriends).setOnClickListener(new FriendListClickListener(this));
		
		findViewById(R.id.all).setOnClickListener(new RefreshClickListener(this));
		
		findViewById(R.id.me).setOnClickListener(new MyListsClickListener(this));
		
		findViewById(R.id.add).setOnClickListener(new CreateListClickListener2(this));
		
		findViewById(R.id.friends).setOnClickListener(new FriendsTabClickListener(this));
		
		findViewById(R.id.book).setOnClickListener(new BookmarksClickListener(this));
		
		findViewById(R.id.sort).setOnClickListener(new SortClickListener(this));
		
		findViewById(R.id.edit).setOnClickListener(new EditClickListener(this));
		
		findViewById(R.id.filter).setOnClickListener(new FilterClickListener(this));
		
		findViewById(R.id.home).setOnClickListener(new CityGuideClickListener(this));
		
		// When offline, dialog 0 is shown and nothing is fetched. With New_List no fetch starts
		// here, because onResume runs next and loads my lists in mode 2.
		if(!DebugLog.isNetworkAvailable(this))
			showDialog(0);
		else{
			if(this.getIntent().getStringExtra("New_List")==null)
				new FetchListsTask(this).execute(new String[]{url});
		}
    } 
    
    @Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch(id)
		{
		case 0:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
								builder.setTitle("No Connection");
								builder.setIcon(android.R.drawable.ic_dialog_alert);
								builder.setMessage("Please be sure your device is connected to the Internet, then try again");
								builder.setPositiveButton("OK",new ExitDialogClickListener(this));
								dialog = builder.create();
			break;
		case 1:
				dialog = new AlertDialog.Builder(this)
		           .setIcon(android.R.drawable.ic_dialog_info)
		           .setTitle("Sort")
		           .setSingleChoiceItems(sortOption, -1,new 
		            		   SortDialogClickListener(this))
		            		   .create();
			break;
		case 4:
			AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
							builder2.setTitle("Townguide");
							builder2.setIcon(android.R.drawable.ic_dialog_alert);
							// The message depends on the mode. Modes other than 1, 2 and 12 leave
							// the dialog without a message.
							if(listMode==2 || listMode==1)
								builder2.setMessage("Make Lists of your favourite places around town and share your recommendations with others");
							else if(listMode==noListsState)
								builder2.setMessage("Uh oh. No lists found for this category.Be the first to add one!");
							builder2.setPositiveButton("OK",new DismissDialogClickListener(this));
							dialog = builder2.create();
			break;
		default :
		break;
		}
		return dialog;
	}
    
    
    @Override 
    protected void onResume(){
    	super.onResume();
    	// Token and user id come from the preferences object set in onCreate, before the field is
    	// refreshed below.
    	accessToken=prefs.getString("token", "");
		userId=prefs.getString("userid", "");
		
		prefs = getSharedPreferences("MCW",MODE_PRIVATE);
		logout = prefs.getString("LIST_LOGOUT", "");
		
		// For example, on the bookmarks tab with LIST_LOGOUT "true", login opens with type "book".
		// Its result then lands in the bookmark branch of onActivityResult.
		if(listMode!=1 && logout.equalsIgnoreCase("true"))
		{	
			Intent login=new Intent(this,LoginPage.class);
			Bundle b=new Bundle();
			b.putBoolean( "waitingForResult", true );
			login.putExtras( b ) ;
			login.putExtra("type", "book");
			startActivityForResult(login, AllList.this.loginRequestCode);
		}
		else if(listMode==2)
		{	
			
			 url="https://api.example/lists_new/gettripsJSON.php?DeviceType=Android&fb_id="+userId+"&Userid="+userId+"&AccessToken="+accessToken+"&city="+city+"&page=1&limit="+pageLimit;
			System.out.println("----------list_user_id---------------"+userId);
			new FetchListsTask(this).execute(new String[]{url});	
		}
		else if(listMode==1)
		{	
			
			 // The all-lists refresh sends page 1 and no limit.
			 url="http://api.example/lists_new/getAllPublishedTrips.php?city="+city+"&page=1";
			System.out.println("----------list_user_id---------------"+userId);
			Log.v("all", url);
			new FetchListsTask(this).execute(new String[]{url});	
		}
		
	}
    
    
      
}
