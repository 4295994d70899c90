/*
 * Lists reviews for one venue. onCreate builds a request URL from Global app details, account
 * values and the "Mcw_Master_Id" extra, keeps it in reviewUrl and runs LoadReviewsTask on it.
 * showReviews installs a new ReadReviewAdapter over whatever list it is given. When an activity
 * started with request code 1223 returns RESULT_OK, the same URL is fetched again. onDestroy
 * cancels reviewTask if it is still running.
 */
package com.brimefen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrelor.nonui.Global;
import com.ixrelor.utility.DivumActivity;
import com.ixrelor.utility.FontCache;

import java.util.ArrayList;

public class Read_Review extends DivumActivity
{
    String reviewUrl;
    private AsyncTask reviewTask;
    RelativeLayout loadingLayout;

    TelephonyManager telephonyManager;
    
    int page = 1;
    private Button addReviewButton;
    ListView reviewList;
    LayoutInflater inflater = null;
    private ReadReviewAdapter adapter = null;
    ArrayList reviews = new ArrayList();
    ArrayList pendingReviews = new ArrayList();
    ArrayList draftReviews = new ArrayList();
    ArrayList savedReviews = new ArrayList();
    SharedPreferences prefs;
    
    /**
     * A new adapter replaces the old one on each call, so the list shows only the list passed in
     * this call.
     */
    public void showReviews(ArrayList recommendations)
    {
            adapter = new ReadReviewAdapter(this, this, recommendations);
            reviewList.setAdapter(adapter);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled result, leaves the current list as it is.
        if (requestCode == 1223 && resultCode == Activity.RESULT_OK)
        {
            //load review here
            try
            {
                (new LoadReviewsTask(this)).execute(reviewUrl);
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        prefs = getSharedPreferences("twitprefsbangaluru", Activity.MODE_PRIVATE);
		
        setContentView(R.layout.newsingle_readreview);
        
        addReviewButton = (Button) findViewById(R.id.add_review);
        Typeface buttonTypeface = FontCache.getInstance().getMediumTypeface(this);
        addReviewButton.setTypeface(buttonTypeface);
        addReviewButton.setOnClickListener(new ReadReviewClickListener(this));
        findViewById(R.id.home).setOnClickListener(new ReadReviewFinishListener(this));
        loadingLayout = (RelativeLayout) findViewById(R.id.loadinglayout);
        reviewList = (ListView) findViewById(R.id.listview);
        TextView titleBar = (TextView) findViewById(R.id.listheader);
        Typeface titleTypeface = FontCache.getInstance().getMediumTypeface(this);
        titleBar.setTypeface(titleTypeface);
        telephonyManager = (TelephonyManager) getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);
        telephonyManager.getDeviceId();
        
		String url = "http://backend.example//venue/get_venue_reviews.php?&format=json&app_name=" + Global.appName + "&app_version=" + Global.appVersion + "&DeviceType=" + Global.deviceType + "&AccessToken=" + token + "&fb_id=" + userId + "&user_id=" + userId + "&api_key=YOUR_API_KEY&mcw_id=" + getIntent().getStringExtra("Mcw_Master_Id");
		// Kept so that onActivityResult can repeat exactly the same request.
		reviewUrl = url;
		try
		{
			(new LoadReviewsTask(this)).execute(url);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
        
    }
    
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        
        // cancel(true) also interrupts the worker thread if it is mid-request; a task that has
        // finished or not yet started is left alone.
        if (reviewTask != null && reviewTask.getStatus() == AsyncTask.Status.RUNNING)
        {
            reviewTask.cancel(true);
        }
    }
}
