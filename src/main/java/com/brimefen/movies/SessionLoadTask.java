/*
 * Runs as an AsyncTask launched with a String array whose first element is the sessions URL.
 * onPreExecute shows a progress dialog, doInBackground fetches rows through RemoteCityLoader, and
 * onPostExecute hands them to applySessions. The rows replace sessionList.sessionDates. On success
 * the task chains into SessionLoadTask2, which is stored in detailTask so later loads can cancel
 * it.
 */
package com.brimefen.movies;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.evvira.feed.RemoteCityLoader;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * Loads the available session dates. It then builds today's date heading and starts the theatre
 * load for the date at the current selectedDateIndex.
 */
class SessionLoadTask extends
AsyncTask {
	final SessionList sessionList;
	SessionLoadTask(SessionList sl) {
		super();
		sessionList = sl;
	}


	/**
	 * Any exception is caught, so a failed fetch returns whatever list is held at that point
	 * instead of failing; an empty list is treated by applySessions as no sessions.
	 */
	protected ArrayList loadSessions(String ... urlS){
		ArrayList list = new ArrayList();

	 try{
			String[] fields  ={
				"Event_strCode","PGroup_strCode","Venue_strCode",
				"Session_dtmRealShow"
			};

		RemoteCityLoader remote = new RemoteCityLoader(fields,"Session","Sessions",list);
		remote.fetchList(urlS[0]);
		list = remote.getResults();
	 }
	 catch (Exception e) {
	}
		return list;
	}

	protected void applySessions(ArrayList results) {

		if (results.size() != 0){
			// sessionDates is rebuilt in result order from each row's Session_dtmRealShow; the
			// date dialog and ConfirmDateClickListener index into this array.
			sessionList.sessionDates=new String[results.size()];
				for(int i=0; i<results.size();i++) {
				sessionList.sessionDates[i] =(String) ((HashMap) results.get(i)).get("Session_dtmRealShow");
			}
			String eventcode =  sessionList.getIntent().getStringExtra("Event_strCode");
			sessionList.getIntent().getStringExtra("Venue_strCode");
			Calendar thisCal = Calendar.getInstance();

			int year = thisCal.get(Calendar.YEAR);

			// Calendar.MONTH counts from 0, so 1 is added. The heading shows today's device date,
			// not a session date.
			int month  = thisCal.get(Calendar.MONTH) + 1;
			int date = thisCal.get(Calendar.DAY_OF_MONTH);


			
			
			// Day 22 takes the second branch and gives "22nd"; days 4 to 20 and 24 to 30 fall to
			// the th branches.
			if(date==1||date==21||date==31)
			{
				
				
				
				
				sessionList.dateHtml = " Showtimes For "
				+"<font color=#FFFFFF>"
				+ sessionList.MONTH_ABBREVIATIONS[month-1] + " "
				+ date+"st" + ","
				+ year
				+" </font> ";
				
			}
		
			else if(date==2||date==22)
			{
				sessionList.dateHtml = " Showtimes For "
				+"<font color=#FFFFFF>"
				+ sessionList.MONTH_ABBREVIATIONS[month-1] + " "
				+ date+"nd" + ","
				+ year
				+" </font> ";
				}
			
			
			
			
			
			else if(date==3||date==23)
			{
				sessionList.dateHtml = " Showtimes For "
				+"<font color=#FFFFFF>"
				+ sessionList.MONTH_ABBREVIATIONS[month-1] + " "
				+ date+"rd" + ","
				+ year
				+" </font> ";
				}
			
			
			
				
			else if( date>3&&date<21)	{
				sessionList.dateHtml = " Showtimes For " + "<font color=#FFFFFF>"
				+ sessionList.MONTH_ABBREVIATIONS[month-1] + " "
				+ date+"th" + ","
				+ year
				+" </font> ";
				}
				
			else if( date>23&&date<31)	{
				
				sessionList.dateHtml = " Showtimes For " + "<font color=#FFFFFF>"
				+ sessionList.MONTH_ABBREVIATIONS[month-1] + " "
				+ date+"th" + ","
				+ year
				+" </font> ";
				}
			// selectedDateIndex must lie within the new sessionDates, or this throws
			// ArrayIndexOutOfBoundsException.
			String reqUrl ="http://movies-api.example/movies/getThreaterbyMovieID.php?format=json&api_key=YOUR_API_KEY&Event_strCode=" + eventcode
			+ "&Event_date="
			+ sessionList.sessionDates[sessionList.selectedDateIndex] + "&city_name=" + com.ixrelor.nonui.Global.cityName;
		System.out.println("f" +reqUrl);
           
			
		// showDate is built without zero padding, for example "2015-3-7", unlike the dates
		// returned by the server.
		sessionList.showDate = year + "-" + month
					+ "-" + date;
			
		if ( sessionList.detailTask != null
				&&  sessionList.detailTask.getStatus() == AsyncTask.Status.RUNNING)
			 sessionList.detailTask.cancel(true);
		 sessionList.detailTask = new SessionLoadTask2(sessionList).execute(new String[]{reqUrl});

		} else {
			// With no rows, only the progress dialog is dismissed; sessionDates and the headings
			// keep their earlier values.
			sessionList.progressDialog.dismiss();
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		// The cast needs execute to have been passed a String array; only its first element is
		// used.
		return loadSessions((String[]) params);
	}


	@Override
	protected void onPostExecute(Object result) {
		applySessions((ArrayList) result);
	}


	@Override
	protected void onPreExecute() {
		 sessionList.progressDialog = null;
		 sessionList.progressDialog = new ProgressDialog( sessionList);

		 sessionList.progressDialog.setTitle("Please Wait ...");
		 sessionList.progressDialog.setMessage("Loading..");
		 sessionList.progressDialog.setIndeterminate(true);
		 sessionList.progressDialog.show();
	}
}
