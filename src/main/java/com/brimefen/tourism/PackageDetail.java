/*
 * Shows one tour package. On a fresh start, onCreate launches DetailTask and ReviewTask with the
 * product_id extra. showDetails renders the first map in details into the header views and fills
 * one shared message view according to selectedTab. Across a configuration change, details,
 * selectedTab and itineraryHtml pass to the new instance through PackageDetailState, and
 * ReviewTask is restarted only when the itinerary is still null. Whenever the activity starts
 * without a network, a no-connection dialog is shown.
 */
package com.brimefen.tourism;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.ixrelor.utility.AppUtils;
import com.brimefen.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class PackageDetail extends Activity
{
	String productId;
	ProgressDialog progressDialog;
	/**
	 * Raw list whose element 0 is read as a HashMap of string fields; showDetails needs it to be
	 * non-empty.
	 */
	ArrayList details;
    int selectedTab=1;
    /**
     * Null until set; while it is null, tab 2 shows a waiting message, and onCreate restarts
     * ReviewTask after a restore.
     */
    String itineraryHtml=null;
    /**
     * Kept so that onDestroy can cancel them.
     */
    private AsyncTask detailTask;
    private AsyncTask reviewTask;
    TelephonyManager telephonyManager;

	/**
	 * selectedTab picks the tab: 1 tour information, 2 itinerary, 3 additional info. Any other
	 * value leaves the message unchanged.
	 */
	public void showDetails()
	{
		System.out.println("button_counter : "+selectedTab);
		WebView imageView=(WebView)findViewById(R.id.small_image); 
		// Overview mode with a wide viewport and a 120 percent initial scale controls how the
		// loaded image page fits the view.
		String url=(String) ((HashMap)details.get(0)).get("small_image");
		imageView.loadUrl(url);
	    imageView.getSettings().setLoadWithOverviewMode(true);
	    imageView.getSettings().setUseWideViewPort(true);
	    imageView.setInitialScale(120);
		Button name=(Button)findViewById(R.id.name);
		name.setText((CharSequence)(((HashMap)details.get(0)).get("activity_name")));		
		Log.v("lat",(String) (((HashMap)details.get(0)).get("latitude")));
		Log.v("lon",(String) (((HashMap)details.get(0)).get("longitude")));	
		TextView where=(TextView)findViewById(R.id.where);
		where.setText((CharSequence)Html.fromHtml("<b>Category : <font color=#808080> "+((String)((HashMap)details.get(0)).get("name")).trim()+"</font></b>"));
		// A blank or whitespace-only duration hides its row with INVISIBLE, which still keeps the
		// row's space in the layout.
		if((((String)((HashMap)details.get(0)).get("duration")).trim().length())!=0)
		{
			TextView duration=(TextView)findViewById(R.id.duration);		
			duration.setText((CharSequence)Html.fromHtml("<b>Duration : <font color=#808080> "+(((String)((HashMap)details.get(0)).get("duration")).trim())+"</font></b>"));
		}
		else
			findViewById(R.id.duration).setVisibility(View.INVISIBLE);
		if((((String)((HashMap)details.get(0)).get("price_starts_from")).trim().length())!=0)
		{
		    // Parses the price as a float and formats it in the default locale with at most two
		    // decimals and no trailing zeros, e.g. "1200.0" shows as 1200 and "15.50" as 15.5.
		    float priceValue= (Float.valueOf((String)((HashMap)details.get(0)).get("price_starts_from"))).floatValue();
		    String decimalString= new DecimalFormat("##.##").format(priceValue);
		    TextView price=(TextView)findViewById(R.id.price);
			price.setText((CharSequence)Html.fromHtml("<b>Price :<font color=#808080> &#36; "+decimalString+"</font></b>"));		
		}
		else
			findViewById(R.id.price).setVisibility(View.INVISIBLE);
		// The chosen tab gets its notselected drawable and the other two tabs get their selected
		// drawables.
		if(selectedTab==1)
		{
			findViewById(R.id.detail_information).setBackgroundResource(R.drawable.movies_showtimes_notselected);
			findViewById(R.id.itineraries).setBackgroundResource(R.drawable.movies_details_selected);
			findViewById(R.id.moreinfo).setBackgroundResource(R.drawable.movies_reviews_selected);
			TextView message=(TextView)findViewById(R.id.message);
			message.setText(((String)((HashMap)details.get(0)).get("tour_information")).trim());
		}
		else if(selectedTab==2)
		{
			findViewById(R.id.detail_information).setBackgroundResource(R.drawable.movies_showtimes_selected);
			findViewById(R.id.itineraries).setBackgroundResource(R.drawable.movies_details_notselected);
			findViewById(R.id.moreinfo).setBackgroundResource(R.drawable.movies_reviews_selected);
			if(itineraryHtml!=null)
			{
				TextView message=(TextView)findViewById(R.id.message);
				message.setText(Html.fromHtml(itineraryHtml));
			}
			else
			{
				TextView message=(TextView)findViewById(R.id.message);
				message.setText("Loading Please Wait ...");
			}
			
		}
		else if(selectedTab == 3)
		{
			findViewById(R.id.detail_information).setBackgroundResource(R.drawable.movies_showtimes_selected);
			findViewById(R.id.itineraries).setBackgroundResource(R.drawable.movies_details_selected);
			findViewById(R.id.moreinfo).setBackgroundResource(R.drawable.movies_reviews_notselected);
			TextView message=(TextView)findViewById(R.id.message);
			message.setText((CharSequence)(((HashMap)details.get(0)).get("additional_info")));
		}
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		final AlertDialog.Builder builder;
		// Only id 0, the no-connection alert, is built; any other id yields null.
		switch(id) {
		case 0:
			builder = new AlertDialog.Builder(this);
			builder.setTitle("No Connection");
			builder.setIcon(R.drawable.alert_dialog_icon);
			builder.setMessage(R.string.toast_msg_for_no_net_connection);
			builder.setPositiveButton("OK", new NoConnectionOkListener(this));
			dialog = builder.create();			
			break;
		default:
			dialog = null;
		}
		return dialog;
	} 
	/*
	 * This method checks for if Network is available or not
	 */
	public void onStart()
	{
	  	super.onStart();
		if(!(AppUtils.isNetworkAvailable(PackageDetail.this)))
	    {
	    	showDialog(0);
	    }
    }		
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();

		// Only tasks whose status is RUNNING are cancelled, with interruption allowed, and then
		// the progress dialog is dismissed.
		if ((detailTask != null)&& (detailTask.getStatus() == AsyncTask.Status.RUNNING))
		{
			detailTask.cancel(true);
		}
		if ((reviewTask != null) && (reviewTask.getStatus() == AsyncTask.Status.RUNNING))
		{
			reviewTask.cancel(true);
		}
		if (progressDialog != null)
		{
			progressDialog.dismiss();
		}
		System.gc();
	}


	public Object onRetainNonConfigurationInstance()
	{
		// Retains state only when details has at least one entry; otherwise null makes the next
		// instance fetch everything again.
		if (details != null && details.size() > 0)
		{
			PackageDetailState retainer = new PackageDetailState(details,selectedTab,itineraryHtml);
			return retainer;
		}

		return null;
	}

    public void onCreate(Bundle savedInstanceState) 
    {
   	    super.onCreate(savedInstanceState);
		setContentView(R.layout.tourpackage_detail);
		telephonyManager=(TelephonyManager) this.getBaseContext().getSystemService("phone");
		telephonyManager.getDeviceId();
        findViewById(R.id.home).setOnClickListener(new HomeClickListener(this));
		Object previousState = getLastNonConfigurationInstance();
		if (previousState == null)
		{
			productId = getIntent().getStringExtra("product_id");
			detailTask = new DetailTask(this).execute(new String[] { productId });
			reviewTask = new ReviewTask(this).execute(new String[] { productId });
		} 
		else 
		{
			PackageDetailState retainer=(PackageDetailState)previousState;
			details = retainer.details;
			itineraryHtml = retainer.itineraryHtml;
			selectedTab = retainer.selectedTab;
			// productId is read from the intent again because it is not part of the retained
			// state.
			productId = getIntent().getStringExtra("product_id");
			// Retained details are reused as they are; only a still-missing itinerary triggers a
			// new ReviewTask before showDetails renders the restored tab.
			if (itineraryHtml == null)
			{
				reviewTask = new ReviewTask(this).execute(new String[] { productId });
			}
			showDetails();
		}

		// Listeners are attached on both paths, so a restored instance also responds to its tabs
		// and buttons.
		findViewById(R.id.detail_information).setOnClickListener(new DetailInfoClickListener(this));
		findViewById(R.id.itineraries).setOnClickListener(new ItinerariesClickListener(this));
		findViewById(R.id.moreinfo).setOnClickListener(new MoreInfoClickListener(this));
         findViewById(R.id.check).setOnClickListener(new CheckClickListener(this));
		findViewById(R.id.tour_map).setOnClickListener(new MapClickListener(this));
	}

}
