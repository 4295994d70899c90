/*
 * Shows the ticket types and prices for one venue and price group, above the chosen movie's
 * details. onCreate either requests the prices through PriceLoadTask with a query built from
 * intent extras and the device id, or restores the retained list and calls showPrices.
 * Independently, when the intent carries an image address longer than two characters, a pool
 * thread checks it with a GET and the UI thread then shows either a WebView loading that address
 * or the dummy image. The remaining extras fill the title, language, cast, director and type
 * lines, hiding a line whose extra is absent or empty.
 */
package com.brimefen.movies;

import android.app.Dialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brimefen.R;
import com.ixrelor.utility.AppUtils;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.URI;
import org.apache.commons.httpclient.URIException;
import org.apache.commons.httpclient.methods.GetMethod;

public class PriceListAndBuyTicket extends ListActivity {
	static final String[] MONTH_NAMES = { "January", "February", "March",
			"April", "May", "June", "July", "August", "September", "October",
			"November", "December" };
	LayoutInflater inflater = null;
	private PriceListAdapter adapter = null;
	private AsyncTask loadTask;
	ArrayList prices = new ArrayList();
	ProgressDialog progressDialog;
	RelativeLayout listLayout;
	TelephonyManager telephonyManager;
	String ticketType;
	// The region code chosen in RegionList, sent with a booking as its region (none when no region was picked).
	String regionCode;

	/**
	 * Makes the list visible and binds a new PriceListAdapter over the current prices, replacing
	 * any earlier adapter.
	 */
	public void showPrices() {
		
		getListView().setVisibility(View.VISIBLE);
		adapter = new PriceListAdapter(this, this, prices);
		getListView().setAdapter(adapter);
		
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.movie_session_time_buyticket);
		telephonyManager = (TelephonyManager) getBaseContext()
				.getSystemService(Context.TELEPHONY_SERVICE);
		telephonyManager.getDeviceId();
		// A missing "City" extra becomes the empty string, so regionCode is non-null after
		// onCreate.
		regionCode = getIntent().getStringExtra("City") == null ? "" : getIntent().getStringExtra("City");
		
		// The detail panel of this shared layout is hidden and the subheading button shows the
		// venue name instead.
		findViewById(R.id.detail_container).setVisibility(View.GONE);
		findViewById(R.id.subheading).setVisibility(View.VISIBLE);
		((Button)findViewById(R.id.subheading)).setText(getIntent().getStringExtra("Venue_strName"));
		((TextView) findViewById(R.id.listheader)).setText("TICKET DETAILS");
		
		
		findViewById(R.id.home).setOnClickListener(
				new PriceBackClickListener(this));
		
		DisplayMetrics dm = getResources().getDisplayMetrics();
		WindowManager wm = getWindowManager();
		Display display = wm.getDefaultDisplay();
		display.getMetrics(dm);
		// Portrait is locked only when the density is exactly 160 dpi; any other density keeps the
		// default orientation handling.
		if (dm.densityDpi == 160) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		// restore state if we're given something to restore it from
		Object lastState = getLastNonConfigurationInstance();
		listLayout = (RelativeLayout) findViewById(R.id.listmovies);
		
		if (lastState == null) {
			
			// A missing extra is concatenated into the query as the text null, as is a missing
			// venue code.
			String groupCode = getIntent().getStringExtra("PGroup_strCode");
			
			
			String url = "http://tickets.example/BookMyShow/getPriceJSON.php"
					+ "?Venue_strCode="
					+ getIntent().getStringExtra("Venue_strCode")
					+ "&PGroup_strCode="
					+ groupCode
					+ "&app_name=MOVIEAPP_ANDROID"
					+ "&app_version=1.0"
					+ "&device_id=" + telephonyManager.getDeviceId();
			System.out.println("screen"+getIntent().getStringExtra("screen_name"));
			// Kept so onDestroy can cancel the request if the screen closes first.
			loadTask = new PriceLoadTask(this).execute(new String[] { url });

		} else {
			PricesHolder savedState = (PricesHolder) lastState;
			prices = savedState.items;
			showPrices();
		}
		
		
		// The address must be non-null and longer than two characters; otherwise the dummy image
		// is shown directly below.
		if (getIntent().getStringExtra("Event_smallImage") != null&& getIntent().getStringExtra("Event_smallImage").length() > 2) {

			// The request runs on a background thread, and its outcome is shown on the UI thread.
			AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
			public void run() {
			try {

				// A new client is made for each image check, with a connection timeout of 7000 ms.
				HttpClient client = new HttpClient();

				// The connection timeout is 7000 ms.
				client.getParams().setParameter(
						"http.connection.timeout", 7000);

				GetMethod get = new GetMethod();
				get.setURI(new URI(getIntent().getStringExtra("Event_smallImage"), false));
				// Blocks this pool thread until the server answers; only the status code is used,
				// and the WebView later fetches the same address itself.
				int statusCode = client.executeMethod(get);

				// Views may only be changed on the UI thread, so the result is posted there;
				// statusCode is effectively final, which lets the inner runnable read it.
				runOnUiThread(new Runnable() {
				public void run() {
				// Any status other than 200 falls back to the dummy image.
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

					webView.loadUrl(getIntent().getStringExtra("Event_smallImage"));
					

					webView.setOnTouchListener(new PriceTouchListener(PriceListAndBuyTicket.this));
					// Overview mode together with a wide viewport fits the page to the view's
					// width, and the initial scale of 90 percent shrinks it slightly.
					webView.getSettings().setLoadWithOverviewMode(true);
					webView.getSettings().setUseWideViewPort(true);
					webView.setInitialScale(90);
					

				}
				}
				});
			 } catch (URIException e) {
					// Failures are only printed; neither image view is changed, so the screen
					// keeps whatever visibility the layout gave them.
					e.printStackTrace();
			 }catch (NullPointerException e) { 
				e.printStackTrace();
			} catch (HttpException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			}
			});

		} else {

			// Display dummy image
			findViewById(R.id.dummy_image).setVisibility(View.VISIBLE);
			((WebView) findViewById(R.id.small_image))
					.setVisibility(View.GONE);

		}

		
		((TextView)findViewById(R.id.movie_name)).setText(getIntent().getStringExtra("Event_strTitle").replaceAll("&amp;", "&"));
		((TextView)findViewById(R.id.langugae)).setText(Html.fromHtml("<font color=#000000><b>Language : </b></font> "+getIntent().getStringExtra("Event_strLanguage")));
		
		// The cast line appears only when the extra is non-null and non-empty; otherwise the view
		// is hidden so it takes no space.
		if(getIntent().getStringExtra("Event_strStarring")!=null&&getIntent().getStringExtra("Event_strStarring").length()!=0){
			((TextView)findViewById(R.id.cast)).setText(Html.fromHtml("<font color=#000000><b>Cast : </b></font> "+getIntent().getStringExtra("Event_strStarring")));
		}
		else
			findViewById(R.id.cast).setVisibility(View.GONE);
		
		
		if(getIntent().getStringExtra("Event_strDirector")!=null&&getIntent().getStringExtra("Event_strDirector").length()!=0)
			((TextView)findViewById(R.id.director)).setText(Html.fromHtml("<font color=#000000><b>Director : </b></font> "+getIntent().getStringExtra("Event_strDirector")));
		else
			findViewById(R.id.director).setVisibility(View.GONE);
		
		// Joins short code and duration, so "UA" with "150" reads "UA,150 mins"; the duration
		// extra is not checked.
		if(getIntent().getStringExtra("Event_strShortCode")!=null&&getIntent().getStringExtra("Event_strShortCode").length()!=0)
			((TextView)findViewById(R.id.type)).setText(getIntent().getStringExtra("Event_strShortCode")+","+getIntent().getStringExtra("Event_intDuration")+" mins");
		else
			findViewById(R.id.type).setVisibility(View.GONE);
		((TextView)findViewById(R.id.sessiondate)).setText("Select Ticket Type");
	}

	public Object onRetainNonConfigurationInstance() {
		// Only a non-empty price list is retained; an empty one makes the next onCreate request it
		// again.
		if (prices != null && prices.size() > 0)
			return (new PricesHolder(prices));

		return (null);
	}

	public void onStart() {
		super.onStart();

		if (!AppUtils.isNetworkAvailable(this)) {
			// Shows the no-connection alert from onCreateDialog, whose OK button is handled by
			// PriceDialogFinishListener.
			showDialog(0);
		}
	}
	
	protected void onDestroy() {
		super.onDestroy();
		if (loadTask != null) {
			if (loadTask.getStatus() == AsyncTask.Status.RUNNING) {
				loadTask.cancel(true);
			}
		}
		
		if (progressDialog != null)
			progressDialog.dismiss();

		System.gc();
	}

	/**
	 * Only id 0 yields a dialog; other ids return null.
	 */
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		case 0:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("No Connection");
			builder.setIcon(R.drawable.alert_dialog_icon);
			builder.setMessage(R.string.toast_msg_for_no_net_connection);
			builder.setPositiveButton("OK",
					new PriceDialogFinishListener(this));
			dialog = builder.create();
			break;

		default:
			dialog = null;
		}
		return dialog;
	}

}
