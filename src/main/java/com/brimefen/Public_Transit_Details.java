/*
 * Details screen for one transit stop. onCreate shows a loading dialog, empties several shared
 * Global lists, reads the stop's ids, address, distance and image links from the intent, builds
 * the service request URL and starts StopDetailsLoadTask. It then adds one badge per entry in
 * Global.cityList to a container, either a downloaded image or a coloured text label, and repeats
 * the first entry in the "when" section. showList, parseMinMinutes, showProgress and hideProgress
 * are helpers other classes can call; the loadingDialog field links the last two.
 */
package com.brimefen;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.ListingDetailsAdapter;
import com.ixrelor.utility.DivumMapActivity;
import com.ixrelor.utility.HeightListView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Public_Transit_Details extends DivumMapActivity{	

	TextView titleText;
	TextView distanceText;
	TextView whereTitleText;
	TextView arriveMinText;
	TextView whenTitleText;
	Button mapButton;
	final String pageTag="Public_Transit_Details";
	ImageView whenImage;
	TextView whenImageText;
	ImageView whereImage;
	ImageView whoImage;
	LinearLayout imageContainer;
	RelativeLayout whereLayout;
	RelativeLayout whereHideLayout;
	RelativeLayout whenLayout;
	RelativeLayout whenHideLayout;
	String categoryId="";
	String categoryName="";
	/**
	 * Uses GONE rather than INVISIBLE, so a hidden view also gives up its space in the layout.
	 */
	void setVisible(View view, boolean visible) {

		if (visible) {
			view.setVisibility(View.VISIBLE);

		} else {
			view.setVisibility(View.GONE);

		}


	}
	/**
	 * Called at the end of onCreate, after the load task is started, and reads Global.cityList as
	 * it stands at that moment.
	 */
	private void showTransitLines(){
		try{
			titleText.setText(categoryName.toUpperCase());
			for(int i=0;i<Global.cityList.size();i++){
				// Because imageLink does not change inside the loop, a value longer than two
				// characters puts every entry in image mode; the file name is imageLink, then the
				// entry's getAddress() value, then ".png".
				if(imageLink.length()>2){
					ImageView image = new ImageView(Public_Transit_Details.this);
					image.setTag(imageLink+Global.cityList.get(i).getAddress()+".png");
					ImageLoader.getInstance().displayImage(imageLink+Global.cityList.get(i).getAddress()+".png", image,MainApp.thumbOptions);
					LayoutParams layoutParams = new LayoutParams(
							LayoutParams.WRAP_CONTENT, 
							LayoutParams.WRAP_CONTENT
							);
					// Margins are 10 on the left and 4 on top, in pixels rather than dp, so
					// spacing varies with screen density.
					layoutParams.setMargins(10, 4, 0, 0);
					imageContainer.addView(image,layoutParams);
					// The first entry's image is also shown in whenImage with the detail options;
					// it is reloaded on each pass but always uses index 0.
					whenImage.setVisibility(View.VISIBLE);
					whenImage.setTag(imageLink+Global.cityList.get(0).getAddress()+".png");
					ImageLoader.getInstance().displayImage(imageLink+Global.cityList.get(0).getAddress()+".png", whenImage,MainApp.detailOptions);
				}else{
					// Without images, a type longer than two characters is taken as a hex colour
					// without its '#': "FF0000" becomes "#FF0000", a red label background.
					if(Global.cityList.get(i).getType().length()>2){
						TextView textView = new TextView(Public_Transit_Details.this);
						textView.setTextColor(Color.WHITE);
						textView.setPadding(10, 5, 10, 5);
						textView.setText(Global.cityList.get(i).getAddress());
						// A value that parseColor rejects throws, and the outer catch takes it,
						// which stops the loop and skips the distance line.
						textView.setBackgroundColor(Color.parseColor("#"+Global.cityList.get(i).getType()));
						LayoutParams layoutParams = new LayoutParams(
								LayoutParams.WRAP_CONTENT, 
								LayoutParams.WRAP_CONTENT
								);
						layoutParams.setMargins(10, 4, 0, 0);
						imageContainer.addView(textView,layoutParams);	
						whenImageText.setVisibility(View.VISIBLE);
						whenImageText.setBackgroundColor(Color.parseColor("#"+Global.cityList.get(i).getType()));
						whenImageText.setText(Global.cityList.get(0).getAddress());
					}else{
						TextView textView = new TextView(Public_Transit_Details.this);
						textView.setTextColor(Color.WHITE);
						textView.setPadding(10, 5, 10, 5);
						textView.setText(Global.cityList.get(i).getAddress());
						textView.setBackgroundResource(R.drawable.transitbordercolor);

						LayoutParams layoutParams = new LayoutParams(
								LayoutParams.WRAP_CONTENT, 
								LayoutParams.WRAP_CONTENT
								);
						layoutParams.setMargins(10, 4, 0, 0);
						imageContainer.addView(textView,layoutParams);	
						whenImageText.setVisibility(View.VISIBLE);
						whenImageText.setBackgroundResource(R.drawable.transitbordercolor);
						whenImageText.setText(Global.cityList.get(0).getAddress());
					}

				}
			}
			// The distance is cut to its first five characters, so "1.234567" shows as "1.234 mi";
			// a string shorter than five characters throws, and the distance text is left
			// unchanged.
			distanceText.setText(distance.subSequence(0, 5)+" mi");
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}
	Button alertButton;
	JSONObject json;
	String transitType="";String masterId="";
	String address="";
	String distance="";
	String imageLink="";
	int categoryType=1;
	String url="";
	String busImage="";
	TextView subTitleText;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.public_transit_details);
		showProgress();
		getSupportActionBar().hide();
		// The shared Global event, venue, news, headline and trending lists are emptied so no
		// entries from an earlier screen remain.
		Global.eventsList.clear();Global.venuesList.clear();Global.newsList.clear();Global.headlinesList.clear();Global.trendingList.clear();
		setThemeColor(categoryType);

		titleText = (TextView)findViewById(R.id.txt_title);
		distanceText= (TextView)findViewById(R.id.txt_distance);
		whereTitleText= (TextView)findViewById(R.id.txt_where_title);
		arriveMinText= (TextView)findViewById(R.id.arrive_min);
		whenTitleText= (TextView)findViewById(R.id.txt_when_title1);
		mapButton=(Button)findViewById(R.id.btnMap);
		alertButton = (Button) findViewById(R.id.btnAlert);
		whenImage=(ImageView)findViewById(R.id.when_image);
		whenImageText=(TextView)findViewById(R.id.when_image_txt);
		imageContainer=(LinearLayout)findViewById(R.id.linear_image);
		whereLayout=(RelativeLayout)findViewById(R.id.rel_where);
		whereHideLayout=(RelativeLayout)findViewById(R.id.rel_where_hide);
		whenLayout=(RelativeLayout)findViewById(R.id.rel_when);
		whenHideLayout=(RelativeLayout)findViewById(R.id.rel_when_hide);
		subTitleText=(TextView)findViewById(R.id.txt_subTitle);
		alertButton.setOnClickListener(new OpenRouteListener(this));
		mapButton.setOnClickListener(new StopMapClickListener(this));		
		whereHideLayout.setOnClickListener(new StopMapButtonListener(this));
		whereLayout.setOnClickListener(new ToggleFirstSectionListener2(this));
		whenLayout.setOnClickListener(new ToggleSecondSectionListener2(this));
		((Button) findViewById(R.id.btn_back)).setOnClickListener(new FinishDetailsListener(this));
		// Each key is expected in the extras; a missing string key makes getString return null,
		// replacing the field's empty default.
		Bundle bundle=getIntent().getExtras();
		categoryType=bundle.getInt("categoryType");
		masterId=bundle.getString("Mcw_Master_Id");
		categoryName=bundle.getString("category_Name");
		categoryId=bundle.getString("category_Id");
		transitType=bundle.getString("transist_type");
		address=bundle.getString("address");
		distance=bundle.getString("distance");
		imageLink=bundle.getString("imagelink");
		busImage=bundle.getString("busImage");
		// Transit type and stop id are URL-encoded with the platform's default charset; the time
		// is fixed at 10:00:00, and the response is requested as JSON.
		url="http://transit-service.example/transit/servicecall_transit_details_page.php?format=json&transist_type="+URLEncoder.encode(transitType)+"&stop_id="+URLEncoder.encode(categoryId)+"&time=10:00:00&city_name="+Global.cityName+"&api_key=YOUR_API_KEY";
		whereImage=(ImageView)findViewById(R.id.where_image);
		whoImage=(ImageView)findViewById(R.id.who_image);		
		whoImage.setTag(busImage);
		// The load task receives this activity, the same way the click listeners do.
		new StopDetailsLoadTask(this).execute();
		showTransitLines();
	}







	/**
	 * List state: items feeds the adapter in showList, and listPosition picks the row it scrolls
	 * to.
	 */
	private int listPosition=0;
	List items=new ArrayList();
	Boolean showWhere=false;
	Boolean showWhen=false;
	/**
	 * A new ListingDetailsAdapter is built over items on every call, so changes to items appear
	 * once this runs again.
	 */
	public void showList(){
		try{
			HeightListView lv = (HeightListView)findViewById(R.id.mylist);
			ListingDetailsAdapter adapter = new ListingDetailsAdapter(this, items);        
			lv.setAdapter(adapter);
			// Selects the row before listPosition; with listPosition 1, that is row 0.
			lv.setSelection(listPosition-1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	ProgressDialog loadingDialog;
	@Override
	public void hideProgress() {
		try{
			loadingDialog.dismiss();
		}catch(Exception e){
		}
	}
	/**
	 * Returns the smallest leading number among comma-separated entries, starting from 60: "12
	 * min,5 min" gives 5, and "90 min" gives 60.
	 */
	double parseMinMinutes(String time){
		double ret=60;
		try{
			String[] timeList=time.split(",");
			for(int i=0;i<timeList.length;i++){
				// Each piece must begin with its number; in "12 min, 5 min" the second piece
				// starts with a space, so its first token is empty, parsing throws, and 12 is
				// returned.
				double d=Double.parseDouble(timeList[i].split(" ")[0]);
				if(ret>d)
					ret=d;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// On any parse failure, the smallest value found before it is kept.
		return ret;
	}	
	/**
	 * Called at the start of onCreate; the dialog stays up until hideProgress dismisses it or the
	 * user cancels it.
	 */
	public void showProgress() {
		try{
			loadingDialog = ProgressDialog.show(Public_Transit_Details.this, "Loading...",
					"Please wait...");
			// Back can cancel the dialog, and DetailsCancelListener, given this activity, handles
			// what cancelling does.
			loadingDialog.setCancelable(true);
			loadingDialog.setOnCancelListener(new DetailsCancelListener(this));
		}catch(Exception e){
		}
	}
}
