/*
 * Horizontal strip with "<" and ">" buttons around a centred date label. The view keeps its own
 * copy of the date. Each click moves that copy by one day, redraws the label and passes a fresh
 * copy to the listener.
 */
package com.evvira.dateslider;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * A strip of the previous day, the shown date and the next day; stepping a day tells the listener
 * the new date.
 */
public class DateSliderView extends LinearLayout implements DateSlider, View.OnClickListener {

	final DateSelectionListener listener;
	final Calendar date;
	final Button previous, next;
	final TextView dateText;

	public DateSliderView(Context context, DateSelectionListener listener, Calendar date) {
		super(context);
		this.listener = listener;
		// Cloned so that the clicks never change the caller's Calendar.
		this.date = (Calendar) date.clone();
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		previous = new Button(context);
		previous.setText("<");
		previous.setOnClickListener(this);
		dateText = new TextView(context);
		dateText.setGravity(Gravity.CENTER);
		next = new Button(context);
		next.setText(">");
		next.setOnClickListener(this);
		addView(previous);
		// Width 0 with weight 1 lets the label fill all the space between the two buttons.
		addView(dateText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		addView(next);
		showDate();
	}

	@Override
	public void onClick(View v) {
		// Calendar.add rolls over month and year ends, so stepping forward from the last day of a
		// month gives the first day of the next.
		date.add(Calendar.DATE, v == previous ? -1 : 1);
		showDate();
		// A clone goes out so the listener cannot move this view's own date.
		listener.onDateSelected(this, (Calendar) date.clone());
	}

	private void showDate() {
		// Day and month names follow the device's default locale.
		dateText.setText(new SimpleDateFormat("EEE, MMM d yyyy").format(date.getTime()));
	}
}
