/*
 * Shows the showtimes for one venue, movie and date, built from the Intent extras sent by
 * SessionItemClickListener. onCreate splits the comma-separated timings and PGroup_strCode extras
 * into one map per showtime and binds them through ShowTimeAdapter, or reuses rows retained across
 * a configuration change. It checks the poster URL on a pool thread before loading it into a
 * WebView and fills the title, language, cast and director labels. It also turns
 * Session_dtmRealShow into an ordinal date heading. onStart shows a no-connection dialog whenever
 * the network is unavailable.
 */
package com.brimefen.movies;

import android.app.Dialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrelor.utility.AppUtils;
import com.brimefen.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.URI;
import org.apache.commons.httpclient.URIException;
import org.apache.commons.httpclient.methods.GetMethod;

public class ShowTimeList extends ListActivity{
	private ShowTimeAdapter adapter;
	/**
	 * Each entry is a HashMap with "PGroup_strCode" and "time" for one showtime; the adapter is
	 * given this same list.
	 */
	ArrayList sessionItems = new ArrayList();
	LayoutInflater inflater = null;
	
	private AsyncTask task;
	private ProgressDialog progressDialog;
	
	

	/**
	 * HTML heading text, set once in onCreate and rendered with Html.fromHtml.
	 */
	String sessionDateTitle;
	
	/**
	 * Indexed by month number minus 1, so "03" maps to March.
	 */
	static final String[] monthNames = 
        new String[] { "January", "February", "March", "April", "May", "June",
                       "July", "August", "September", "October", "November", "December" };

	RelativeLayout movieListLayout;


	public ShowTimeList() {
		super();
		adapter = null;
	}

	/**
	 * Replaces any earlier adapter with one over the current sessionItems, so it must run after
	 * sessionItems is filled or restored.
	 */
	public void bindAdapter() {
		this.getListView().setVisibility(View.VISIBLE);

		adapter = new ShowTimeAdapter(this, this, sessionItems);
		getListView().setAdapter(adapter);
	}

	
	public void onCreate(Bundle savedInstanceState) {
				
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.movie_session_time_shows);
		this.findViewById(R.id.detail_container).setVisibility(View.GONE);
		this.findViewById(R.id.subheading).setVisibility(View.VISIBLE);
		((Button)this.findViewById(R.id.subheading)).setText(getIntent().getStringExtra("Venue_strName"));
		((TextView)this.findViewById(R.id.listheader)).setText("Showtimes");
		movieListLayout = (RelativeLayout) findViewById(R.id.listmovies);
		movieListLayout.setBackgroundResource(R.drawable.showtime_holder);
		this.findViewById(R.id.home).setOnClickListener(
				new ShowTimeBackClickListener(this));
		
	
		// Force portrait mode on medium-density screens
		DisplayMetrics myMetrics = getResources().getDisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(myMetrics);
		// DENSITY_DEFAULT is the 160 dpi medium density; other densities are left unlocked here.
		if (myMetrics.densityDpi == DisplayMetrics.DENSITY_DEFAULT)
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// check for a stored instance
		Object retainedData = getLastNonConfigurationInstance();
		// Null means a fresh start, or that nothing was retained because the list was empty, so
		// rows are rebuilt from the extras.
		if (retainedData == null) {

			getIntent().getStringExtra("Session_dtmRealShow");
			getIntent().getStringExtra("Event_strCode");
			getIntent().getStringExtra("Venue_strCode");

			
			// Codes and times pair by index, so "10:00,13:30" with "A,B" gives rows {A, 10:00} and
			// {B, 13:30}. More codes than times throws ArrayIndexOutOfBoundsException, and a
			// missing extra throws a NullPointerException.
			String time [] =  getIntent().getStringExtra("timings").split(",");
			String pgcode [] = getIntent().getStringExtra("PGroup_strCode").split(",");

			
			HashMap item = new HashMap();
			 for (int j = 0; j < pgcode.length; ++j) {
				 item.put("PGroup_strCode", pgcode[j]);
				 item.put("time", time[j]);
				 sessionItems.add(item);
				 // Each row needs its own map; reusing one map would make every entry the same
				 // object holding the last pair.
				 item = new HashMap();
			    }
			 System.out.println(sessionItems.toString());
			 
			 bindAdapter();
		} else {
			
			// Reuses the rows returned by onRetainNonConfigurationInstance instead of re-reading
			// the extras.
			sessionItems = ((ShowTimesHolder) retainedData).items;
			bindAdapter();
		}
	
		
		

		// The URL extra must be longer than 2 characters to be fetched; otherwise the placeholder
		// image is shown below.
		if (getIntent().getStringExtra("Event_smallImage")!=null&&getIntent().getStringExtra("Event_smallImage").length()>2) {
			// The request runs on a background thread, and its outcome is shown on the UI thread.
			AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
			public void run() {
			  try{          	           	 
			          HttpClient client = new HttpClient();
			          // The connection timeout is 7000 ms. The GET is used only for its status
			          // code, and the WebView fetches the image again itself.
			          client.getParams().setParameter("http.connection.timeout", 7000);
			          GetMethod method = new GetMethod();

				          // The false flag tells HttpClient that the string is not yet escaped, so
				          // it is escaped when the URI is built.
				          method.setURI(new URI(getIntent().getStringExtra("Event_smallImage"), false));
				          // If the URI or the request throws, the exception is only printed and no
				          // UI update is posted, so both image views keep their current
				          // visibility.
				          int statusCode = client.executeMethod(method);
			          runOnUiThread(new Runnable() {
			          public void run() {
			          // Any status other than 200 shows the placeholder and hides the WebView.
			          if (statusCode != HttpStatus.SC_OK) {
					          
			          findViewById(R.id.dummy_image).setVisibility(View.VISIBLE);
		                  WebView image = (WebView) findViewById(R.id.small_image);
		                  image.setVisibility(View.GONE);
			            			          }
			          
			          else{
			        	  findViewById(R.id.dummy_image).setVisibility(View.GONE);
			        	  
						WebView image = (WebView) findViewById(R.id.small_image);
						image.setVisibility(View.VISIBLE);		
						image.setOnTouchListener(new ShowTimeTouchListener(ShowTimeList.this));
						image.loadUrl(getIntent().getStringExtra("Event_smallImage"));
						// Overview mode with a wide viewport fits the page to the view's width,
						// and the initial scale is then set to 90 percent.
						image.getSettings().setLoadWithOverviewMode(true);
						image.getSettings().setUseWideViewPort(true);
						image.setInitialScale(90);
			          }
			          }
			          });
     } catch(URIException e){
            e.printStackTrace();
	        } catch (NullPointerException e){
	         e.printStackTrace();
	        } 
	catch (HttpException e) {
		
		e.printStackTrace();
	} catch (IOException e) {
		
		e.printStackTrace();
	}	 
			}
			});
		}
		
		else{
	
			
			 this.findViewById(R.id.dummy_image).setVisibility(View.VISIBLE);
             WebView image = (WebView) this.findViewById(R.id.small_image);
             image.setVisibility(View.GONE);

		}

		((TextView) this.findViewById(R.id.movie_name))
				.setText(getIntent().getStringExtra("Event_strTitle").replaceAll("&amp;", "&"));

		((TextView) this.findViewById(R.id.langugae))
		.setText(Html.fromHtml("<font color=#03374>"+"<b>"+"Language : "+"</b>"+"</font>"+" "+getIntent().getStringExtra("Event_strLanguage")));
		
		
		// The cast row is hidden when the extra is null or empty; the director row below follows
		// the same rule.
		if(getIntent().getStringExtra("Event_strStarring")==null||getIntent().getStringExtra("Event_strStarring").length()==0)
		{
			this.findViewById(R.id.cast).setVisibility(View.GONE);

		}
		else{
		((TextView) this.findViewById(R.id.cast))
		.setText(Html.fromHtml("<font color=#03374>"+"<b>"+"Cast : "+"</b>"+"</font>"+" "+getIntent().getStringExtra("Event_strStarring")));
		}
		
		
		if(getIntent().getStringExtra("Event_strDirector")==null||getIntent().getStringExtra("Event_strDirector").length()==0)
		{
			
			this.findViewById(R.id.director).setVisibility(View.GONE);
		}
		else{
		
		((TextView) this.findViewById(R.id.director))
		.setText(Html.fromHtml("<font color=#03374>"+"<b>"+"Director : "+"</b>"+"</font>"+" "+getIntent().getStringExtra("Event_strDirector")));
		}
		
		// Session_dtmRealShow is SessionList's showDate. It may be a server date with a
		// zero-padded day or SessionLoadTask's unpadded "yyyy-3-7" form, so the day handling is
		// split into two branches.
		String[] dateT = getIntent().getStringExtra("Session_dtmRealShow").split("-");
		
		
		// For zero-padded days only "01" to "09" start with 0. Here "01", "02" and "03" take st,
		// nd and rd, while "04" to "09" lose the zero and take th; for example "07" becomes "7th".
		if(dateT[2].startsWith("0")){
			if(dateT[2].equals("01")||dateT[2].equals("21")||dateT[2].equals("31"))
			{
				
				
				sessionDateTitle = " Showtimes For " +"   "+"<font color=#03374>"+monthNames[Integer.parseInt(dateT[1])-1]+" "+dateT[2]+"st"+"," +dateT[0]+" </font> ";

				
			}
		
			
			else if(dateT[2].equals("02")||dateT[2].equals("22"))
			{
				
				sessionDateTitle = " Showtimes For " +"   "+"<font color=#03374>"+monthNames[Integer.parseInt(dateT[1])-1]+" "+dateT[2]+"nd"+","+dateT[0]+" </font> ";

				}
		
			
			
			
			else if(dateT[2].equals("03")||dateT[2].equals("23"))
			{
				
				sessionDateTitle = " Showtimes For " +"   "+"<font color=#03374>"+monthNames[Integer.parseInt(dateT[1])-1]+" "+dateT[2]+"rd"+","+dateT[0]+" </font> ";

				}
		
				
			
		
			else if ( ( Integer.parseInt(dateT[2].toString()) >=10 && Integer.parseInt(dateT[2].toString()) <=30))	{
				
				sessionDateTitle = " Showtimes For " +"   "+"<font color=#03374>"+monthNames[Integer.parseInt(dateT[1])-1]+" "+dateT[2]+"th"+","+dateT[0]+"</font> ";
				}

		else if (( Integer.parseInt(dateT[2].toString()) > 3 && Integer.parseInt(dateT[2].toString()) <=9)) {
				
			

				sessionDateTitle = " Showtimes For " +"   "+"<font color=#03374>"+monthNames[Integer.parseInt(dateT[1])-1]+" "+dateT[2].replace("0", "")+"th"+","+dateT[0]+"</font> ";

	}
		}
		else{
		
		// Unpadded days: "1", "21" and "31" take st, "2" and "22" take nd, "3" and "23" take rd,
		// and 10 to 30 and 4 to 9 take th. For "yyyy-3-7" the heading reads "March 7th,yyyy".
		if(dateT[2].equals("1")||dateT[2].equals("21")||dateT[2].equals("31"))
		{
			
			
			sessionDateTitle = " Showtimes For " +"   "+"<font color=#03374>"+monthNames[Integer.parseInt(dateT[1])-1]+" "+dateT[2]+"st"+"," +dateT[0]+" </font> ";

			
		}
	
		
		else if(dateT[2].equals("2")||dateT[2].equals("22"))
		{
			
			sessionDateTitle = " Showtimes For " +"   "+"<font color=#03374>"+monthNames[Integer.parseInt(dateT[1])-1]+" "+dateT[2]+"nd"+","+dateT[0]+" </font> ";

			}
	
		
		
		
		else if(dateT[2].equals("3")||dateT[2].equals("23"))
		{
			
			sessionDateTitle = " Showtimes For " +"   "+"<font color=#03374>"+monthNames[Integer.parseInt(dateT[1])-1]+" "+dateT[2]+"rd"+","+dateT[0]+" </font> ";

			}
	
				

		
	else if ( ( Integer.parseInt(dateT[2].toString()) >=10 && Integer.parseInt(dateT[2].toString()) <=30))	{
			
		sessionDateTitle = " Showtimes For " +"   "+"<font color=#03374>"+monthNames[Integer.parseInt(dateT[1])-1]+" "+dateT[2]+"th"+","+dateT[0]+"</font> ";
		}

else if (( Integer.parseInt(dateT[2].toString()) > 3 && Integer.parseInt(dateT[2].toString()) <=9)) {
		
	

		sessionDateTitle = " Showtimes For " +"   "+"<font color=#03374>"+monthNames[Integer.parseInt(dateT[1])-1]+" "+dateT[2].replace("0", "")+"th"+","+dateT[0]+"</font> ";

	}

}
		
		
			
		Log.v("month",sessionDateTitle);
		((TextView) this.findViewById(R.id.sessiondate)).setText
		(Html.fromHtml(sessionDateTitle));
		
	}

	/**
	 * Only id 0 is handled, building the no-connection alert that onStart requests; other ids
	 * return null.
	 */
	protected Dialog onCreateDialog(int id) {

		Dialog dialog = null;
		AlertDialog.Builder builder = null;
		switch (id) {
		case 0:
			builder = new AlertDialog.Builder(this);
			builder.setTitle("No Connection");
			builder.setIcon(R.drawable.alert_dialog_icon);
			builder.setMessage(R.string.toast_msg_for_no_net_connection);
			builder.setPositiveButton("OK",
					new ShowTimeDialogFinishListener(this));
			dialog = builder.create();
			break;

		}

		return dialog;
	}

	protected void onDestroy() {
		super.onDestroy();

		if (task != null && task.getStatus() == AsyncTask.Status.RUNNING)
			task.cancel(true);
		if (progressDialog != null)
			progressDialog.dismiss();
		System.gc();
	}

	
	/**
	 * Returns null when there are no rows, so a recreated activity rebuilds them from the extras
	 * instead.
	 */
	public Object onRetainNonConfigurationInstance() {
		if (sessionItems == null || sessionItems.size() <= 0) {
			return null;
		}
		return new ShowTimesHolder(sessionItems);
	}

	public void onStart() {
		super.onStart();

		// The check repeats on every start, so returning to the screen while offline shows dialog
		// 0 again.
		if (!AppUtils.isNetworkAvailable(this)) {
			this.showDialog(0);
		}
	}
}
