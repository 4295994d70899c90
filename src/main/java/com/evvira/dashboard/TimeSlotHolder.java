/*
 * Holds the icon and label views of one time slot in the Weather screen's hourly strip.
 */
package com.evvira.dashboard;

import android.widget.ImageView;
import android.widget.TextView;

class TimeSlotHolder {
	final Weather weather;

    TimeSlotHolder(Weather weather) {
        this.weather = weather;
    }
    ImageView icon;
	TextView label;
}
