/*
 * Handles a tap on a category row in one of two modes, chosen by which constructor built the
 * listener. In filter mode it reads the tapped entry's "categoryvalue" and returns it to the
 * adapter's categories activity as an OK result, then finishes that activity. In list-creation
 * mode it stores the category and its large image URL on the CreateNewList activity and checks
 * that a list name and category are present. It then builds a create-trip request URL and starts
 * one of two tasks, picked by the launching intent's "novenu" extra.
 */
package com.meldeno.list;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.ixrelor.nonui.Global;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Each constructor sets one of activity and adapter to null, and onClick branches on adapter to
 * pick its mode.
 */
class CategoryClickListener implements View.OnClickListener {
    final CreateNewList activity;
    /**
     * position indexes into categories or items, depending on the mode; each entry is a HashMap
     * with keys such as "categoryvalue" and "categoryimgbig".
     */
    private int position;
    private ArrayList categories;
    ImageView categoryIcon;
	private ArrayList items;
	final CategoryAdapter adapter;
    /**
     * List-creation mode: categIcon is the row's icon, which is made visible when the row is
     * tapped.
     */
    CategoryClickListener(CreateNewList realactivity,int pos,ArrayList category,ImageView categIcon) {
        adapter = null;
        activity = realactivity;
        position = pos;
        categories = category;
        categoryIcon = categIcon;
    }

	/** A row of the filter's category list: picks its category as the result. */
	CategoryClickListener(CategoryAdapter adapter, int pos,
			ArrayList items) 
	{
		activity = null;
		this.adapter = adapter;
		position = pos;
		this.items = items;
	}

    public void onClick(View v) {
        if (adapter != null) {
		String catname = (String) ((HashMap) items.get(position))
				.get("categoryname");
		String catImage = (String) ((HashMap) items.get(position))
				.get("categoryimgbig");
		Log.v("category", catname);
		Intent intent = new Intent();
		intent.putExtra("category", ((String) ((HashMap) items.get(position))
				.get("categoryvalue")));
		// Setting RESULT_OK with this intent delivers the chosen "category" to whichever activity
		// started adapter.categories for a result.
		adapter.categories.setResult(Activity.RESULT_OK, intent);
		adapter.categories.finish();
		// Returning here keeps the list-creation steps below from running, since activity is null
		// in this mode.
		return;
        }
        	
            v.setFocusable(true);
            v.setFocusableInTouchMode(true);
            categoryIcon.setVisibility(View.VISIBLE);
            // The category and image URL are stored before validation, so they stay on the
            // activity even when the name check below fails.
            activity.category = (String) ((HashMap) categories.get(position)).get("categoryvalue");
            activity.categoryImageUrl = (String) ((HashMap) categories.get(position)).get("categoryimgbig");
            v.setFocusable(true);
            v.setFocusableInTouchMode(true);
            Log.v("mode", ""+v.isInTouchMode());
            Log.v("discription", activity.descriptionField.getText().toString().trim());
			// A blank or whitespace-only name is reported first; for example a name of "   " trims
			// to length 0 and shows the name toast, and nothing is sent.
			if(TextUtils.getTrimmedLength(activity.listNameField.getText()) == 0){
					Toast.makeText(activity.getApplicationContext(), "Please enter a List name",Toast.LENGTH_SHORT).show();
			}else if(activity.category.length()==0 || activity.category.equals("")){
				Toast.makeText(activity.getApplicationContext(), "Please Select Any One Category",Toast.LENGTH_SHORT).show();						
			} else {
				
				// Both branches build the same URL and differ only in the task.
				// CreateTripOnVenueTask runs when the activity was started with novenu=true, and
				// CreateTripTask runs otherwise.
				if(activity.getIntent().getBooleanExtra("novenu", false)){
					Log.v("novenu", "yes");
					// Only the list name and description are URI-encoded because they are free
					// text; the city, category and thumbnail URL are appended unchanged.
					String url = DebugLog.createTripUrl +activity.getSavedDeviceId()+"&city="+activity.cityName+"&app="+Global.appName+"&trip_id="+activity.makeTimestamp()+"&fb_id="+activity.userId+"&Userid="+activity.userId+"&AccessToken="+activity.token+"&trip_name="+Uri.encode(activity.listNameField.getText().toString())+"&trip_category="+activity.category+"&trip_description="+Uri.encode(activity.descriptionField.getText().toString())+"&trip_thumbnail_url="+activity.categoryImageUrl;
					// the access token is masked before logging
					System.out.println("create_trip_url"+url.replaceAll("AccessToken=[^&]*", "AccessToken=***"));
					
					new CreateTripOnVenueTask(activity).execute(new String[] { url });
				
				}else{
					Log.v("novenu", "no");
					String url = DebugLog.createTripUrl +activity.getSavedDeviceId()+"&city="+activity.cityName+"&app="+Global.appName+"&trip_id="+activity.makeTimestamp()+"&fb_id="+activity.userId+"&Userid="+activity.userId+"&AccessToken="+activity.token+"&trip_name="+Uri.encode(activity.listNameField.getText().toString())+"&trip_category="+activity.category+"&trip_description="+Uri.encode(activity.descriptionField.getText().toString())+"&trip_thumbnail_url="+activity.categoryImageUrl;
					// the access token is masked before logging
					System.out.println("create_trip_url"+url.replaceAll("AccessToken=[^&]*", "AccessToken=***"));
					new CreateTripTask(activity).execute(new String[] { url });
				}
			}
        }
    
}
