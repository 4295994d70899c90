/*
 * Runs when Ok is pressed in the show-date dialog. It takes the chosen entry of sessionDates,
 * builds the HTML date heading in dateHtml, records the entry as showDate and starts a
 * SessionLoadTask2 for the theatres on that date. Before the new task starts, any earlier progress
 * dialog is dismissed and a still-running detail task is cancelled, so only one detail load runs
 * at a time.
 */
package com.brimefen.movies;

import android.content.DialogInterface;
import android.os.AsyncTask;

class ConfirmDateClickListener implements android.content.DialogInterface.OnClickListener {
	final DateSelectClickListener dateDialog;

	ConfirmDateClickListener(DateSelectClickListener l) {
		dateDialog = l;
	}

	public void onClick(DialogInterface dialog, int id) {

		// detailsShown is only set by DateChoiceClickListener, so pressing Ok before any row was
		// ever tapped loads the first date.
		if (!dateDialog.sessionList.detailsShown)
			dateDialog.sessionList.selectedDateIndex = 0;
		String eventcode =  dateDialog.sessionList.getIntent().getStringExtra("Event_strCode");
		dateDialog.sessionList.getIntent().getStringExtra("Venue_strCode");
		// Expects a "yyyy-MM-dd" string, so dateT holds year, month and day; a value with fewer
		// than three parts throws.
		String[] dateT	=dateDialog.sessionList.sessionDates[dateDialog.sessionList.selectedDateIndex].split("-");
				  if(dateT[2].length()==2){
						if(dateT[2].startsWith("0")){
						dateT[2].replace("0", "");
						}
						
					}
					
				

					
					// The day string picks the suffix: "01", "21" and "31" take st, "02" and "22"
					// take nd, "03" and "23" take rd, and 10 to 30 take th. For "yyyy-03-22" the
					// heading reads the third MONTH_ABBREVIATIONS entry, then "22nd,yyyy". A day
					// that matches no branch leaves dateHtml as it was.
					if(dateT[2].equals("01")||dateT[2].equals("21")||dateT[2].equals("31"))
					{
						
						
						dateDialog.sessionList.dateHtml = " Showtimes For " + "   "
						+"<font color=#FFFFFF>"
						+ dateDialog.sessionList.MONTH_ABBREVIATIONS[Integer.parseInt(dateT[1])-1] + " "
						+ dateT[2]+"st" + ","
						+ dateT[0]
						+" </font> ";

						
					}
				
					
					else if(dateT[2].equals("02")||dateT[2].equals("22"))
					{
						dateDialog.sessionList.dateHtml = " Showtimes For " + "   "
						+"<font color=#FFFFFF>"
						+ dateDialog.sessionList.MONTH_ABBREVIATIONS[Integer.parseInt(dateT[1])-1] + " "
						+ dateT[2]+"nd" + ","
						+ dateT[0]
						+" </font> ";

						}
				
					
					
					
					else if(dateT[2].equals("03")||dateT[2].equals("23"))
					{
						dateDialog.sessionList.dateHtml = " Showtimes For " + "   "
						+"<font color=#FFFFFF>"
						+ dateDialog.sessionList.MONTH_ABBREVIATIONS[Integer.parseInt(dateT[1])-1] + " "
						+ dateT[2]+"rd" + ","
						+ dateT[0]
						+"</font> ";

						}
				
						
					
				
					else if ( ( Integer.parseInt(dateT[2].toString()) >=10 && Integer.parseInt(dateT[2].toString()) <=30))	{
						
						dateDialog.sessionList.dateHtml = " Showtimes For " + "   "
						+"<font color=#FFFFFF>"
						+ dateDialog.sessionList.MONTH_ABBREVIATIONS[Integer.parseInt(dateT[1])-1] + " "
						+ dateT[2]+"th" + ","
						+ dateT[0]
						+"</font> ";

						}
			
		else if (( Integer.parseInt(dateT[2].toString()) > 3 && Integer.parseInt(dateT[2].toString()) <=9)) {
						
					

						// Days 4 to 9 have every "0" removed, so "07" shows as 7th.
						dateDialog.sessionList.dateHtml = " Showtimes For " + "   "
						+"<font color=#FFFFFF>"
						+ dateDialog.sessionList.MONTH_ABBREVIATIONS[Integer.parseInt(dateT[1])-1] + " "
						+ dateT[2].replace("0", "")+"th" + ","
						+ dateT[0]
						+"</font> ";
							
						
					}
			
			System.out.println("After Date selected"+":"+"\n");
		// Event_date gets the raw selected date string, not the formatted heading.
		String reqUrl ="http://movies-api.example/movies/getThreaterbyMovieID.php?format=json&api_key=YOUR_API_KEY&Event_strCode=" + eventcode
		+ "&Event_date="
		+ dateDialog.sessionList.sessionDates[dateDialog.sessionList.selectedDateIndex] + "&city_name=" + com.ixrelor.nonui.Global.cityName;
System.out.println("s" +reqUrl);
		
		// The selected date string is kept and forwarded later as the show date.
		dateDialog.sessionList.showDate = dateDialog.sessionList.sessionDates[dateDialog.sessionList.selectedDateIndex];
		if (dateDialog.sessionList.progressDialog != null)
			dateDialog.sessionList.progressDialog.dismiss();
		dateDialog.sessionList.progressDialog = null;
		// cancel(true) keeps the older task's onPostExecute from running, so its results cannot
		// overwrite those of the new load.
		if (dateDialog.sessionList.detailTask != null
				&& dateDialog.sessionList.detailTask.getStatus() == AsyncTask.Status.RUNNING)
			dateDialog.sessionList.detailTask.cancel(true);
		dateDialog.sessionList.detailTask = new SessionLoadTask2(dateDialog.sessionList).execute(new String[]{reqUrl});
		
	}
}
