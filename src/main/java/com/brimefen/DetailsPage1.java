/*
 * Drives a venue details screen whose Who, What, Where, Why, How, Wow and Nah rows each have a
 * clickable header that toggles a hidden panel. onCreate reads the venue id, category and hide
 * flag from the intent extras, builds the venue-items and transit request URLs, finds the views,
 * colours them by category and attaches the listener objects, then starts the details, reviews and
 * transit tasks. Actions that need a signed-in user go through LoginPage with a request code, and
 * onActivityResult reloads preferences and retries that action or shows a login-required message.
 * A photo picked in S3UploaderActivity comes back as a file name, which UploadImageTask then
 * handles.
 */
package com.brimefen;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amazonaws.s3uploader.S3UploaderActivity;
import com.google.android.gms.maps.MapView;
import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.PhotoGalleryAdapter;
import com.ixrelor.nonui.Venue;
import com.ixrelor.utility.DivumMapActivity;
import com.ixrelor.utility.Logger;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetailsPage1 extends DivumMapActivity{
	/**
	 * Venue id from the "Mcw_Master_Id" extra, placed in both request URLs, the rating and upload
	 * payloads, and the review-page extras.
	 */
	String masterId="";
	/**
	 * 1-based row index into the Global colour and drawable tables; applyCategoryColors reads row
	 * categoryType-1, so it must be at least 1 by the time that runs.
	 */
	Integer categoryType=0;
	String venueItemsUrl="";
	/**
	 * openNahPage reads the "Name" field of element 0 as the venue name.
	 */
	JSONArray venueItems;
	
	final String tag="DetailsPage1";
	/**
	 * File name returned by the upload activity, sent as the "link" member in uploadPhoto's
	 * payload.
	 */
	private String photoFileName="";
	boolean whoShown=false;
	
	RelativeLayout 
	howHideLayout,
	whoHideLayout,
	whatHideLayout,	
	howAnswerLayout,
	wowAnswerLayout,
	nahHideLayout,
	wowHideLayout,
	nahAnswerLayout, whereHideLayout,
	whyHideLayout,whyAnswerLayout,whoAnswerLayout,whatAnswerLayout,
	whereAnswerLayout;
	

	TextView
	whatCardsText,
	whatPriceText,
	whoPhotosText,
	whyAnswerText,
	whoPhotoText,
	whereAnswerText,
	whatAnswerText,
	whatClickText,
	whoAnswerText,	
	nahText,
	wowText,
	howText,
	whyText,
	whereText,
	whereAddressText,
	whatText,
	wowClickText,
	nahClickText,
	whoClickText,
	whereClickText,
	howClickText,
	whoText,
	whyClickText;
	
	ImageView whyImage,wowFavImage;
	MapView mapView;
	Button callButton, mapButton;
	DetailsLoadTask loadTask;
	boolean isDetailsShown=false;
	JSONObject detailsObject;
	List photoUrls=new ArrayList();
	boolean wowShown=false;
	/**
	 * "Y" hides the Why, How and Wow rows in onCreate; it may become null if the extra is missing,
	 * which the "Y".equals check tolerates.
	 */
	String hideFlag="N";
	/**
	 * Created once in onCreate and reused: each showRatingDialog call replaces its view, buttons
	 * and title before showing.
	 */
	AlertDialog.Builder ratingDialogBuilder;
	boolean isRatingShown=false;
	boolean whyShown=false;
	boolean whereShown=false;
	boolean whatShown=false;
	String favouriteFlag="N";
	String transitUrl="";
	List<Venue> itemList=new ArrayList<Venue>();
	/**
	 * Logged and forwarded as the "issue" extra to the Nah review page.
	 */
	String issue="";
	
	/**
	 * Measures the view, fixes its starting height and returns a 300 ms ExpandCollapseAnimation
	 * built from that direction and height; the caller starts it.
	 */
	public static Animation createSlideAnimation(View v, boolean reverse) {
	    // Measure the view against its parent's width so its full height is known before animating
	    try {
            // getDeclaredMethod only finds onMeasure if the view's own class declares it;
            // otherwise the exception is printed and the view's last measured height is used.
            Method m = v.getClass().getDeclaredMethod("onMeasure", int.class, int.class);
            m.setAccessible(true);
            m.invoke(
                v,
                View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getMeasuredWidth(), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        } catch(Exception e) {
            e.printStackTrace();
        }
	    
	    int height = v.getMeasuredHeight();
	    if (reverse) {
	    	// In reverse mode the layout starts at zero height; otherwise it starts at the full
	    	// measured height.
	    	v.getLayoutParams().height = 0;
	    } else {
	    	v.getLayoutParams().height = height;
	    }
	    	
	    // The view must be visible before the animation runs, or nothing would be drawn while its
	    // height changes.
	    v.setVisibility(View.VISIBLE);
	    Animation a = new ExpandCollapseAnimation(reverse, height, v);
	    a.setDuration(300);
	    a.setAnimationListener(new SlideAnimationListener());
	    return a;
	}
	
    /**
     * Only looks up the MapView into the field; if the lookup or cast throws, the error is just
     * logged and mapView stays as it was.
     */
    final void showMapFragment(String title, String latitude, String longitude)
    {
    		try {    			
    			mapView = (MapView) findViewById(R.id.mapView);
    		} catch (Exception e) {
    			Logger.debug(tag, "loadMap-"+e);
    		}
	}
    
    /**
     * Maps a rating string to a verdict by halving it with integer division: "7" gives 3 (KAY),
     * "10" or "11" gives 5 (YAY), "4" gives 2 (MEH).
     */
    final void showVerdict(String ratingValue)
    {
    	String verdict = "NAH";

		int i = 1;
		
		try {
			// If the string is not a number, i stays 1, which halves to 0 and keeps the default
			// NAH.
			i = Integer.parseInt(ratingValue);
		} catch (Exception ex) {
			
		}
		
		// Values 0 to 3 halve to 0 or 1 and show NAH; 12 and above halve past 5 and also fall
		// through to NAH.
		i = i / 2;
		if (i == 1)
			verdict = "NAH";	
		else if (i == 2)
			verdict = "MEH";
		else if (i == 3)
			verdict = "KAY";
		else if (i == 4)
			verdict = "YUP";
		else if (i == 5)
			verdict = "YAY";

		TextView textView = (TextView) findViewById(R.id.txt_what_verdictInfo);
		textView.setText(verdict);
    }
    
    final void submitRating(String ratingValue){
    	// rating_score is left unquoted, so ratingValue goes into the JSON as a number;
    	// venue_category is always "Ads" and tips_message is always empty.
    	String ratingString="{\"Actions\": {\"Action\": [{\"UserId\": \"" + userId
				+ "\",\"AccessToken\": \"" + token + "\",\"mcw_master_id\": \""
				+ masterId + "\",\"DeviceType\": \""
				+ Global.deviceModel + "\",\"tips_message\": \""
				+ "" + "\",\"AppVersion\": \""
				+ Global.appVersion + "\",\"DeviceId\": \"" + deviceId
				+ "\",\"AppName\": \"" + Global.appName
				+ "\",\"city\": \"" + Global.cityName
				+ "\",\"venue_category\": \"Ads\",\"Format\": \"json\",\"rating_score\": " + ratingValue + "}]}}";
    	
    	 new RatingPostTask(this).execute(ratingString);
    }
    
    /**
     * Inflates a fresh rating layout each time and gives its RatingBar to the OK listener, so the
     * value read is the one shown in this dialog.
     */
    final void showRatingDialog() {
    	LayoutInflater li = LayoutInflater.from(this);
    	View promptView = li.inflate(R.layout.alert_rating, null);
    	final RatingBar ratingBar = (RatingBar)promptView.findViewById(R.id.custom_ratingbar);
    	    	
    	ratingDialogBuilder.setView(promptView);
    	
    	ratingDialogBuilder.setPositiveButton("OK", new RatingDialogClickListener(this, ratingBar));
    	ratingDialogBuilder.setNegativeButton("Cancel", new DismissDialogListener(this));	
    	ratingDialogBuilder.setTitle("Rate this");

		ratingDialogBuilder.show();
    }
	
	/**
	 * Row categoryType-1 of each table is used; columns 0 to 6 follow the order Who, What, Where,
	 * Why, How, Wow, Nah. For categoryType 2, whoText gets secondaryColors[1][0] and
	 * nahAnswerLayout gets tertiaryColors[1][6].
	 */
	private void applyCategoryColors() {
          // onCreate calls this only after the headers, answer layouts and both buttons have been
          // found, since each is dereferenced here.
          Global g=new Global();

			whoText.setBackgroundColor(Color.parseColor(g.secondaryColors[categoryType-1][0]));
			whatText.setBackgroundColor(Color.parseColor(g.secondaryColors[categoryType-1][1]));
			whereText.setBackgroundColor(Color.parseColor(g.secondaryColors[categoryType-1][2]));
			whyText.setBackgroundColor(Color.parseColor(g.secondaryColors[categoryType-1][3]));
			howText.setBackgroundColor(Color.parseColor(g.secondaryColors[categoryType-1][4]));
			wowText.setBackgroundColor(Color.parseColor(g.secondaryColors[categoryType-1][5]));
			nahText.setBackgroundColor(Color.parseColor(g.secondaryColors[categoryType-1][6]));

			whoAnswerLayout.setBackgroundColor(Color.parseColor(g.tertiaryColors[categoryType-1][0]));
			whatAnswerLayout.setBackgroundColor(Color.parseColor(g.tertiaryColors[categoryType-1][1]));
			whereAnswerLayout.setBackgroundColor(Color.parseColor(g.tertiaryColors[categoryType-1][2]));
			whyAnswerLayout.setBackgroundColor(Color.parseColor(g.tertiaryColors[categoryType-1][3]));
			howAnswerLayout.setBackgroundColor(Color.parseColor(g.tertiaryColors[categoryType-1][4]));
			wowAnswerLayout.setBackgroundColor(Color.parseColor(g.tertiaryColors[categoryType-1][5]));
			nahAnswerLayout.setBackgroundColor(Color.parseColor(g.tertiaryColors[categoryType-1][6]));
			
			callButton.setBackgroundResource(g.buttonDrawables[categoryType-1]);
			mapButton.setBackgroundResource(g.buttonDrawables[categoryType-1]);
	}

		
	/**
	 * Attaches the given coordinates to a click listener on the third hidden panel of the How row.
	 */
	public void bindHideListener(final String latitude,final String longitude){
		RelativeLayout rel = (RelativeLayout) findViewById(R.id.rel_how_hide3);
		rel.setOnClickListener(new HideClickListener(this,latitude,longitude));
	}
	
	void dialPhone(String phoneNumber)
	{
		Logger.debug(tag, "phoneNumber->" + phoneNumber);
		// The number is trimmed and given a tel: scheme; a null number throws on trim. ACTION_DIAL
		// only opens the dialer prefilled, without placing the call.
		phoneNumber = "tel:" + phoneNumber.trim();
		startActivity(new Intent(Intent.ACTION_DIAL, Uri
		        .parse(phoneNumber)));
	}
	
	protected void loadReviews() {
		ReviewLoadTask reviewTask=new ReviewLoadTask(this);
		reviewTask.execute();
	}
		
	protected void bindWhyHideButton() {
		Button reloadButton=(Button)findViewById(R.id.btn_why_hide2);
		reloadButton.setOnClickListener(new ReloadClickListener(this));	
	}
	
	protected void openReviewPage()	{
		// A non-empty userId counts as signed in; otherwise LoginPage is opened and request code
		// 888 makes onActivityResult call this method again.
		if (userId.length()>0) {
			Logger.debug(tag,"call NAH review page -- ");
			Intent intent = new Intent();
			Bundle data = new Bundle();			
			// "nah" false marks a plain review, as opposed to the problem report opened by
			// openNahPage.
			data.putBoolean("nah", false);
			data.putString("Mcw_Master_Id",masterId);
			intent.putExtras(data);
			intent.setClass(getApplication(), Nah_ReviewPage.class);
			startActivity(intent);
		}
		else {
			Intent intent = new Intent(this,LoginPage.class);
			Bundle data = new Bundle();
			data.putBoolean("waitingForResult",true);
			intent.putExtras(data);
			startActivityForResult(intent,888);
		}
		
	}
	
	/**
	 * Wires the three report options in the Nah panel, each to its own listener.
	 */
	protected void bindNahButtons() {
		TextView incorrectName=(TextView)findViewById(R.id.txt_nah_hide1);		
		incorrectName.setOnClickListener(new IncorrectNameClickListener(this));
		
		TextView closedText=(TextView)findViewById(R.id.txt_nah_hide2);
		closedText.setOnClickListener(new VenueClosedClickListener(this));
		
		TextView duplicateText=(TextView)findViewById(R.id.txt_nah_hide3);		
		duplicateText.setOnClickListener(new DuplicateVenueClickListener(this));		
	}	
	
	
	protected void openNahPage(){
		Logger.debug(tag,"call NAH -- "+issue);
		if (userId.length()>0) {
			Intent intent = new Intent();
			Bundle data = new Bundle();
			
			data.putBoolean("nah", true);
			data.putString("Mcw_Master_Id",masterId);
			data.putString("issue", issue);
			// If there is no element 0 or it lacks "Name", the exception is printed and the page
			// opens without a name extra.
			try
			{
				data.putString("name", venueItems.getJSONObject(0).getString("Name"));
			}
			catch(JSONException e)
			{
				e.printStackTrace();
			}
			intent.putExtras(data);
			intent.setClass(getApplication(), Nah_ReviewPage.class);
			startActivity(intent);		
		}
		else {
			Intent intent=new Intent(this,LoginPage.class);
			Bundle data=new Bundle();
			data.putBoolean("waitingForResult",true);
			intent.putExtras(data);
			// Request code 777 makes onActivityResult reopen this page after login.
			startActivityForResult(intent,777);
		}
	}
	
	protected void bindPhotosButton(){
		Button photosButton=(Button)findViewById(R.id.btn_who_hide1_photos);
		photosButton.setOnClickListener(new ReviewClickListener(this));
	}
	
	protected void startPhotoUpload()
	{
		Intent intent=new Intent();
		intent.setClass(getApplicationContext(), S3UploaderActivity.class);

		// Request code 321 is matched in onActivityResult, which also expects result code 321 with
		// a "fileName" extra.
		startActivityForResult(intent,321);
	}
	
	/**
	 * Registers the uploaded file with the server and returns a message for the user. It performs
	 * network I/O synchronously, so it must not be called on the main thread.
	 */
	public String uploadPhoto() {
		String message="Photo upload failed";
		
		try {
				Logger.debug(tag,"executeMultipartPost");
			
				// Built by string concatenation from the current userId, masterId, device details,
				// photoFileName and token.
				String uploadString="{\"Actions\": {\"Action\": [{\"user_id\": \""+userId+"\",\"mcw_master_id\": \""+masterId+"\",\"DeviceType\": \""+Global.deviceModel+"\",\"Format\": \"json\",\"AppVersion\": \""+Global.appVersion+"\",\"DeviceId\": \""+deviceId+"\",\"AppName\": \""+Global.appName+"\",\"Members\": [{\"link\": \""+photoFileName+"\"}],\"access_token\": \""+token+"\"}]}}";
				HttpClient httpclient = new DefaultHttpClient();
				
				Logger.debug(tag,"https://api.service.example/user_mi/user_multimedia_upload.php");
				
				// The whole JSON payload is URL-encoded into the json_input query parameter; the
				// POST has no body.
				HttpPost httppost = new HttpPost("https://api.service.example/user_mi/user_multimedia_upload.php?api_key=YOUR_API_KEY&json_input="+URLEncoder.encode(uploadString));			
	
			    HttpResponse response = httpclient.execute(httppost);
	            BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), "UTF-8"));
	            String sResponse;
	            StringBuilder s = new StringBuilder();
	   
	            // Lines are joined without separators, which is harmless for JSON.
	            while ((sResponse = reader.readLine()) != null) {
	                s = s.append(sResponse);
	            }
	            Logger.info(tag, "Response: " + s);
	            
	            JSONObject responseJson=new JSONObject(s.toString());
	              
	            if (responseJson!=null && responseJson.has("response")) {
	            	// On success the message comes from response.status.message; any other success
	            	// value reads status.message at the top level instead.
	            	if (responseJson.getJSONObject("response").getJSONObject("status").getString("success").equals("Y")) {
	            		message=responseJson.getJSONObject("response").getJSONObject("status").getString("message");
	            	}
	            	else {
	            		// If the top-level "status" is absent, the JSONException is caught and the
	            		// default "Photo upload failed" is returned.
	            		message=responseJson.getJSONObject("status").getString("message");
	            	}
	            }
	            else {
	            	message="Photo upload failed.";
	            }
			}
			catch(Exception e) {
				// Any failure, from network to parsing, leaves message at its default.
				e.printStackTrace();
			} 		
		
		return message;
	}
	
	/**
	 * Builds a new adapter over the current photoUrls list on each call, so it should run after
	 * the list has been filled.
	 */
	public void updatePhotoGallery(){
		Logger.debug(tag, "updatePhotoGallery");
		Gallery galleryView=(Gallery)findViewById(R.id.gallary_details1);
		PhotoGalleryAdapter adapter=new PhotoGalleryAdapter(this, photoUrls);
		galleryView.setAdapter(adapter);
		
		galleryView.setOnItemClickListener(new GalleryItemClickListener(this));
	}
	
	/**
	 * Every request code except 321 follows a login attempt: preferences are reloaded to pick up
	 * the new userId, then the original action is retried or showLoginRequired is shown.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		try{
			if (requestCode==321) {
				// Only result code 321 counts as a finished upload pick; any other result, such as
				// a cancel, is ignored.
				if (resultCode==321) {
					
					photoFileName=data.getStringExtra("fileName");
					
					UploadImageTask uploadTask=new UploadImageTask(this);
					uploadTask.execute();
					
				}
			}	

			else if (requestCode==7891) {			
				loadPreferences();			
				if (userId.length()>0) {
					startPhotoUpload();
				}
				else {
					showLoginRequired();
				}			
			}

			else if (requestCode==7892) {			
				loadPreferences();			
				if (userId.length()>0) {	        		
					new FavouriteTask(this).execute();
				}
				else {
					showLoginRequired();
				}			
			}

			else if (requestCode==7893) {			
				loadPreferences();			
				if (userId.length()>0) {	        		
					showRatingDialog();
				}
				else {
					showLoginRequired();
				}			
			}

			else if (requestCode==777) {			
				loadPreferences();			
				if (userId.length()>0) {	        		
					openNahPage();
				}
				else {
					showLoginRequired();
				}			
			}

			else if (requestCode==888) {			
				loadPreferences();			
				if (userId.length()>0) {	        		
					openReviewPage();
				}
				else {
					showLoginRequired();
				}			
			}
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
        
        super.onCreate(savedInstanceState);
		setContentView(R.layout.details_one);
		
		getSupportActionBar().hide();
		
		// Each extra is read in its own try, so a null bundle leaves that field at its default; a
		// missing key makes getString return null.
		Bundle data=this.getIntent().getExtras();		
		
		try {
			categoryType=data.getInt("categoryType");
		}
		catch(Exception e) {
			
		}

		try {
			masterId=data.getString("Mcw_Master_Id"); 
		}
		catch(Exception e) {
			
		}

		try {
			hideFlag=data.getString("HideFlag"); 
		}
		catch(Exception e) {
			
		}

		// Built once with the userId, deviceId and token values current at this point; later
		// logins do not rebuild it.
		venueItemsUrl="http://api.service.example/venue/get_item_by_venue_id.php?format=json&api_key="
				+ "YOUR_API_KEY"
				+ "&mcw_id="
				+ masterId
				+ "&date=&day=&device_id="
				+ deviceId
				+ "&app_name="
				+ Global.appName
				+ "&app_version="
				+ Global.appVersion
				+ "&DeviceType="
				+ Global.deviceModel
				+ "&city="
				+ Global.cityName + "&user_id=" + userId + "&AccessToken=" + token;
		
		transitUrl = "http://api.service.example/transit/transist_venue_detail_page.php?mcw_id="
				+ masterId
				+ "&time="
				+ "&format=json"
				+ "&device_id="
				+ deviceId
				+ "&app_name="
				+ Global.appName
				+ "&app_version="
				+ Global.appVersion
				+ "&DeviceType="
				+ Global.deviceModel
				+ "&city_name="
				+ Global.cityName
				+ "&AccessToken="
				+ token
				+ "&fb_id="
				+ "&user_id="
				+ userId
				+ "&api_key=" + "YOUR_API_KEY";
		
		ratingDialogBuilder=new AlertDialog.Builder(this);
		
		wowFavImage=(ImageView)findViewById(R.id.img_wow_fav);
		
		whoText=(TextView)findViewById(R.id.txt_who);
		whatText=(TextView)findViewById(R.id.txt_what);
		whereText=(TextView)findViewById(R.id.txt_where);
		whyText=(TextView)findViewById(R.id.txt_why);
		howText=(TextView)findViewById(R.id.txt_how);
		wowText=(TextView)findViewById(R.id.txt_wow);
		nahText=(TextView)findViewById(R.id.txt_nah);
		
		whoAnswerLayout=(RelativeLayout)findViewById(R.id.rel_who_ans);
		whatAnswerLayout=(RelativeLayout)findViewById(R.id.rel_what_ans);
		whereAnswerLayout=(RelativeLayout)findViewById(R.id.rel_where_ans);
		whyAnswerLayout=(RelativeLayout)findViewById(R.id.rel_why_ans);
		howAnswerLayout=(RelativeLayout)findViewById(R.id.rel_how_ans);
		wowAnswerLayout=(RelativeLayout)findViewById(R.id.rel_wow_ans);
		nahAnswerLayout=(RelativeLayout)findViewById(R.id.rel_nah_ans);
		
		// Only the exact string "Y" hides these rows; null or any other value leaves them visible.
		if ("Y".equals(hideFlag)) {
			((RelativeLayout)findViewById(R.id.rel_why)).setVisibility(View.GONE);
			((RelativeLayout)findViewById(R.id.rel_how)).setVisibility(View.GONE);
			((RelativeLayout)findViewById(R.id.rel_wow)).setVisibility(View.GONE);
		}
		
		callButton=(Button)findViewById(R.id.btnCall);
		mapButton=(Button)findViewById(R.id.btnMap);
		mapButton.setOnClickListener(new MapButtonClickListener(this));
		
        // Must follow the lookups above, since every header, answer layout and both buttons are
        // used in it.
        applyCategoryColors();	
        
        bindNahButtons();
        
        whoAnswerText=(TextView)findViewById(R.id.txt_who_ans);
        whoPhotoText=(TextView)findViewById(R.id.txt_who_photo);
        whoPhotosText=(TextView)findViewById(R.id.txt_who_hide1_photos);
        
        whereAnswerText=(TextView)findViewById(R.id.txt_where_ans);
        whereAddressText=(TextView)findViewById(R.id.txt_where_hide_address);
        
        whyAnswerText=(TextView)findViewById(R.id.txt_why_ans);
        whyImage=(ImageView)findViewById(R.id.img_why);
        
        whatAnswerText=(TextView)findViewById(R.id.txt_what_ans);
        whatPriceText=(TextView)findViewById(R.id.txt_what_hide1_price);
        whatCardsText=(TextView)findViewById(R.id.txt_what_hide1_cards);
                        			        
		nahClickText=(TextView)findViewById(R.id.txt_nah_click);
		nahHideLayout=(RelativeLayout)findViewById(R.id.rel_nah_hide);		
		
		nahClickText.setOnClickListener(new ToggleAnimationClickListener(this));
		
	    wowClickText=(TextView)findViewById(R.id.txt_wow_click);
		wowHideLayout=(RelativeLayout)findViewById(R.id.rel_wow_hide);
		
		wowClickText.setOnClickListener(new WowToggleListener(this));
		
		howClickText=(TextView)findViewById(R.id.txt_how_click);
		howHideLayout=(RelativeLayout)findViewById(R.id.rel_how_hide);
		
		howClickText.setOnClickListener(new HowToggleListener(this));
		
		
		whyClickText=(TextView)findViewById(R.id.txt_why_click);
		whyHideLayout=(RelativeLayout)findViewById(R.id.rel_why_hide);
		
		bindWhyHideButton();
		// Reviews start loading here, before the details task, and run independently of it.
		loadReviews();
		whyClickText.setOnClickListener(new WhyToggleListener(this));
		
		
		whereClickText=(TextView)findViewById(R.id.txt_where_click);
		whereHideLayout=(RelativeLayout)findViewById(R.id.rel_where_hide);
		// Clicking the opened Where panel itself goes to the map, while the header toggles it.
		whereHideLayout.setOnClickListener(new MapOpenListener(this));
		whereClickText.setOnClickListener(new WhereToggleListener(this));
		
		
		whatClickText=(TextView)findViewById(R.id.txt_what_click);
		whatHideLayout=(RelativeLayout)findViewById(R.id.rel_what_hide);
		whatClickText.setOnClickListener(new WhatToggleListener(this));


		whoClickText=(TextView)findViewById(R.id.txt_who_click);
		whoHideLayout=(RelativeLayout)findViewById(R.id.rel_who_hide);
		whoClickText.setOnClickListener(new WhoToggleListener(this));
		
		Button backButton=(Button)findViewById(R.id.btn_back);
		backButton.setOnClickListener(new FinishClickListener(this));
		
		// The progress indicator is shown before the details request starts; the transit request
		// runs alongside it.
		showProgress("Loading");
		loadTask=new DetailsLoadTask(this);
		loadTask.execute();
		
		new TransitTask(this).execute();
	}
}
