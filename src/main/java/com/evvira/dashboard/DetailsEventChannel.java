/*
 * Shows one venue or event whose details arrive as intent extras. Unlike the other screens here,
 * it sets its layout and wires everything directly in onCreate, without checkInternet. It reads
 * the extras and builds venueUrl for the mcw_id. It then looks up views, attaches the map,
 * calendar, directions, back and section listeners, and colors the sections by categoryId. Finally
 * it fills the place name, address and time and starts a TransitLoadTask.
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

import com.ixrelor.nonui.Venue;
import com.ixrelor.nonui.Global;
import com.ixrelor.utility.DivumMapActivity;
import com.brimefen.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class DetailsEventChannel extends DivumMapActivity {

	final String TAG = "DetailsEventChannel";

	TextView whatText, howText, whereText, whyText;
	TextView whatAnswer, whereAnswer, whyAnswer;

	RelativeLayout howHideLayout, whereHideLayout, whatHideLayout;
	ImageView whyImage, favoriteImage;

	RelativeLayout whatAnswerLayout, whyAnswerLayout, whereAnswerLayout, howAnswerLayout;
	Button calendarButton, mapButton;

	TextView whereHideAddress;
	TextView priceText, cardsText;
	TextView whyClick, whatClick, howClick, whereClick;

	boolean whatOpen = false;
	boolean whereOpen = false;
	boolean whyOpen = false;
	boolean howOpen = false;
	boolean wowOpen = false;
	boolean priceOpen = false;
	boolean cardsOpen = false;

	List items = new ArrayList();

	String hideExtras = "N";
	/**
	 * applyColors reads index categoryId - 1, so the value 2 selects row 1 of each color table and
	 * of buttonDrawables.
	 */
	Integer categoryId = 2;

	String venueUrl = "";
	List<Venue> eventList = new ArrayList<Venue>();
	String summary = "";

	/**
	 * Measures the view's natural height at its parent's width through the protected onMeasure.
	 * The method is found only if the view's own class declares it; otherwise the exception is
	 * printed and the last measured height is kept. The start height is set to 0 to expand or to
	 * the full height to collapse. The view is shown and a 300 ms animation is returned for the
	 * caller to start.
	 */
	public static Animation animateHeight(final View view, final boolean expand) {
		int fullHeight = 0;

		// measure the view's full height through its protected onMeasure
		try {
			final Class<?> clazz = view.getClass();
			final Method onMeasure = clazz.getDeclaredMethod("onMeasure", int.class, int.class);
			onMeasure.setAccessible(true);
			onMeasure.invoke(view, View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getMeasuredWidth(), View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		} catch (final Exception e) {
			e.printStackTrace();
		}

		fullHeight = view.getMeasuredHeight();

		if (expand) {
			view.getLayoutParams().height = 0;
		} else {
			view.getLayoutParams().height = fullHeight;
		}

		view.setVisibility(View.VISIBLE);

		final Animation anim = new ExpandCollapseAnimation(expand, fullHeight, view);
		anim.setDuration(300);
		anim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationEnd(final Animation animation) {
			}

			@Override
			public void onAnimationRepeat(final Animation animation) {
			}

			@Override
			public void onAnimationStart(final Animation animation) {
			}
		});
		return anim;
	}

	/**
	 * Uses columns 1 to 4 of the row for What, Where, Why and How; column 0 is not read. Both
	 * buttons get the same drawable.
	 */
	private void applyColors() {
		Global gl = new Global();
		whatText.setBackgroundColor(Color.parseColor(gl.secondaryColors[categoryId - 1][1]));
		whereText.setBackgroundColor(Color.parseColor(gl.secondaryColors[categoryId - 1][2]));
		whyText.setBackgroundColor(Color.parseColor(gl.secondaryColors[categoryId - 1][3]));
		howText.setBackgroundColor(Color.parseColor(gl.secondaryColors[categoryId - 1][4]));
		whatAnswerLayout.setBackgroundColor(Color.parseColor(gl.tertiaryColors[categoryId - 1][1]));
		whereAnswerLayout.setBackgroundColor(Color.parseColor(gl.tertiaryColors[categoryId - 1][2]));
		whyAnswerLayout.setBackgroundColor(Color.parseColor(gl.tertiaryColors[categoryId - 1][3]));
		howAnswerLayout.setBackgroundColor(Color.parseColor(gl.tertiaryColors[categoryId - 1][4]));
		calendarButton.setBackgroundResource(gl.buttonDrawables[categoryId - 1]);
		mapButton.setBackgroundResource(gl.buttonDrawables[categoryId - 1]);
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dashboard_details_event_channel);
		getSupportActionBar().hide();
		// getExtras returns null for an intent without extras, and the next line would then throw.
		// A missing key gives null: setText shows it as empty, while concatenation writes the text
		// null into venueUrl.
		Bundle bundle = getIntent().getExtras();

		String placeName = bundle.getString("place_name");
		String address = bundle.getString("address");
		String latitude = bundle.getString("latitude");
		String longitude = bundle.getString("longitude");
		String when = bundle.getString("when");
		String mcw_id = bundle.getString("mcw_id");
		String landingPageTitle = bundle.getString("landing_page_title");
		TextView pageTitle = (TextView) findViewById(R.id.page_title);
		pageTitle.setText(landingPageTitle);
		String startTimeStamp = bundle.getString("start_time");
		String stopTimeStamp = bundle.getString("stop_time");

		// The device id, token and user id come from inherited fields, and the app name, version,
		// device model and city come from Global.
		venueUrl = "https://api.service.example/transit/transist_venue_detail_page.php?mcw_id=" + mcw_id + "&time=&format=json&device_id=" + deviceId + "&app_name=" + Global.appName + "&app_version=" + Global.appVersion + "&DeviceType=" + Global.deviceModel + "&city_name=" + Global.cityName + "&AccessToken=" + token + "&fb_id=&user_id=" + userId + "&api_key=YOUR_API_KEY";

		favoriteImage = (ImageView) findViewById(R.id.img_wow_fav);

		whatText = (TextView) findViewById(R.id.txt_what);
		whereText = (TextView) findViewById(R.id.txt_where);
		whyText = (TextView) findViewById(R.id.txt_why);
		howText = (TextView) findViewById(R.id.txt_how);

		whatAnswerLayout = (RelativeLayout) findViewById(R.id.rel_what_ans);
		whereAnswerLayout = (RelativeLayout) findViewById(R.id.rel_where_ans);
		whyAnswerLayout = (RelativeLayout) findViewById(R.id.rel_why_ans);
		howAnswerLayout = (RelativeLayout) findViewById(R.id.rel_how_ans);

		if (hideExtras.equals("Y")) {
			((RelativeLayout) findViewById(R.id.rel_why)).setVisibility(View.GONE);
			((RelativeLayout) findViewById(R.id.rel_how)).setVisibility(View.GONE);
			((RelativeLayout) findViewById(R.id.rel_wow)).setVisibility(View.GONE);
		}
		calendarButton = (Button) findViewById(R.id.btnCalendar);
		mapButton = (Button) findViewById(R.id.btnMap);
		// The coordinates and address are passed on as raw extra strings. The calendar listener
		// gets the start and stop times unparsed.
		mapButton.setOnClickListener(new SingleMapClickListener(this, latitude, longitude, address, placeName));
		calendarButton.setOnClickListener(new CalendarEventClickListener2(this, startTimeStamp, stopTimeStamp, placeName, address));
		// Runs after all four headers, four answer layouts and both buttons are found, since it
		// writes to each of them.
		applyColors();

		whereAnswer = (TextView) findViewById(R.id.txt_where_ans);

		whereHideAddress = (TextView) findViewById(R.id.txt_where_hide_address);
		whyAnswer = (TextView) findViewById(R.id.txt_why_ans);
		whyImage = (ImageView) findViewById(R.id.img_why);

		whatAnswer = (TextView) findViewById(R.id.txt_what_ans);
		priceText = (TextView) findViewById(R.id.txt_what_hide1_price);
		cardsText = (TextView) findViewById(R.id.txt_what_hide1_cards);

		howClick = (TextView) findViewById(R.id.txt_how_click);
		whyClick = (TextView) findViewById(R.id.txt_why_click);
		whereClick = (TextView) findViewById(R.id.txt_where_click);
		whereHideLayout = (RelativeLayout) findViewById(R.id.rel_where_hide);
		// The hidden Where area gets the same coordinates, address and place name as the map
		// button.
		whereHideLayout.setOnClickListener(new MapLocationClickListener(this, latitude, longitude, address, placeName));
		howClick = (TextView) findViewById(R.id.txt_how_click);
		howHideLayout = (RelativeLayout) findViewById(R.id.rel_how_hide);
		howClick.setOnClickListener(new ToggleHowAnimationListener(this));
		whereClick.setOnClickListener(new ToggleWhereAnimationListener(this));
		whatClick = (TextView) findViewById(R.id.txt_what_click);
		whatHideLayout = (RelativeLayout) findViewById(R.id.rel_what_hide);
		Button backButton = (Button) findViewById(R.id.btn_back);
		backButton.setOnClickListener(new DetailsEventCloseListener(this));

		// The address fills both the Where answer and the hidden address line; the when extra goes
		// into the Why answer.
		whereAnswer.setText(address);
		whereHideAddress.setText(address);
		whyAnswer.setText(when);
		whatAnswer.setText(placeName);
		ImageView directionsButton = (ImageView) findViewById(R.id.but_directions);
		directionsButton.setOnClickListener(new DirectionsClickListener(this, latitude, longitude));
		// Started only after every view and listener above is in place.
		TransitLoadTask venueLoadTask = new TransitLoadTask(this);
		venueLoadTask.execute();

	}

}
