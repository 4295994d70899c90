/*
 * Shows one deal whose data is read from Global.locationState rather than from intent extras.
 * onCreate only hides the action bar and calls checkInternet. onInternetConnected inflates the
 * layout, looks up the views and attaches listeners to the What, Where, When and Wow headers, the
 * map area, back, buy and share. It then colors the sections and fills the texts, parsing the
 * start and stop date-time strings for the added date, expiry date and time left. animateHeight is
 * a static helper that returns an unstarted height animation for a view.
 */
package com.evvira.dashboard;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrelor.nonui.Global;
import com.ixrelor.utility.DivumMapActivity;
import com.brimefen.MainApp;
import com.brimefen.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.reflect.Method;
import java.util.Calendar;

public class DealsDetails extends DivumMapActivity {

	TextView title;
	TextView price;
	TextView description;
	TextView discount;
	ImageView dealImage;

	RelativeLayout whatAnswerLayout;
	RelativeLayout whereAnswerLayout;
	RelativeLayout whenAnswerLayout;
	RelativeLayout wowAnswerLayout;
	RelativeLayout buyLayout;
	Button buyButton;
	Button shareButton;
	Button backButton;

	RelativeLayout whatHideLayout;
	RelativeLayout whereHideLayout;
	RelativeLayout whereHide1Layout;
	RelativeLayout whenHideLayout;
	RelativeLayout wowHideLayout;

	TextView what;
	TextView where;
	TextView whenTxt;
	TextView wow;
	TextView whatClick;
	TextView whereClick;
	TextView whenClick;
	TextView wowClick;

	TextView whatAnswer;
	TextView address;
	TextView whereAnswer;
	TextView whereDistance;
	TextView addedOn;
	TextView expiresOn;
	TextView terms;
	TextView timeLeft;
	TextView whenAnswer;

	/**
	 * Pieces of the split start and stop strings. They stay null until onInternetConnected parses
	 * them.
	 */
	String[] startParts = null;
	String[] startDateParts = null;
	String[] startTimeParts = null;
	String[] stopParts = null;
	String[] stopDateParts = null;
	String[] stopTimeParts = null;

	boolean whatOpen = false;
	boolean whereOpen = false;
	boolean whenOpen = false;
	boolean wowOpen = false;

	/**
	 * Builds, but does not start, a 300 ms height animation. It measures the view's natural
	 * height, sets the starting layout height, and makes the view VISIBLE so it shows while
	 * growing. The view needs existing layout params, or the height assignment throws outside the
	 * try.
	 */
	public static Animation animateHeight(final View view, final boolean expand) {
		int fullHeight = 0;

		// measure the view's full height through its protected onMeasure
		try {
			final Class<?> clazz = view.getClass();
			final Method onMeasure = clazz.getDeclaredMethod("onMeasure", int.class, int.class);
			onMeasure.setAccessible(true);
			// The width is capped at the parent's measured width and the height is UNSPECIFIED, so
			// the result is the height the content needs at that width. getDeclaredMethod searches
			// only the view's own class. If that class does not declare onMeasure, the exception
			// is printed and the height from the last measure pass is used.
			onMeasure.invoke(view, View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getMeasuredWidth(), View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		} catch (final Exception e) {
			e.printStackTrace();
		}

		fullHeight = view.getMeasuredHeight();

		// The first frame matches the animation's start: an expanding view begins at 0, and a
		// collapsing one begins at its measured height.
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
	 * Headers take row 5 of secondaryColors and answer panels take row 5 of tileColors, columns 0
	 * to 3 in What, Where, When, Wow order. Color.parseColor throws IllegalArgumentException on a
	 * string it cannot parse.
	 */
	private void applyColors() {
		Global gl = new Global();
		what.setBackgroundColor(Color.parseColor(gl.secondaryColors[5][0]));
		where.setBackgroundColor(Color.parseColor(gl.secondaryColors[5][1]));
		whenTxt.setBackgroundColor(Color.parseColor(gl.secondaryColors[5][2]));
		wow.setBackgroundColor(Color.parseColor(gl.secondaryColors[5][3]));
		whatAnswerLayout.setBackgroundColor(Color.parseColor(gl.tileColors[5][0]));
		whereAnswerLayout.setBackgroundColor(Color.parseColor(gl.tileColors[5][1]));
		whenAnswerLayout.setBackgroundColor(Color.parseColor(gl.tileColors[5][2]));
		wowAnswerLayout.setBackgroundColor(Color.parseColor(gl.tileColors[5][3]));
	}

	@Override
	public void onInternetConnected() {
		super.onInternetConnected();
		setContentView(R.layout.dashboard_deals_details);

		what = (TextView) findViewById(R.id.txt_what);
		whatAnswer = (TextView) findViewById(R.id.txt_what_ans);
		title = (TextView) findViewById(R.id.txt_tittle);
		discount = (TextView) findViewById(R.id.txt_discount);
		price = (TextView) findViewById(R.id.txt_price);
		description = (TextView) findViewById(R.id.txt_desc);
		dealImage = (ImageView) findViewById(R.id.img_deal);
		whatAnswerLayout = (RelativeLayout) findViewById(R.id.rel_what_ans);

		where = (TextView) findViewById(R.id.txt_where);
		whereDistance = (TextView) findViewById(R.id.txt_where_distance);
		whereAnswer = (TextView) findViewById(R.id.txt_where_ans);
		address = (TextView) findViewById(R.id.txt_address);
		whereClick = (TextView) findViewById(R.id.txt_where_click);
		whereAnswerLayout = (RelativeLayout) findViewById(R.id.rel_where_ans);
		whereHide1Layout = (RelativeLayout) findViewById(R.id.rel_where_hide1);

		whenTxt = (TextView) findViewById(R.id.txt_when);
		whenAnswer = (TextView) findViewById(R.id.txt_when_ans);
		addedOn = (TextView) findViewById(R.id.txt_added);
		expiresOn = (TextView) findViewById(R.id.txt_expires);
		terms = (TextView) findViewById(R.id.txt_terms);
		timeLeft = (TextView) findViewById(R.id.txt_time_left);
		whenAnswerLayout = (RelativeLayout) findViewById(R.id.rel_when_ans);

		buyLayout = (RelativeLayout) findViewById(R.id.rel_btnBuy);
		buyButton = (Button) findViewById(R.id.btn_buy);
		shareButton = (Button) findViewById(R.id.btn_share);

		wow = (TextView) findViewById(R.id.txt_wow);
		wowAnswerLayout = (RelativeLayout) findViewById(R.id.rel_wow_ans);

		whatHideLayout = (RelativeLayout) findViewById(R.id.rel_what_hide);
		whatClick = (TextView) findViewById(R.id.txt_what_click);
		whatClick.setOnClickListener(new WhatToggleClickListener(this));

		whereHideLayout = (RelativeLayout) findViewById(R.id.rel_where_hide);
		whereClick = (TextView) findViewById(R.id.txt_where_click);
		whereClick.setOnClickListener(new WhereToggleClickListener(this));

		whenHideLayout = (RelativeLayout) findViewById(R.id.rel_when_hide);
		whenClick = (TextView) findViewById(R.id.txt_when_click);
		whenClick.setOnClickListener(new WhenToggleClickListener(this));

		wowHideLayout = (RelativeLayout) findViewById(R.id.rel_wow_hide);
		wowClick = (TextView) findViewById(R.id.txt_wow_click);
		wowClick.setOnClickListener(new WowToggleClickListener(this));

		whereHide1Layout.setOnClickListener(new MapClickListener2(this));
		// Called only after all eight views it colors have been looked up. Any earlier call would
		// meet null fields.
		applyColors();
		backButton = (Button) findViewById(R.id.btn_back);

		backButton.setOnClickListener(new FinishDetailsClickListener(this));
		buyLayout.setOnClickListener(new WebClickListener(this));
		buyButton.setOnClickListener(new DealsDetailsWebClickListener(this));
		shareButton.setOnClickListener(new ShareClickListener2(this));
		// Any parse or format failure below is logged and ends the block. Views after the failing
		// step keep their layout defaults.
		try {
			Calendar calendarStart = Calendar.getInstance();
			Calendar calendarStop = Calendar.getInstance();

			// Each string must be a date and a time separated by one space: year-month-day and
			// hour:minute:second. A missing part throws ArrayIndexOutOfBoundsException and a
			// non-numeric one throws NumberFormatException.
			startParts = Global.locationState.getStartDateTime().split(" ");
			startDateParts = startParts[0].split("-");
			startTimeParts = startParts[1].split(":");

			stopParts = Global.locationState.getStopDateTime().split(" ");
			stopDateParts = stopParts[0].split("-");
			stopTimeParts = stopParts[1].split(":");

			// Calendar months are zero-based
			calendarStart.set(Integer.parseInt(startDateParts[0]), Integer.parseInt(startDateParts[1]) - 1, Integer.parseInt(startDateParts[2]), Integer.parseInt(startTimeParts[0]), Integer.parseInt(startTimeParts[1]), Integer.parseInt(startTimeParts[2]));
			calendarStop.set(Integer.parseInt(stopDateParts[0]), Integer.parseInt(stopDateParts[1]) - 1, Integer.parseInt(stopDateParts[2]), Integer.parseInt(stopTimeParts[0]), Integer.parseInt(stopTimeParts[1]), Integer.parseInt(stopTimeParts[2]));

			// The stop time minus the current time, in device-local time. It is the time left
			// from now until the deal expires.
			long diff = calendarStop.getTimeInMillis() - System.currentTimeMillis();

			// Each unit is the whole difference truncated, not a remainder. For example, diff =
			// 90,061,000 ms (1 day, 1 h, 1 min, 1 s) gives minutes = 1501, hours = 25 and days =
			// 1.
			long minutes = diff / (60 * 1000);
			long hours = diff / (60 * 60 * 1000);
			long days = diff / (24 * 60 * 60 * 1000);

			what.setText("What");
			whatAnswer.setText(Html.fromHtml(Global.locationState.getTitle()));
			title.setText(Html.fromHtml(Global.locationState.getTitle()));
			// The word Discount is removed and a percent sign is added, so "Discount 40" shows a
			// red " 40%".
			discount.setText(Html.fromHtml("Discount&nbsp;:&nbsp;&nbsp;<font color=\"red\">" + Global.locationState.getDiscount().replace("Discount", "") + "%</font>"));
			// The "Price $" prefix is stripped and "$" is put back inside the red span, so "Price
			// $25" and "25" both show $25.
			price.setText(Html.fromHtml("Price&nbsp;:<font color=\"red\">&nbsp;&nbsp;$" + Global.locationState.getPrice().replace("Price $", "") + "</font>"));
			description.setText(Html.fromHtml("<font color=\"red\">" + Global.locationState.getDescription() + "</font>"));
			dealImage.setTag(Global.locationState.getImageUrl());
			ImageLoader.getInstance().displayImage(Global.locationState.getImageUrl(), dealImage, MainApp.thumbOptions);

			where.setText("Where");
			whereAnswer.setText(Html.fromHtml(Global.locationState.getWhere()));
			address.setText(Html.fromHtml(Global.locationState.getAddress()));

			whenTxt.setText("When");
			// Only the largest nonzero unit is shown, so the example reads "Time Left to Buy
			// 1days". After expiry, or with under a minute left, no branch matches and whenAnswer
			// keeps its layout text.
			if (days > 0) {
				whenAnswer.setText("Time Left to Buy " + days + "days");

			} else if (hours > 0) {
				whenAnswer.setText("Time Left to Buy " + hours + "hours");

			} else if (minutes > 0) {
				whenAnswer.setText("Time Left to Buy " + minutes + "minutes");
			}

			addedOn.setText("Added On  " + startParts[0]);
			expiresOn.setText("Expires On  " + stopParts[0]);
			terms.setText(Html.fromHtml(Global.locationState.getTerms()));
			// hours % 24 and minutes % 60 turn the totals into remainders, so the example gives
			// 1days.1hours.1mins. After expiry, all three values are negative.
			timeLeft.setText(Html.fromHtml("Time Left   " + days + "days." + hours % 24 + "hours." + minutes % 60 + "mins."));
			wow.setText("Wow");

			System.out.println("mi----------" + Global.locationState.getDistance());
			// Only the first five characters of the distance are kept. A shorter string is kept
			// whole.
			String distance = Global.locationState.getDistance();
			whereDistance.setText(Html.fromHtml(distance.subSequence(0, Math.min(5, distance.length())) + "mi"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * No layout is set here. setContentView and every view lookup happen in onInternetConnected,
	 * so the view fields stay null until it runs.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getSupportActionBar().hide();
		checkInternet();
	}

}
