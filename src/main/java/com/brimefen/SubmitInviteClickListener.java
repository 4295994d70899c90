/*
 * Validates the invite form on Citychange_VFUC and, when it passes, builds the save-invite request
 * into lastQuery and starts SearchTask to send it. The email comes from searchEdit, and the city
 * comes from selectedCity, which CityListItemClickListener sets when a search result is tapped.
 */
package com.brimefen;

import android.view.View;
import android.widget.Toast;

import com.ixrelor.nonui.Global;

import java.net.URLEncoder;

class SubmitInviteClickListener implements android.view.View.OnClickListener {
	  	
		final Citychange_VFUC activity;

     SubmitInviteClickListener(Citychange_VFUC activity)
      {
        this.activity = activity;
      }

	@Override
	public void onClick(View v) {
	
		String validateEmail="";
		activity.pendingText = activity.searchEdit.getText().toString();

        // An empty e-mail is allowed; a non-empty one must be valid
        if(activity.pendingText.length() != 0){
          boolean isStringemail=Global.isValidEmail(activity.pendingText);

          if(!isStringemail){
          validateEmail="enter valid email";
          }

          if(validateEmail.length()>0){
        	// Clearing pendingText means a rejected address is not left on the activity.
        	activity.pendingText = "";
            Toast.makeText(activity.getApplicationContext(), validateEmail, Toast.LENGTH_SHORT).show();
            return ;
          }
         }

        // An empty selectedCity stops the request even when the email is valid or empty.
        if(activity.selectedCity.length() > 0)
        {
        activity.showProgress("Loading");
        // Only the email and city are URL-encoded, using URLEncoder's default charset form; the
        // token, ids and other values are appended as they are.
        activity.lastQuery = "http://api.cityguide.example/user_mi/user_city_invites_save.php?email=" + URLEncoder.encode(activity.pendingText)
        + "&city=" + URLEncoder.encode(activity.selectedCity)
        + "&source=nyc_app" +"&device_id=" +activity.deviceId
        + "&app_name="+Global.appName+"&app_version="+Global.appVersion+"&DeviceType="+Global.deviceModel+""+"&city_name=" +Global.cityName+"&AccessToken="+activity.token+"&fb_id="+"&user_id="+activity.userId
        + "&api_key=" +"YOUR_API_KEY";
        // SearchTask reads lastQuery, so lastQuery must be set before execute.
        new SearchTask(this.activity).execute(new Void[0]);
        return ;
        }
       else{
        Toast.makeText(activity.getApplicationContext(), "enter valid cityname", Toast.LENGTH_SHORT).show();
        return ;
        }
	}
}
