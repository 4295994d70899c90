/*
 * On click, parses the event's start and stop strings and opens the platform calendar's insert
 * screen. The screen is prefilled with title, location and both times in epoch milliseconds. If
 * either string fails to parse, the channel's calendar button is hidden instead, so the same bad
 * times cannot be tapped again.
 */
package com.evvira.dashboard;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Events;
import android.view.View;

import com.ixrelor.utility.AppUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

class CalendarEventClickListener2 implements View.OnClickListener {

    final DetailsEventChannel channel;
    final String startTime;
    final String stopTime;
    final String title;
    final String location;

    CalendarEventClickListener2(DetailsEventChannel channel, String startTime, String stopTime, String title, String location) {
        this.channel = channel;
        this.startTime = startTime;
        this.stopTime = stopTime;
        this.title = title;
        this.location = location;
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View view) {

        try {
            // Parsing uses the device's default time zone and locale, so the same string maps to
            // different instants on devices set to different zones.
            SimpleDateFormat simpleformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date start = simpleformat.parse(startTime);
            Date stop = simpleformat.parse(stopTime);
            AppUtils.logDebug("start_time:" + startTime);
            AppUtils.logDebug("stop_time:" + stopTime);
            AppUtils.logDebug("start:" + start);
            AppUtils.logDebug("stop:" + stop);

            try {
                Intent intent = new Intent(Intent.ACTION_INSERT)
                        .setType("vnd.android.cursor.item/event")
                        .putExtra(Events.TITLE, title)
                        .putExtra(Events.EVENT_LOCATION, location)
                        .putExtra(Events.DESCRIPTION, location)
                        .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME,
                                start.getTime())
                        .putExtra(CalendarContract.EXTRA_EVENT_END_TIME,
                                stop.getTime());
                // If no installed app handles the insert, startActivity throws, and the empty
                // catch below turns the click into a no-op.
                channel.startActivity(intent);
            } catch (Exception e) {
            }
        } catch (ParseException e) {
            channel.calendarButton.setVisibility(View.GONE);
        }
    }
}
