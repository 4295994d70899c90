/*
 * Shows one list's details, with its places and comments in two table layouts and its actions
 * (vote, bookmark, comment, edit, publish, share, map) wired to separate listeners in onCreate.
 * onCreate reads the mode, trip id and name from the launching intent and binds the views, and
 * onStart rereads the trip id. Whenever the network is up, onResume reloads the token and user id
 * from preferences and calls loadVenues, which starts a TripDetailsLoadTask for that trip.
 * showPlaces and showComments rebuild their tables from lists of string maps. Returning from a
 * vote or bookmark request starts ListActionTask against the matching endpoint.
 */
package com.meldeno.list;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.ixrelor.nonui.Global;
import com.ixrelor.utility.DivumActivity;
import com.brimefen.MainApp;
import com.brimefen.R;

import java.util.ArrayList;
import java.util.HashMap;

public class List_details extends DivumActivity {	
	/**
	 * publishToFacebook reads "list_name", "list_img" and "mcw_unique_trip_id" from the first
	 * entry, so this list needs at least one entry before that call.
	 */
	ArrayList<HashMap<String, String>> trips = new ArrayList<>();
    TextView listNameView,listDistanceView,profileNameView,likeView,categoryView,createdDateView,viewCountView,bookView;
    ImageView listImage,profileImage;  
    String city;
    /**
     * mode comes from the intent's "Mode" string or, when that is absent, from the app's sort
     * order; mode 2 reveals the add-places button. tempMode is only refreshed from the sort order
     * in onStart.
     */
    int mode,tempMode;
	View commentRowView;	
	String description;
	
	/***
	 * sharing to facebook
	 */
	
	com.social.FacebookSession facebook;
	String listId,listUrl,listName,listTitle,listImageUrl;

	/**
	 * These are static, so every instance of the class shares them. onCreate overwrites both from
	 * the intent, and onStart overwrites tripId again.
	 */
	static String name;
	static String tripId;
	/**
	 * onActivityResult tests only requestVote (1) and requestBookmark (2).
	 */
	int requestVote=1,requestBookmark=2,requestPublish = 3,requestNone =0;
	int itemIndex;
	boolean hasVenues;
	int venueCount, voteFlag, bookmarkFlag;
	String tripRecordId, thumbnailUrl, category;

	 com.social.AsyncRequestRunner facebookHelper;
	 /**
	  * Location.distanceBetween writes metres into dist[0]. Multiplying by 0.0006 and then by
	  * 1.60934 gives about 0.000966 per metre, so 1000 m returns about 0.966.
	  */
	 public static float distanceMiles(float lat1, float lng1, float lat2, float lng2) {
		    float[] dist = new float[1];
		    Location.distanceBetween(lat1,lng1,lat2,lng2,dist);
		    return dist[0]*0.0006f*1.60934f;
		}
	private AsyncTask venueTask;
	 /**
	  * Fetches the authorized tokens from SharedPreferences
	  *
	  * @return The array of access tokens
	  */
	 final String[] getTokens() {
	  // Tokens are read from the same private preferences file that onCreate opens, and
	  // DebugLog.getAccessTokens extracts them.
	  SharedPreferences prefs = getSharedPreferences("twitprefsbangaluru", MODE_PRIVATE);
	  return DebugLog.getAccessTokens(prefs);
	 }
	 
	int page=0;
	/**
	 * Clears TableLayout02 and adds one row per comment map, showing "posted_by" followed by a
	 * colon and then the "comment" text; an empty list leaves the table empty. commentRowView ends
	 * up holding the last row inflated.
	 */
	public void showComments(ArrayList commentList){
		DebugLog.log("comment list---", "s", "" + commentList);
		TableLayout tl = (TableLayout) findViewById(R.id.TableLayout02);
		tl.removeAllViews();
		for (int i = 0; i < commentList.size(); i++) {
			TableRow tr = new TableRow(this);
			TableRow.LayoutParams tableRow=new TableRow.LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT,android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
			tr.setLayoutParams(tableRow);
			// inflating
			LayoutInflater liInflater = (LayoutInflater)
			getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			commentRowView = liInflater.inflate(R.layout.comments_table, null);
			TextView postedbyView = (TextView)commentRowView.findViewById(R.id.posted_by);
			TextView commentsView = (TextView)commentRowView.findViewById(R.id.comments_txt);				
			postedbyView.setText((String) ((HashMap)commentList.get(i)).get("posted_by")+":");
			commentsView.setText((CharSequence) ((HashMap)commentList.get(i)).get("comment"));
			tr.addView(commentRowView);
			tl.addView(tr, new TableLayout.LayoutParams(
			TableLayout.LayoutParams.WRAP_CONTENT,
			TableLayout.LayoutParams.WRAP_CONTENT));
		}
	}
	/**
	 * Rebuilds TableLayout01 with one tappable row per place map, and each row's
	 * MapInfoClickListener gets its index and the whole list. A non-empty list hides the error
	 * view, while an empty list leaves that view's visibility unchanged.
	 */
	public void showPlaces(ArrayList places){	
		Log.v("element",places.toString());
		if (places.size()>0){
		findViewById(R.id.error_msg).setVisibility(View.GONE);
		}
		TableLayout tl = (TableLayout) findViewById(R.id.TableLayout01);
		tl.removeAllViews();
		for (int i = 0; i < places.size(); i++) {
			TableRow tr = new TableRow(this);
			TableRow.LayoutParams tableRow=new TableRow.LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT,android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
			tr.setLayoutParams(tableRow);
			// inflating
			LayoutInflater liInflater = (LayoutInflater)
			getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			placeRowView = liInflater.inflate(R.layout.list_place_table, null);
			TextView placenameView = (TextView)placeRowView.findViewById(R.id.place_name_table);
			TextView distanceView = (TextView)placeRowView.findViewById(R.id.distance_table);
			TextView noteView = (TextView)placeRowView.findViewById(R.id.note_table);
			
				// Names longer than 25 characters are cut to their first 23 characters plus "..",
				// so a 30-character name shows as 25 characters.
				if(((String) ((HashMap)places.get(i)).get("Name")).length()>25){					
					placenameView.setText(((String) ((HashMap)places.get(i)).get("Name")).toString().substring(0, 23) + "..");
				} else {
					placenameView.setText((CharSequence) ((HashMap)places.get(i)).get("Name"));
				}
			
			distanceView.setText((CharSequence) ((HashMap)places.get(i)).get("showdis"));
			noteView.setText((CharSequence) ((HashMap)places.get(i)).get("Notes"));
			tr.addView(placeRowView);
			tl.addView(tr, new TableLayout.LayoutParams(
			TableLayout.LayoutParams.WRAP_CONTENT,
			TableLayout.LayoutParams.WRAP_CONTENT));
			tr.setOnClickListener(new MapInfoClickListener(this, i,places));
		}
	}

	/**
	 * Builds the trip-venues URL from the device id, the user id and the given trip id, and keeps
	 * the started task in venueTask. Any exception while building or starting is caught and
	 * ignored, and then no task runs.
	 */
	public void loadVenues(String listid) {
		try {	
			String venuSearchUrl=DebugLog.tripVenuesUrl +getSavedDeviceId()+"&fb_id="+userId+"&mcw_unique_trip_id="+listid;
			System.out.println("getvenu_url"+venuSearchUrl);
			venueTask = new TripDetailsLoadTask(this)
					.execute(new String[] { venuSearchUrl });
		} catch (Exception e) {
		}
	}
SharedPreferences prefs;
/**
 * Ok is handled by UpdateTripDialogListener, which receives the EditText itself rather than its
 * text, because the user types the note after this method returns.
 */
public void showAddNoteDialog(){		
		final EditText input = new EditText(this);
		input.setHint("Add note");	
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setView(input);
		alert.setTitle("Add Description");
		alert.setPositiveButton("Ok", new UpdateTripDialogListener(this, input));
		alert.setNegativeButton("Cancel", new CancelDialogListener(this));
		alert.show();
}
/**
 * Builds a share URL from the first trip's unique id and an attachment JSON string from its name
 * and image URL, then passes the parameters and a FacebookDialogListener to the session held in
 * facebook.
 */
public void publishToFacebook(){
	listName=(String)((HashMap)trips.get(0)).get("list_name");
	listImageUrl=(String)((HashMap)trips.get(0)).get("list_img");
	
	listUrl="http://share.example/Lists.php?id="+(String)((HashMap)trips.get(0)).get("mcw_unique_trip_id");
    Bundle parameters = new Bundle();
    parameters.putString("message", "Test Photo");
    parameters.putString("attachment", "{\"name\":\""+listName+"\",\"href\":\""+listUrl+"\",\"media\":[{\"type\":\"image\",\"src\":\""+listImageUrl+"\",\"href\":\"http://www.google.com\"}]}");
    facebook.a(this, "stream.publish", parameters, new FacebookDialogListener(this));
}

/**
 * resultCode and data are not checked. A return from a bookmark or vote request starts
 * ListActionTask with the matching endpoint whatever the result, and other request codes do
 * nothing.
 */
@Override
protected void onActivityResult(final int requestCode, final int resultCode,
	     final Intent data) {
	    if(requestCode == requestBookmark){
	    	new ListActionTask(this).execute(new String[] { "http://lists.example/lists_new/trip_bookmark/addBookmarkJSON.php" });
	    }else if(requestCode == requestVote)
	    new ListActionTask(this).execute(new String[] { "http://lists.example/lists_new/trip_votes/addVoteJSON.php" });
	 
	}

	String accessToken ;
	View footerView;
	View placeRowView ;
	 @Override
	 public void onCreate(Bundle savedInstanceState){
		 super.onCreate(savedInstanceState);
		 ActionBar actionBar = getSupportActionBar();
		 actionBar.hide();
		
		 if("FACEBOOK_APP_ID"==null){
			 finish();
		 }
		 prefs = getSharedPreferences("twitprefsbangaluru",
					MODE_PRIVATE);
		 city=Global.cityName;
		 setContentView(R.layout.list_detail);
		 // A non-empty userId shows the add-comment button and hides edit. Otherwise add-comment
		 // is hidden and edit keeps its layout visibility.
		 if(userId!= null && userId.length() >0){
			 findViewById(R.id.addcomment).setVisibility(View.VISIBLE);
			 findViewById(R.id.edit).setVisibility(View.GONE);
		 }else{
			 findViewById(R.id.addcomment).setVisibility(View.GONE);
		 }
		  Log.v("ListDetails", "yes");
		  DisplayMetrics metrics = this.getResources().getDisplayMetrics();
			this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
			
			 facebookHelper = new com.social.AsyncRequestRunner(facebook);
			    
			 // Integer.parseInt throws on a non-numeric "Mode" extra; without that extra, the
			 // app-wide sort order is used.
			 if(this.getIntent().getStringExtra("Mode") != null)
			  mode=Integer.parseInt(this.getIntent().getStringExtra("Mode"));
			 else
			  mode = ((MainApp)this.getApplicationContext()).getSortOrder();
			 LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			 footerView = li.inflate(R.layout.list_place_footer, null);
			 
			  
		  // Only medium-density (160 dpi) screens are locked to portrait.
		  if(metrics.densityDpi==160)  
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); 
		  if(mode == 2)
		  findViewById(R.id.addplacestrip).setVisibility(View.VISIBLE);
		  tripId =this.getIntent().getStringExtra("tripId");
		  name=this.getIntent().getStringExtra("name");
		  listImage = (ImageView)findViewById(R.id.list_image);
		  profileImage=(ImageView)findViewById(R.id.profile_image);
		  listNameView = (TextView)findViewById(R.id.list_name);
		  listDistanceView = (TextView)findViewById(R.id.list_dis);
		  profileNameView = (TextView)findViewById(R.id.profile_name);
		  likeView = (TextView)findViewById(R.id.like);
		  viewCountView = (TextView)findViewById(R.id.view);
		  bookView = (TextView)findViewById(R.id.book);
		  categoryView=(TextView)findViewById(R.id.category_name);
		  createdDateView=(TextView)findViewById(R.id.created_date);	
		  ((TextView)findViewById(R.id.listheader)).setText("DETAILS");
			
		  // Without a connection dialog 1 is shown, but setup continues, so the listeners below
		  // are still attached.
		  if(!DebugLog.isNetworkAvailable(this)) {
		   showDialog(1);
			 }		
		  findViewById(R.id.addplacestrip).setOnClickListener(new SearchPlacesClickListener(this));	
		  findViewById(R.id.edit).setOnClickListener(new EditListClickListener(this));
		  findViewById(R.id.addcomment).setOnClickListener(new AddCommentClickListener(this));
		  findViewById(R.id.home).setOnClickListener(new ListDetailsNoOpClickListener(this));
		  findViewById(R.id.recomented).setOnClickListener(new VoteClickListener(this));
		  findViewById(R.id.bookmark).setOnClickListener(new BookmarkClickListener(this));
		  findViewById(R.id.add).setOnClickListener(new CreateListClickListener(this));
		  findViewById(R.id.publish).setOnClickListener(new PublishClickListener(this));
		  findViewById(R.id.map).setOnClickListener(new MapClickListener(this));
		  findViewById(R.id.share).setOnClickListener(new ShowDialogClickListener(this));
	 }
	 

	/**
	 * Id 1 is the no-connection alert, whose OK button goes to DismissFinishListener, and id 2
	 * offers publishing now or later. Id 3 lists shareOptions as a single-choice list with nothing
	 * preselected (-1), and any other id returns null.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case 1: {
			AlertDialog.Builder builder;
			builder = new AlertDialog.Builder(this);
			dialog = builder
					.setIcon(android.R.drawable.ic_dialog_alert)
					.setTitle("No Connection")
					.setMessage(
							R.string.toast_msg_for_no_net_connection)
					.setNeutralButton("OK",
							new DismissFinishListener(this))
					.create();
			break;
		}
		case 2:{
			AlertDialog.Builder builder;
			builder = new AlertDialog.Builder(this);
			dialog = builder		
			.setTitle("Publish Now")
			.setMessage("At the moment your list is private viewable only to you.Publish it now so other Metro Explorer  users can view it,rate it and bookmark it!OH.. and we don't post anything to Facebook unless you tell us to.")
			.setNeutralButton("Publish now", new PublishConfirmListener(this))
			.setNegativeButton("I'll do it later", new PublishDialogListener(this))
			.create();
			break;
	}
	case 3:{
		AlertDialog.Builder builder;
		builder= new AlertDialog.Builder(this);
		dialog = builder
				.setIcon(android.R.drawable.ic_dialog_info)
				.setTitle("Share")
				.setSingleChoiceItems(shareOptions,-1,new ShareDialogListener(this))
				.create();
		break;
		
		}
		}
		return dialog;
	}
	int shareChoice=1;
	/**
	 * The order of these labels sets the item indexes that the single-choice list in dialog 3
	 * reports to ShareDialogListener.
	 */
	String[] shareOptions={"Facebook","Email"};
	@Override
	public void onResume(){
		super.onResume();
		if(!DebugLog.isNetworkAvailable(this)) {
			showDialog(1);
				 }else{
					 
		 accessToken =	preferences.getString("token", "");
		 userId=preferences.getString("userid", "");
		 city=Global.cityName;

		loadVenues(tripId);}
		}
	 @Override
	protected void onStart(){
		super.onStart();
		

		Log.v("mode in start", ""	+ mode);
		
		 tempMode=	((MainApp)this.getApplicationContext()).getSortOrder();
		 Log.v("tem_mode in start", ""	+ tempMode);
		
		 tripId =this.getIntent().getStringExtra("tripId");
		 started=true;
		 if(tripId!=null&&tripId.length()!=0)
		  Log.v("listid in start", tripId);
		 
	}
	ProgressDialog progressDialog;
	boolean started=false;
	ArrayList emptyList = new ArrayList();
	
}
