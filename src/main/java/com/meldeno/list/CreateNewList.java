/*
 * Builds the new-list screen. It reads the user and city, locks medium-density screens to
 * portrait, and starts a FetchCategoriesTask on the categories endpoint. showCategories turns a
 * list of category maps into tappable table rows, each showing the image under "categoryimgbig"
 * and the name under "categoryname". Row taps go to a CategoryClickListener and the home button to
 * a CreateHomeClickListener, both given this activity.
 */
package com.meldeno.list;

import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixrelor.nonui.Global;
import com.ixrelor.utility.DivumActivity;
import com.brimefen.MainApp;
import com.brimefen.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class CreateNewList extends DivumActivity  {

	static final String[] categories = new String[] {"Dining", "Things To Do","WiFi","Coffee",
		 "Art Galleries",  "Kids","Banks","Taxi","Zip Cars", "Shopping", "Free NYC", "Religious Places",
		 "Street Eats", "Restrooms"};

	EditText listNameField, descriptionField;
	ProgressDialog progressDialog;
	ArrayList items=new ArrayList();
	LayoutInflater inflater = null;
	TextView cat;
	String userId,token,cityName;
	String category="";
	String categoryImageUrl="";
	int pos=0;
	ArrayList categoryItems=new ArrayList();
	List<String> categoryList=new ArrayList<String>();
	String[] catname;
	String addVenueUrl;
	boolean backToList=false;
	boolean backStatus=false;
	
	/**
	 * Joins day, month, two-digit year, hour, minute and second with no padding or separators, so
	 * day 1 of month 11 and day 11 of month 1 both begin "111". MONTH is zero-based, hence the +1,
	 * and HOUR is the 12-hour field, so morning and afternoon give the same digits.
	 */
	final String makeTimestamp()
	{
		Calendar now=Calendar.getInstance();
		String time="";
		time+=now.get(Calendar.DATE);
		time+=(now.get(Calendar.MONTH)+1);
		time+=String.valueOf(now.get(Calendar.YEAR)).substring(2);
		time+=now.get(Calendar.HOUR);
		time+=now.get(Calendar.MINUTE);
		time+=now.get(Calendar.SECOND);
		return time;
	}
	
	
	
	public void showCategories(final ArrayList catitems)
	{
		catname=categoryList.toArray(new String[categoryList.size()]);
		TableLayout l = (TableLayout)findViewById(R.id.TableLayout01);
		// At most ten rows are added however many categories arrive; an empty list adds none.
		for(int i=0;i<Math.min(10, catitems.size());i++){
		    TableRow row = new TableRow(this);
		    ImageView categoryImage=new ImageView(this);
		    ImageView arrow=new ImageView(this);
		    arrow.setBackgroundResource(R.drawable.arrow);
		    // The arrow starts hidden and is not added to the row here; only the click listener
		    // receives it.
		    arrow.setVisibility(View.GONE);
		    categoryImage.setPadding(10, 0, 0, 0);
		    cat=new TextView(this);
			cat.setText(((HashMap<String, String>)catitems.get(i)).get("categoryname"));
			cat.setPadding(10, 10, 10, 10);
			cat.setTextColor(Color.BLACK);
			
			 categoryImage.setTag(((HashMap<String, String>)catitems.get(i)).get("categoryimgbig"));		
			 ImageLoader.getInstance().displayImage(((HashMap<String, String>)catitems.get(i)).get("categoryimgbig"), categoryImage, MainApp.thumbOptions);
						
			row.addView(categoryImage);
		    row.addView(cat);
		    l.addView(row, new TableLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		   
		    // The index and the whole list go to the listener, so it can find the tapped row's
		    // map.
		    row.setOnClickListener(new CategoryClickListener(this,i,catitems, arrow));
		}
		
	}
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.create_new_list);
		getSupportActionBar().hide();
		userId=super.userId;
	    token=super.token;
	    cityName=Global.cityName;
	    DisplayMetrics metrics = getResources().getDisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(metrics);
	    // 160 dpi is the medium-density baseline; only such screens are forced to portrait.
	    if(metrics.densityDpi == 160)
	    {
	    	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	    }
	    listNameField=(EditText)findViewById(R.id.listname);
		descriptionField=(EditText)findViewById(R.id.discription);
		// Both flags stay false unless the caller passes getBackToList as true.
		backToList=getIntent().getBooleanExtra("getBackToList", false);	
		if(backToList)
			backStatus=true;
		findViewById(R.id.home).setOnClickListener(new CreateHomeClickListener(this));
		
		new FetchCategoriesTask(this).execute(new String[]{"http://api.example/lists_new/getTripsCategories.php"});
		

	}	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity, but the event still goes on to the superclass.
		if ((keyCode == KeyEvent.KEYCODE_BACK)  ) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
