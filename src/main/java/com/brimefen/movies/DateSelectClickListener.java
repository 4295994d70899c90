/*
 * Opens the "Select Show Date" single-choice dialog built from sessionList.sessionDates. Each date
 * is labelled with a month abbreviation and an ordinal day. Row taps, Ok and Cancel go to
 * DateChoiceClickListener, ConfirmDateClickListener and CancelDateDialogListener.
 */
package com.brimefen.movies;

import android.support.v7.app.AlertDialog;
import android.view.View;

class DateSelectClickListener implements View.OnClickListener {
	final SessionList sessionList;
	DateSelectClickListener(SessionList sl) {
		sessionList = sl;
	}

	public void onClick(View v) {

		// create builder
		AlertDialog.Builder builder = new AlertDialog.Builder(sessionList);
		// create builder prompt
		builder.setTitle("Select Show Date");


		String[] dateItems = new String[sessionList.sessionDates.length];
		String[] rendererDateItems = new String[sessionList.sessionDates.length];
		for (int i = 0; i < sessionList.sessionDates.length; i++) {

			// Takes everything from index 8, which is the two-digit day in a "yyyy-MM-dd" string,
			// for example "07".
			String dateItem = sessionList.sessionDates[i].substring(8,
					sessionList.sessionDates[i].length());

			if (Integer.parseInt(dateItem) >= 10 && Integer.parseInt(dateItem) <= 20)
				dateItem = dateItem + "th";
			else {

				// Uses the last digit of the day: "21" gives 1 and st, "30" gives 0 and th. Days
				// 10 to 20 were handled above, so 11 to 13 get th.
				switch (Integer.parseInt(dateItem.substring(1))) {
				case 1:
					dateItem = dateItem + "st";
					break;
				case 2:
					dateItem = dateItem + "nd";
					break;
				case 3:
					dateItem = dateItem + "rd";
					break;
				default:
					dateItem = dateItem + "th";
					break;
				}
			}
			// For "yyyy-03-07" the label is the third abbreviation plus " 07th", and the rendered
			// text drops the zero to " 7th".
			dateItems[i] = SessionList.MONTH_ABBREVIATIONS[Integer
					.parseInt(sessionList.sessionDates[i].substring(5, 7)) - 1]
					+ " " + dateItem;
			// strip only the leading zero of the day
			rendererDateItems[i] = dateItems[i].replace(" 0", " ");


		}
		// No item starts selected, so until a row is tapped the confirm listener works with
		// whatever selectedDateIndex already holds.
		builder.setSingleChoiceItems(rendererDateItems, -1,
				new DateChoiceClickListener(this))
				.setPositiveButton("Ok", new ConfirmDateClickListener(this))
				.setNegativeButton("Cancel", new CancelDateDialogListener(this));
		builder.show();

	}
}
