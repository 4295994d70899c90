/*
 * Home screen activity: it reads the saved city into Global.cityName to label the city text and
 * the search hint, and attaches listener objects, each given this activity, to the buttons, the
 * change-city layout and the two search fields. Its options menu has a single item whose label and
 * action depend on whether userId is empty. onResume rebuilds that menu and refreshes the city, so
 * changes made on other screens show on return. Logout writes through prefs, which
 * updateCityDisplay assigns.
 */
package com.brimefen;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrelor.nonui.Global;
import com.ixrelor.utility.DivumActivity;

import java.net.URLEncoder;

public class HomePage extends DivumActivity{
	
	Menu optionsMenu;
	Button innerSearchButton;
	Button cityGuideButton;
	Button dashboardButton;
	RelativeLayout changeCityLayout;
	SharedPreferences prefs;
	TextView changeCityText;
	LinearLayout topLayout;
	Button searchButton;
	
	private void updateCityDisplay()
	{
		prefs = getSharedPreferences("MCW", Activity.MODE_PRIVATE);
  	  	// The stored name is URL-encoded before being kept globally, and a missing value falls
  	  	// back to "NewYork", so the default label is "New York".
  	  	Global.cityName=URLEncoder.encode(prefs.getString("city_name", "NewYork")); 
  	  	String city = "New York";
  	  	// Only the two built-in keys get spaced labels; any other stored name is shown in its
  	  	// encoded form, so a space in it appears as '+'.
  	  	if (Global.cityName.equals("NewYork"))
  	  		city = "New York";
  	  	else if (Global.cityName.equals("SanFrancisco"))
  	  		city = "San Francisco";
  	  	else
  	  		city = Global.cityName;
	    changeCityText =(TextView) findViewById(R.id.txtChangeCity);
	    ((EditText) this.findViewById(R.id.edit_search)).setHint("Search "+city);
	    changeCityText.setText(city.toUpperCase());
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		
	    setContentView(R.layout.homepage);
	    
	    // Runs after setContentView because it looks up views, and it also assigns prefs, which
	    // the logout branch uses.
	    updateCityDisplay();
	    getSupportActionBar().hide();
	    

		searchButton = (Button) this.findViewById(R.id.btn_search);
		innerSearchButton = (Button) this.findViewById(R.id.btn_searchInner);
		topLayout =  (LinearLayout)this.findViewById(R.id.topLayInner);
		searchButton.setOnClickListener(new HomeHidePanelListener(this));
		innerSearchButton.setOnClickListener(new HomeShowPanelListener(this));
		
		cityGuideButton = (Button)this.findViewById(R.id.btnCityGuide);
		cityGuideButton.setOnClickListener(new OpenCityGuideListener(this));
		
		dashboardButton = (Button)this.findViewById(R.id.btnDashBoard);
		dashboardButton.setOnClickListener(new OpenDashboardListener(this));
		
		changeCityLayout = (RelativeLayout)this.findViewById(R.id.layChangeCity);
		changeCityLayout.setOnClickListener(new OpenCityChangeListener(this));
		
		EditText name = (EditText) this.findViewById(R.id.edit_search);
		name.setOnEditorActionListener(new HomeKeywordSearchListener(this)); 
		
		EditText nearBy = (EditText) this.findViewById(R.id.edit_near);
		nearBy.setOnEditorActionListener(new HomeSearchEditorListener(this)); 
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		optionsMenu=menu;
		  // Both labels share item id 0, so onOptionsItemSelected checks userId again to choose
		  // between logout and login.
		  if(userId.length()>0)
		    menu.add (0, 0, 0, "Logout");
		  else
			menu.add (0, 0, 0, "Login");
    return true;
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Only closing the home page ends the app, not its recreation on rotation.
		if (isFinishing())
			System.exit(0);
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
         case 0:
         	Intent intent = new Intent();
        	if (userId.length()>0)
        	{
        	   // Account fields are overwritten with empty strings rather than removed;
        	   // preferences are then reloaded and the menu rebuilt so its item shows the new
        	   // state.
        	   SharedPreferences.Editor editor = prefs.edit();
			   editor.putString("token", "");
		       editor.putString("userid", ""); 
			   editor.putString("ProfilePicture", "");
			   editor.putString("FirstName", "");
		       editor.putString("LastName", "");
			   editor.putString("FB_Userid", "");
			   editor.putString("FB_AccessToken", "");
			   editor.putString("searchResult", "Vote For Your City");
			   editor.commit();
		       loadPreferences();
		       optionsMenu.clear();
		       onCreateOptionsMenu(optionsMenu);
        	}
        	else
        	{
		      intent.setClass(getApplication(), LoginPage.class);
		      Bundle bundle = new Bundle();
			  // The login page is started with startActivity, not for a result, and this flag is
			  // set to match.
			  bundle.putBoolean("waitingForResult", false); 
		      intent.putExtras(bundle);
		  
     		  startActivity(intent);
        	}
         return true;
         default:
         	  return false;
		}
	} 
	
	@Override
	protected void onResume() {
		super.onResume();
		// optionsMenu stays null until onCreateOptionsMenu first runs, which can be after the
		// first onResume; the empty catch absorbs that case.
		try {
			  optionsMenu.clear();
			   onCreateOptionsMenu(optionsMenu);
		 
		} catch (Exception e) {}
		updateCityDisplay();
	}
}
