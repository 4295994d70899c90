package com.evvira.dateslider;

import java.util.Calendar;

/**
 * Told of each date that the user picks on a date slider.
 */
public interface DateSelectionListener {
	/**
	 * DateSliderView passes a clone, so the listener may keep or change it.
	 */
	void onDateSelected(DateSlider slider, Calendar date);
}
