/*
 * Shows the details of the event held in Global.locationState: title, image, venue, distance, time
 * and description, with the who, where and when rows colored from the shared palette. After
 * onCreate hides the action bar and calls checkInternet, the onInternetConnected override reads
 * the optional Flag extra and binds the views. It then attaches click listeners to the who and
 * where labels, the map area and the four buttons, applies the colors and fills in the text.
 * expandCollapse builds a 300 ms height animation for any given view.
 */
package com.evvira.dashboard;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixrelor.nonui.Global;
import com.ixrelor.utility.DivumMapActivity;
import com.brimefen.MainApp;
import com.brimefen.R;

import java.lang.reflect.Method;

public class EventsDetails extends DivumMapActivity {
	RelativeLayout whoAnswerLayout, whereAnswerLayout, whenAnswerLayout, whoHideLayout, whereHideLayout, whereHideLayout1;
	boolean whoExpanded = false, whereExpanded = false, whenExpanded = false;
	Button backButton, ticketsButton, callButton, calendarButton;
	ImageView eventImage;
	TextView titleText, whoLabel, whereLabel, whenLabel, whoAnswer, distanceText, whereAnswer, whereAnswer2, addressText, addressText2, whenAnswer, whoClickLabel, whereClickLabel, descriptionAnswer, descriptionLabel;
	boolean launchedFromFlag = false;
	
	/**
	 * Returns the animation without starting it, so the caller must start it. The view is measured
	 * at most as wide as its parent, with unlimited height, to get its full content height. Expand
	 * then starts the layout height at 0 and collapse at that full height, and the view is made
	 * visible either way.
	 */
	public static Animation expandCollapse(View v, boolean expand) {
	 	 
		//Measure the view by calling its onMeasure through reflection
		try {
			// getDeclaredMethod looks only at the view's own class. A view class that inherits
			// onMeasure without overriding it ends up in the catch, as does a parent that is not a
			// View. The height read below is then whatever the last measure pass left.
			Method m = v.getClass().getDeclaredMethod("onMeasure", int.class, int.class);
			m.setAccessible(true);
			m.invoke(
			    v, 
				View.MeasureSpec.makeMeasureSpec(
				    ((View) v.getParent()).getMeasuredWidth(), 
				    View.MeasureSpec.AT_MOST),
			    View.MeasureSpec.makeMeasureSpec(
				0, 
					View.MeasureSpec.UNSPECIFIED)
				);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		int initialHeight = v.getMeasuredHeight();
			    
		//Expand = animates from 0 to initial height
		//Collapse = animates from initial height to 0
		if(expand)
			v.getLayoutParams().height = 0;
		else v.getLayoutParams().height = initialHeight;
	
		//Make the view visible before animating
		v.setVisibility(View.VISIBLE);
	 		
		Animation a = new ExpandCollapseAnimation(expand, initialHeight, v);
	 		
		//Fixed duration of 300 ms
		a.setDuration(300);
		a.setAnimationListener(new AnimationEndListener3());
	 		
		return a;
	}
	
	/**
	 * Colors are read from row 2 of both tables, one column each for the who, where and when rows.
	 * Color.parseColor throws IllegalArgumentException on a bad string, and since this method is
	 * called outside any try, that exception would escape onInternetConnected.
	 */
	private void applyColors() {
		Global colors = new Global();

		whoLabel.setBackgroundColor(Color.parseColor(colors.secondaryColors[2][0]));
		whereLabel.setBackgroundColor(Color.parseColor(colors.secondaryColors[2][1]));
		whenLabel.setBackgroundColor(Color.parseColor(colors.secondaryColors[2][2]));
		
		whoAnswerLayout.setBackgroundColor(Color.parseColor(colors.tertiaryColors[2][0]));
		whereAnswerLayout.setBackgroundColor(Color.parseColor(colors.tertiaryColors[2][1]));
		whenAnswerLayout.setBackgroundColor(Color.parseColor(colors.tertiaryColors[2][2]));	
	}

	@Override
	public void onInternetConnected() {
		super.onInternetConnected();
		setContentView(R.layout.dashboard_events_details);		
		 
		try {
			// getExtras returns null when no extras were sent. The resulting exception is caught
			// and the flag keeps its default of false.
			launchedFromFlag = getIntent().getExtras().getBoolean("Flag");
		} catch (Exception e) {
		}
		
		whoLabel = (TextView)findViewById(R.id.txt_who);
		whoAnswer = (TextView)findViewById(R.id.txt_who_ans);
		titleText = (TextView)findViewById(R.id.txt_tittle);
		eventImage = (ImageView)findViewById(R.id.img_events);
		whoAnswerLayout = (RelativeLayout)findViewById(R.id.rel_who_ans);
		whereLabel = (TextView)findViewById(R.id.txt_where);
		distanceText = (TextView)findViewById(R.id.txt_where_distance);
		whereAnswer = (TextView)findViewById(R.id.txt_where_ans);
		whereAnswer2 = (TextView)findViewById(R.id.txt_where_ans_2);
		addressText = (TextView)findViewById(R.id.txt_address);
		addressText2 = (TextView)findViewById(R.id.txt_address_2);
		whereAnswerLayout = (RelativeLayout)findViewById(R.id.rel_where_ans);
		whereHideLayout1 = (RelativeLayout)findViewById(R.id.rel_where_hide1);
		whenLabel = (TextView)findViewById(R.id.txt_when);
		whenAnswer = (TextView)findViewById(R.id.txt_when_ans);
		whenAnswerLayout = (RelativeLayout)findViewById(R.id.rel_when_ans);
		backButton = (Button)findViewById(R.id.btn_back);
		ticketsButton = (Button)findViewById(R.id.btn_tickets);
		callButton = (Button)findViewById(R.id.btn_call);
		calendarButton = (Button)findViewById(R.id.btn_calendar);
		descriptionAnswer = (TextView)findViewById(R.id.txt_description_ans);
		descriptionLabel = (TextView)findViewById(R.id.txt_description);
		
		//Phone call button is always shown as disabled.
		callButton.setBackgroundResource(R.drawable.btn_three_disabled);
		
		ticketsButton.setTextColor(Color.WHITE);
		calendarButton.setTextColor(Color.WHITE);
		
		whoHideLayout = (RelativeLayout)findViewById(R.id.rel_who_hide);
		whoClickLabel = (TextView)findViewById(R.id.txt_who_click);
		whoClickLabel.setOnClickListener(new WhoExpandListener(this));
		
		whereHideLayout = (RelativeLayout)findViewById(R.id.rel_where_hide);
		whereClickLabel = (TextView)findViewById(R.id.txt_where_click);
		whereClickLabel.setOnClickListener(new WhereExpandListener(this));
		
		whereHideLayout1.setOnClickListener(new OpenMapOnClickListener(this));
		
		backButton.setOnClickListener(new CloseDetailsOnClickListener(this));
		ticketsButton.setOnClickListener(new OpenWebsiteOnClickListener(this));
		callButton.setOnClickListener(new DialPhoneOnClickListener(this));
		calendarButton.setOnClickListener(new AddToCalendarOnClickListener(this));
		
		applyColors();
		// Any exception in this block stops the filling at that point and is swallowed, leaving
		// the remaining views with their layout text.
		try {
			whoLabel.setText("What:");
			whoAnswer.setText(Global.locationState.getTitle());
			titleText.setText(Global.locationState.getTitle());
			eventImage.setTag(Global.locationState.getImageUrl());
			ImageLoader.getInstance().displayImage(Global.locationState.getImageUrl(), eventImage, MainApp.thumbOptions);
			whereLabel.setText("Where:");
			
			try {
				// Keeps the first five characters, so "3.14159" becomes "3.141 km". A shorter
				// value such as "2.5" throws StringIndexOutOfBoundsException, and the whole string
				// is used instead, giving "2.5 km".
				distanceText.setText(Global.locationState.getDistance().subSequence(0, 5) + " km");				
			} catch (Exception e) {
				distanceText.setText(Global.locationState.getDistance() + " km");
			}
			
			whereAnswer.setText(Global.locationState.getVenueName());
			whereAnswer2.setText("[" + Global.locationState.getAddress() + "]");
			addressText.setText(Global.locationState.getVenueName());
			addressText2.setText("[" + Global.locationState.getAddress() + "]");
			whenLabel.setText("When:");
			whenAnswer.setText(Global.locationState.getInfo());
			
			// An empty description hides both the label and the text, and setText still runs
			// afterwards. A null description throws here; the outer try catches it, and the
			// setText below is skipped.
			if (Global.locationState.getDescription().equals("")) {
				descriptionAnswer.setVisibility(View.GONE);
				descriptionLabel.setVisibility(View.GONE);
			}
			
			descriptionAnswer.setText(Global.locationState.getDescription());
			
		} catch (Exception e) {
		}	
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();
		checkInternet();
	}

}
