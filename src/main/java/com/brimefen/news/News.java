/*
 * Shows a fixed list of news sources and opens the chosen one in DivumWebView. onCreate fills
 * newsItems through loadNewsSources, binds it to the list with a SimpleAdapter and attaches the
 * item and home listeners, each built with this activity. A tap on a row reaches showNewsDetails
 * through NewsItemClickListener, which reads the same newsItems entry by position. onStart checks
 * the network on every start and shows dialog 0 when it is down; that dialog's OK button finishes
 * the activity.
 */
package com.brimefen.news;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.ixrelor.nonui.Global;
import com.ixrelor.utility.AppUtils;
import com.ixrelor.utility.DivumActivity;
import com.brimefen.DivumWebView;
import com.brimefen.R;

import java.util.ArrayList;
import java.util.HashMap;

public class News extends DivumActivity 
{
	
	private SimpleAdapter newsAdapter;
	/**
	 * Each element is a HashMap with a "like" key (the row label, also passed as the heading) and
	 * a "url" key; list order is row order.
	 */
	private ArrayList newsItems = new ArrayList();
    
    /**
     * position must be a valid index into newsItems, which the adapter also shows, so the tapped
     * row and the entry read here match. The "City" value is copied from this activity's own
     * launch intent and is null if that intent carried none.
     */
    public void showNewsDetails(int position) 
    {
		Intent intent = new Intent(this,DivumWebView.class);
		Bundle extras = new Bundle();
		extras.putString("url",(String) ((HashMap)newsItems.get(position)).get("url"));
		extras.putString("heading",(String) ((HashMap)newsItems.get(position)).get("like"));
		String cityName = getIntent().getStringExtra("City");
		extras.putString("City",cityName);
		intent.putExtras(extras);
		// The screen view is recorded before the web view activity is started.
		trackScreen("What'sOn_News_Details", "List item click","");
		startActivity(intent);

    }
    
    /**
     * Appends to newsItems without clearing it, so a second call would duplicate every source.
     * Five sources are always added; a sixth only when Global.cityName equals "Chennai" ignoring
     * case, e.g. "chennai" gives six rows and any other city five.
     */
    public void loadNewsSources()
    {
    	HashMap ndtvRssMap = new HashMap();
    	ndtvRssMap.put("like", "NDTV");
    	ndtvRssMap.put("url", AppUtils.ndtvUrl);
    	newsItems.add(ndtvRssMap);
   	
    	HashMap ibnLiveRssMap = new HashMap();
    	ibnLiveRssMap.put("like", "IBN Live");
    	ibnLiveRssMap.put("url", AppUtils.ibnLiveUrl);
    	newsItems.add(ibnLiveRssMap);
    	
    	HashMap timesOfIndiaMap = new HashMap();
    	timesOfIndiaMap.put("like", "Times Of India");
    	timesOfIndiaMap.put("url", AppUtils.timesOfIndiaUrl);
    	newsItems.add(timesOfIndiaMap);
    	
    	HashMap oneIndiaMap = new HashMap();
    	oneIndiaMap.put("like", "OneIndia");
    	oneIndiaMap.put("url", AppUtils.oneIndiaUrl);
    	newsItems.add(oneIndiaMap);
    	
    	HashMap theHinduMap = new HashMap();
    	theHinduMap.put("like", "The Hindu");
    	theHinduMap.put("url", AppUtils.theHinduUrl);
    	newsItems.add(theHinduMap);
    	
    	if(Global.cityName.equalsIgnoreCase("Chennai")) {
        	HashMap dinamalarNewsMap = new HashMap();
        	dinamalarNewsMap.put("like", "Dinamalar");
        	dinamalarNewsMap.put("url", AppUtils.dinamalarRssUrl);
        	newsItems.add(dinamalarNewsMap);
    	}    	
    	
    }
	
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newsingle);
        // Sources are loaded before the adapter below is created, so the first layout already
        // shows every source.
        this.loadNewsSources();
        getSupportActionBar().hide();
        TextView titleTextView = (TextView)findViewById(R.id.listheader);
    	ListView newslist = (ListView) findViewById(R.id.listview);
    	titleTextView.setText("NEWS");
    	// Only each map's "like" value is bound, to the R.id.tone view of each row; the "url"
    	// value is not shown.
    	newsAdapter = new SimpleAdapter(this,newsItems, 
                R.layout.single_element_rowfor_list,new String[] { "like" }, 
                new int[] {R.id.tone});
		newslist.setAdapter(newsAdapter);
		// Padding values are in pixels: 10 above and below the list, none on the sides.
		newslist.setPadding(0, 10, 0, 10);
		newslist.setOnItemClickListener(new NewsItemClickListener( this));
    	findViewById(R.id.home).setOnClickListener(new NewsHomeClickListener( this));
    }
    
    //--------- Alert Dialog -------------
    @Override
	protected Dialog onCreateDialog(int id) 
	{
		
		Dialog dialogAlert = null;
		AlertDialog.Builder builder = null;

		// Only id 0 builds a dialog; any other id returns null.
		switch (id) 
		{
		   case 0:
			   builder = new AlertDialog.Builder(this);
			   builder.setTitle("No Connection");
			   builder.setIcon(R.drawable.alert_dialog_icon);
			   builder.setMessage(R.string.toast_msg_for_no_net_connection);
			   builder.setPositiveButton("OK", new NewsDialogOkListener( this));	
			   dialogAlert = builder.create();
           break;
		}
		
		return dialogAlert;
		
	}

    //--------- Destroying the Activity -------------
    @Override
	protected void onDestroy() 
	{
		super.onDestroy();
		System.gc();
	}
    
    //--------- On Pause of the Activity -------------
    @Override
	protected void onPause() 
	{
		super.onPause();
	}

    //--------- On Resume of the Activity -------------
	@Override
	public void onResume() 
	{
		super.onResume();
	}
	
	//-------- On Start -------------
	@Override
	public void onStart() {
		super.onStart();
		// Checked on every start, so the no-connection dialog can appear each time the screen
		// comes back into view.
		if (!AppUtils.isNetworkAvailable(this)) {
			  showDialog(0);
			 }
		// The bottom part of the shared list layout is hidden on this screen.
		RelativeLayout bottomLayout = (RelativeLayout)findViewById(R.id.bottomlist);
		bottomLayout.setVisibility(View.GONE);
	}

}
