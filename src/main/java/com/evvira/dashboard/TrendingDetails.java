/*
 * Shows one trending location held in the static details JSON: its name, the distance from the
 * device position in Global to the location, how long ago the first image was posted, a gallery of
 * all images, up to six user avatars and a stash button. onCreate hides the action bar and calls
 * onInternetConnected directly, which inflates the layout and fills every view in one pass. Clicks
 * on back, map, gallery items and the stash button go to separate listener classes that receive
 * this activity. distanceText, locationId and stashed stay on the instance as fields. The stash
 * state comes from the details field is_stashed unless the launching intent carries a "stashed"
 * extra.
 */
package com.evvira.dashboard;

import android.location.Location;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.Global;
import com.ixrelor.utility.AppUtils;
import com.ixrelor.utility.DivumActivity;
import com.brimefen.MainApp;
import com.brimefen.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrendingDetails extends DivumActivity{
	Button backButton, stashedButton;
	String status="",locationId,distanceText;
	/**
	 * Tracks what the stash button shows: true goes with but_stashed_v, false with but_stashed_f.
	 */
	boolean stashed=false;
	ProgressBar progressBar;
	/**
	 * Static, so it must be set before the activity starts and it outlives the activity; when it
	 * is null, onInternetConnected calls finish().
	 */
	public static JSONObject details=null;
	int count=0;
	/**
	 * Raw list of AttractionItem, one per element of the images array in array order, handed to
	 * PhotoListAdapter.
	 */
	List images;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();
		
		// The screen is built right away, unlike TrendingList and Weather, which go through
		// checkInternet().
		onInternetConnected();
	}

	@Override
	public void onInternetConnected() {
		super.onInternetConnected();
		setContentView(R.layout.dashboard_trending_details);
		backButton = (Button) findViewById(R.id.btnBack);

		backButton.setOnClickListener(new TrendingDetailsCloseClick(this));

		TextView username	=	(TextView) findViewById(R.id.username);
		TextView ago		=	(TextView)	findViewById(R.id.ago);
		TextView address	=	(TextView)  findViewById(R.id.address);
		TextView distance   =	(TextView)  findViewById(R.id.distance);
		final Gallery gallery	=	(Gallery) findViewById(R.id.gallery);
		LinearLayout mapbtn	=	(LinearLayout) findViewById(R.id.mapbtn);

		if(details == null){
			finish();
		}else{
			try {
				final JSONArray users=details.getJSONArray("users");
				final JSONArray imagesJson=details.getJSONArray("images");
				
				// The device position comes from Global as text; a non-numeric value throws
				// NumberFormatException, which the JSONException catch below does not cover.
				float lat=Float.parseFloat(Global.latitude);
				float lon=Float.parseFloat(Global.longitude);
				
				float latitude=Float.parseFloat(Global.getHtmlText(details,"latitude"));
				float longitude=Float.parseFloat(Global.getHtmlText(details,"longitude"));

				// distanceBetween writes the distance in metres to results[0] and the initial and
				// final bearings to results[1] and results[2].
				float results[]=new float[3];
				Location.distanceBetween(latitude, longitude,lat, lon, results);
				
				// metres to miles
				double originalDistance=(results[0]*0.00062137119);
				
				
				// The pattern keeps at most two decimals and drops trailing zeros: 1000 m gives
				// 0.62137 miles, formatted as "0.62" and then shown as "0.62 mi".
				NumberFormat formatter=new DecimalFormat("###.##");
				  distanceText=formatter.format(originalDistance);

				if(distanceText != null && distanceText.length() > 0){
					distanceText=distanceText+" mi";
				}else{
					distanceText="";
				}

				mapbtn.setOnClickListener(new TrendingDetailsMapClick(this));
				// The relative time and, further down, the user name both come from the first
				// image; an empty images array throws JSONException here and the rest of this
				// block is skipped.
				String stamp=Global.getHtmlText(imagesJson.getJSONObject(0), "timestamp");
				long time=Long.parseLong(stamp);

				// The stamp is in seconds, so it is scaled to milliseconds; a stamp 7200 seconds
				// before now reads "2 hours ago".
				CharSequence relativeTime = DateUtils.getRelativeTimeSpanString(
						time*1000,
						System.currentTimeMillis(),0).toString();

				address.setText(Global.getHtmlText(details,"location_name"));
				ago.setText(relativeTime);
				distance.setText(distanceText);

				images = new ArrayList();

				for (int i = 0; i < imagesJson.length(); i++) {
					AttractionItem ai = new AttractionItem();
					
					ai.setImageUrl(Global.getHtmlText(imagesJson.getJSONObject(i), "standard_resolution_image"));
					ai.setThumbnailUrl(Global.getHtmlText(imagesJson.getJSONObject(i), "thumbnail_image"));
					images.add(ai);
				}

				gallery.setAdapter(new PhotoListAdapter(this, images));

				gallery.setOnItemClickListener(new TrendingDetailsItemClick(this));

				ImageView avatar_1,avatar_2,avatar_3,avatar_4,avatar_5,avatar_6;
				avatar_1	=	(ImageView) findViewById(R.id.avatar_1);
				avatar_2	=	(ImageView) findViewById(R.id.avatar_2);
				avatar_3	=	(ImageView) findViewById(R.id.avatar_3);
				avatar_4	=	(ImageView) findViewById(R.id.avatar_4);
				avatar_5	=	(ImageView) findViewById(R.id.avatar_5);
				avatar_6	=	(ImageView) findViewById(R.id.avatar_6);

				// Slots are filled in order from users[0] to users[5]. getJSONObject throws once
				// the index passes the end of the array, and the empty catch stops there. With
				// three users, avatars 1 to 3 are set and 4 to 6 keep their layout visibility. A
				// slot whose profile_picture is empty is hidden.
				try{
					String url=Global.getHtmlText(users.getJSONObject(0),"profile_picture");
					if(url !=null && url.length() >0){
						avatar_1.setVisibility(View.VISIBLE);
						avatar_1.setTag(url);
						ImageLoader.getInstance().displayImage(url,avatar_1,MainApp.options);
					}else
						avatar_1.setVisibility(View.GONE);

					String url_two=Global.getHtmlText(users.getJSONObject(1),"profile_picture");
					if(url_two !=null && url_two.length() >0){
						avatar_2.setVisibility(View.VISIBLE);
						avatar_2.setTag(url_two);

						ImageLoader.getInstance().displayImage(url_two,avatar_2,MainApp.options);
					}else
						avatar_2.setVisibility(View.GONE);

					String url_three=Global.getHtmlText(users.getJSONObject(2),"profile_picture");
					if(url_three !=null && url_three.length() >0){
						avatar_3.setVisibility(View.VISIBLE);
						avatar_3.setTag(url_three);

						ImageLoader.getInstance().displayImage(url_three,avatar_3,MainApp.options);
					}else
						avatar_3.setVisibility(View.GONE);

					String url_four=Global.getHtmlText(users.getJSONObject(3),"profile_picture");
					if(url_four !=null && url_four.length() >0){
						avatar_4.setVisibility(View.VISIBLE);
						avatar_4.setTag(url_four);

						ImageLoader.getInstance().displayImage(url_four,avatar_4,MainApp.options);
					}else
						avatar_4.setVisibility(View.GONE);

					String url_five=Global.getHtmlText(users.getJSONObject(4),"profile_picture");
					if(url_five !=null && url_five.length() >0){
						avatar_5.setVisibility(View.VISIBLE);
						avatar_5.setTag(url_five);

						ImageLoader.getInstance().displayImage(url_five,avatar_5,MainApp.options);
					}else
						avatar_5.setVisibility(View.GONE);

					String url_six=Global.getHtmlText(users.getJSONObject(5),"profile_picture");
					if(url_six !=null && url_six.length() >0){
						avatar_6.setVisibility(View.VISIBLE);
						avatar_6.setTag(url_six);

						ImageLoader.getInstance().displayImage(url_six,avatar_6,MainApp.options);
					}else
						avatar_6.setVisibility(View.GONE);

				}catch(Exception e){}

				// The name shown is the first image's user_name, not an entry from users.
				username.setText(Global.getHtmlText(imagesJson.getJSONObject(0),"user_name"));

			} catch (JSONException e) {
				// After a JSONException the remaining views keep their layout defaults, and the
				// stash setup below still runs.
				e.printStackTrace();
			}}


		locationId	=	Global.getHtmlText(details,"location_id");
		stashedButton = (Button) findViewById(R.id.stashedButton);
		progressBar		=	(ProgressBar) findViewById(R.id.progress);
		String stashedValue	=	 Global.getHtmlText(details,"is_stashed");

		// A "stashed" extra overrides is_stashed. With no extras, getExtras() returns null, the
		// call throws and the default stays. Extras that lack the key set stashedValue to null.
		try{stashedValue = getIntent().getExtras().getString("stashed");}catch(Exception e){AppUtils.logDebug("use default stash value..");}

		AppUtils.logDebug("vslStash:"+stashedValue);
		// Only a case-insensitive "false" shows the unstashed state; any other value, null
		// included, counts as stashed.
		if(stashedValue !=null && stashedValue.equalsIgnoreCase("false")){
			stashedButton.setBackgroundResource(R.drawable.but_stashed_f);
			stashed=false;
		}else{
			stashedButton.setBackgroundResource(R.drawable.but_stashed_v);
			stashed=true;
		}
		stashedButton.setOnClickListener(new TrendingDetailsFavoriteClick(this));

	}

}
