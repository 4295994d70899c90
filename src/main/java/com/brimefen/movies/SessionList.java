/*
 * Shows one movie's showtimes at one venue, with a second tab that shows its synopsis. A fresh
 * start builds a query from AppUtils.moviesSessionUrl plus the venue, event and city and runs
 * SessionLoadTask; a restore copies every field from SessionListState and calls showTab. The tab
 * field decides what showTab displays: 1 shows the session list with the date picker, 2 hides the
 * list and shows the synopsis, and both show dateHtml. A large image is checked on a pool thread
 * and shown in a WebView or replaced by the dummy image, while the tab, date and item listeners
 * are attached at the end of onCreate.
 */
package com.brimefen.movies;

import android.app.Dialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brimefen.R;
import com.ixrelor.nonui.Global;
import com.ixrelor.utility.AppUtils;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.URI;
import org.apache.commons.httpclient.methods.GetMethod;

public class SessionList extends ListActivity {
	/**
	 * 1 means showtimes and 2 means details; any other value makes showTab change nothing.
	 */
	int tab = 1;
	/**
	 * Carried through retain and restore so the date choices survive rotation.
	 */
	String[] sessionDates;
	boolean detailsShown = false;
	private AsyncTask loadTask;
	AsyncTask detailTask;
	LayoutInflater inflater = null;
	private SessionListAdapter sessionAdapter = null;
	ArrayList sessions = new ArrayList();
	int selectedDateIndex;
	ProgressDialog progressDialog;
	RelativeLayout listLayout;
	TelephonyManager telephonyManager;
	String synopsis;
	String dateHtml;

	static final String[] MONTH_ABBREVIATIONS = { "Jan", "Feb", "Mar", "Apr",
			"May", "Jun", "Jul", "Aug", "Sept", "Oct", "Nov", "Dec" };

	/**
	 * Rebuilds the visible tab from the fields; tab 1 creates a new SessionListAdapter over
	 * sessions on every call.
	 */
	public void showTab() {

		if (tab == 1) {
			findViewById(R.id.showtimes_button).setBackgroundResource(
					R.drawable.showtimeactive);
			findViewById(R.id.detail_button).setBackgroundResource(
					R.drawable.details_m_normal);
			findViewById(R.id.detail_container).setVisibility(View.GONE);

			findViewById(R.id.changetab).setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.sessiondate)).setText(Html
					.fromHtml(dateHtml));
			// The date-change control is visible on the showtimes tab and hidden on the details
			// tab.
			findViewById(R.id.change).setVisibility(View.VISIBLE);
			
			getListView().setVisibility(View.VISIBLE);

			sessionAdapter = new SessionListAdapter(this, this, sessions);
			getListView().setAdapter(sessionAdapter);

		} else if (tab == 2) {
			findViewById(R.id.showtimes_button).setBackgroundResource(
					R.drawable.showtimenormal);

			findViewById(R.id.detail_button).setBackgroundResource(
					R.drawable.details_m_active);

			// The details tab hides the list and shows the synopsis as plain text in the detail
			// view.
			getListView().setVisibility(View.GONE);
			findViewById(R.id.changetab).setVisibility(View.VISIBLE);
			findViewById(R.id.change).setVisibility(View.GONE);
			findViewById(R.id.sessiondate).setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.sessiondate)).setText(Html
					.fromHtml(dateHtml));
			findViewById(R.id.detail_container).setVisibility(View.VISIBLE);

			((TextView) findViewById(R.id.detail)).setText(synopsis);
			
		}

	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.movie_session_list);
		telephonyManager = (TelephonyManager) getBaseContext()
				.getSystemService(Context.TELEPHONY_SERVICE);
		telephonyManager.getDeviceId();
		findViewById(R.id.change).setVisibility(View.VISIBLE);
		((TextView) findViewById(R.id.listheader)).setText("MOVIES & SHOWTIMES");

		findViewById(R.id.home).setOnClickListener(
				new SessionCityGuideClickListener(this));

		listLayout = (RelativeLayout) findViewById(R.id.listmovies);
		
		getResources().getDisplayMetrics();
		// restore state if we're given something to restore it from
		Object lastState = getLastNonConfigurationInstance();
		if (lastState == null) {

			// On a fresh start the synopsis comes from the intent; after a restore it comes from
			// the retained state.
			synopsis = getIntent().getStringExtra("Event_strSynopsis");
			String eventId = getIntent().getStringExtra("Event_strCode");
			String venueId = getIntent().getStringExtra("Venue_strCode");
			// Global.cityName is appended unchanged, with no renaming of the city.
			String url = AppUtils.moviesSessionUrl+ "&Venue_strCode=" + venueId + "&Event_strCode="
					+ eventId + "&city_name=" + Global.cityName;

			System.out.println("this url" + url);

			// Kept so onDestroy can cancel the load if the screen closes first.
			loadTask = new SessionLoadTask(this).execute(new String[] { url });

		} else {
			SessionListState savedState = (SessionListState) lastState;
			// showDate is only set from retained state; on a fresh start it stays null until set
			// elsewhere.
			showDate = savedState.showDate;
			// Restoring tab lets showTab reopen the same tab the user left.
			tab = savedState.tab;
			synopsis = savedState.synopsis;
			sessionDates = savedState.sessionDates;
			dateHtml=savedState.dateHtml;
			sessions = savedState.sessions;
			showTab();
		}

		// The image is checked only when its address is non-null and longer than two characters;
		// otherwise the dummy image is shown.
		if (getIntent().getStringExtra("Event_largeImage") != null && getIntent().getStringExtra("Event_largeImage").length() > 2) {
			// The request runs on a background thread, and its outcome is shown on the UI thread.
			AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
			public void run() {
			// Failures from the address, the request or a null extra are caught without any
			// output, and neither image view is changed.
			try {
				System.out.println(" event"+getIntent().getStringExtra("Event_largeImage"));
				HttpClient client = new HttpClient();

				client.getParams().setParameter(
						"http.connection.timeout", 7000);

				GetMethod get = new GetMethod();
				get.setURI(new URI(getIntent().getStringExtra("Event_largeImage"), false));
				// This is a blocking request with a 7000 ms connect timeout.
				int statusCode = client.executeMethod(get);

				runOnUiThread(new Runnable() {
				public void run() {
				// Any status other than 200 shows the dummy image instead of the WebView.
				if (statusCode != HttpStatus.SC_OK) {
					// Display dummy image
					findViewById(R.id.dummy_image).setVisibility(View.VISIBLE);
					((WebView) findViewById(R.id.small_image))
							.setVisibility(View.GONE);
				} else {

					// Display image
					findViewById(R.id.dummy_image).setVisibility(View.GONE);

					WebView webView = (WebView) findViewById(R.id.small_image);
					webView.setVisibility(View.VISIBLE);

					webView.loadUrl(getIntent().getStringExtra("Event_largeImage"));
					

					webView.setOnTouchListener(new MoveTouchListener(SessionList.this));
					webView.getSettings().setLoadWithOverviewMode(true);
					webView.getSettings().setUseWideViewPort(true);
					// Fits the page to the view's width and starts at 40 percent, smaller than the
					// 90 percent used on the price screen.
					webView.setInitialScale(40);
					

				}
				}
				});
			} catch (NullPointerException e) { 
			} catch (HttpException e) {
			} catch (IOException e) {
			}
			}
			});

		} else {

			// Display dummy image
			findViewById(R.id.dummy_image).setVisibility(View.VISIBLE);
			((WebView) findViewById(R.id.small_image)).setVisibility(View.GONE);

		}

		((TextView) findViewById(R.id.movie_name)).setText(getIntent()
				.getStringExtra("Event_strTitle").replaceAll("&amp;", "&"));
		((TextView) findViewById(R.id.langugae)).setText(Html.fromHtml("<b><font color=#000000>Language : </b></font> "
						+ getIntent().getStringExtra("Event_strLanguage")));
		
		// Cast, director and type lines are shown only for non-null, non-empty extras; otherwise
		// each view is hidden, and the director line here is labelled "Direction".
		if(getIntent().getStringExtra("Event_strStarring")!=null&&getIntent().getStringExtra("Event_strStarring").length()!=0)
			((TextView) findViewById(R.id.cast))
				.setText(Html.fromHtml("<b><font color=#000000>Cast : </b></font> "
						+ getIntent().getStringExtra("Event_strStarring")));
		else
			findViewById(R.id.cast).setVisibility(View.GONE);
		
		if(getIntent().getStringExtra("Event_strDirector")!=null&&getIntent().getStringExtra("Event_strDirector").length()!=0)
			((TextView) findViewById(R.id.director)).setText(Html.fromHtml("<b><font color=#000000>Direction : </b></font> "
				+ getIntent().getStringExtra("Event_strDirector")));
		else
			findViewById(R.id.director).setVisibility(View.GONE);
		
		if(getIntent().getStringExtra("Event_strShortCode")!=null&&getIntent().getStringExtra("Event_strShortCode").length()!=0)
			((TextView) findViewById(R.id.type)).setText(getIntent().getStringExtra("Event_strShortCode")
				+ "," + getIntent().getStringExtra("Event_intDuration")+" mins");
		else
			findViewById(R.id.type).setVisibility(View.GONE);

		// The two tab buttons and the date control get their listeners after the content is set,
		// each listener working on this activity.
		findViewById(R.id.showtimes_button).setOnClickListener(
				new ShowtimesTabClickListener(this));

		findViewById(R.id.detail_button).setOnClickListener(
				new DetailTabClickListener(this));
		findViewById(R.id.change).setOnClickListener(new DateSelectClickListener(this));
		
			
		getListView().setOnItemClickListener(
				new SessionItemClickListener(this));
		
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		case 0:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("No Connection");
			builder.setIcon(R.drawable.alert_dialog_icon);
			builder.setMessage(R.string.toast_msg_for_no_net_connection);
			// OK on the no-connection alert is handled by ExitDialogClickListener.
			builder.setPositiveButton("OK", new ExitDialogClickListener(this));
			dialog = builder.create();
			break;

		default:
			dialog = null;
		}
		return dialog;
	}

	protected void onDestroy() {
		super.onDestroy();
		if (loadTask != null) {
			if (loadTask.getStatus() == AsyncTask.Status.RUNNING) {
				loadTask.cancel(true);
			}
		}

		// detailTask is cancelled on the same rule as loadTask, only while it is RUNNING.
		if (detailTask != null) {
			if (detailTask.getStatus() == AsyncTask.Status.RUNNING) {
				detailTask.cancel(true);
			}
		}

		if (progressDialog != null)
			progressDialog.dismiss();
		System.gc();
	}

	String showDate;

	public Object onRetainNonConfigurationInstance() {
		// Only a non-empty sessions list is retained, together with the tab, synopsis, dates and
		// date text; otherwise the next onCreate fetches everything again.
		if (sessions != null && sessions.size() > 0)
			return (new SessionListState(showDate, tab, synopsis,
					sessionDates, sessions,dateHtml));

		return (null);
	}

	public void onStart() {
		super.onStart();

		// Without network, dialog 0 is raised on every start, including after returning from
		// another screen.
		if (!AppUtils.isNetworkAvailable(this)) {
			showDialog(0);
		}
	}

	
}
