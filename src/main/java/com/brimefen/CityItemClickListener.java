/*
 * Handles a tap on one city row of the Citychange list by copying the chosen entry into the
 * activity and storing it in the activity's city database. It then either shows a dialog asking
 * whether the user lives there or writes the city to shared preferences and global state and
 * closes the screen. The branch depends on whether the name is already in the selected-city table
 * and on the activity's dontAskIfLivesHere flag. The dialog's two buttons hand off to
 * JustVisitingListener and LivingHereListener, which start the profile save task.
 */
package com.brimefen;

import android.content.SharedPreferences;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.StringBundle;
import com.ixrelor.utility.CommonUtils;
import com.evvira.cache.CityRecord;

import java.util.List;

public class CityItemClickListener implements android.view.View.OnClickListener {
	final Citychange activity;
    /**
     * Index into cities of the row this listener was built for; it is fixed at construction.
     */
    private int position;
    /**
     * Raw list whose entries are cast to StringBundle at each use.
     */
    private List cities;

    CityItemClickListener(Citychange paramCitychange, int paramInt, List paramList) {
      this.activity = paramCitychange;
      this.position = paramInt;
      this.cities = paramList;
    }

    public void onClick(View paramView) {
      System.out.println("size of the list" + this.cities.size());
      // The bundle getters carry other meanings here: getCity holds the latitude and getState the
      // longitude, as saved here and copied below.
      CommonUtils.getInstance().saveSelectedLat(this.activity,((StringBundle)this.cities.get(this.position)).getCity());
      CommonUtils.getInstance().saveSelectedLon(this.activity,((StringBundle)this.cities.get(this.position)).getState());

     activity.cityLat =((StringBundle)this.cities.get(this.position)).getCity();
     activity.cityLon =((StringBundle)this.cities.get(this.position)).getState();
     // getDate holds the display name, getName the numeric id and getPhone the abbreviation.
     activity.cityName = ((StringBundle)this.cities.get(this.position)).getDate();
     activity.cityId = ((StringBundle)this.cities.get(this.position)).getName();
     activity.cityAbbreviation = ((StringBundle)this.cities.get(this.position)).getPhone();

      // Store the city unless a record with the same id and name already exists
      if ((activity.cityDb.getCityByCityId(Integer.parseInt(activity.cityId)) != null))
      {
        // A non-numeric cityId makes Integer.parseInt throw before anything is stored; the lookup
        // is repeated inside for the name comparison.
        if (!activity.cityDb.getCityByCityId(Integer.parseInt(activity.cityId)).getCityName().equals(activity.cityName))
        {
          activity.cityDb.insertCity(new CityRecord(activity.cityName,activity.cityLat,activity.cityLon,activity.cityAbbreviation,activity.cityId));
        }

      }
      else {
             activity.cityDb.insertCity(new CityRecord(activity.cityName,activity.cityLat,activity.cityLon,activity.cityAbbreviation, activity.cityId));
      }

      	System.out.println("selected city is there->"+ activity.cityDb.countSelectedCity(activity.cityName) +" ; "+ activity.cityName);
        // Zero matches means the city was not selected before, so it is recorded as selected. The
        // user then gets the choice dialog or, with dontAskIfLivesHere, the city is saved at once.
        if (activity.cityDb.countSelectedCity(activity.cityName) == 0) {
          activity.cityDb.addSelectedCity(new CityRecord(activity.cityName));
          if (activity.dontAskIfLivesHere)
          {
            SharedPreferences.Editor editor = activity.prefs.edit();
            // Spaces are stripped from the stored and global city name, e.g. "New York" becomes
            // "NewYork", while selected_address keeps the name as given.
            editor.putString("city_name",activity.cityName.replaceAll(" ", ""));
            editor.putString("city_abbreviation",activity.cityAbbreviation);
            editor.putString("city_id", activity.cityId);
            editor.putString("selected_address", activity.cityName);
            editor.commit();
            CommonUtils.getInstance().saveIsSet(activity, false);
            Global.cityName = activity.cityName.replaceAll(" ", "");
            Global.cityId = activity.cityId;
            Global.lastSearch = activity.cityName;
            System.out.println("Global.cityStringNormal->" + Global.cityName);
            // Result code 1001 is set only on the dontAskIfLivesHere paths; the other paths finish
            // without a result.
            this.activity.setResult(1001);
            this.activity.finish();
            return;
          }else
          {
          AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
          builder.setTitle("Hello and Welcome!");
          builder.setMessage("We're bringing the best of " +activity.cityName+ " to the palm of your hands.\n\nHelp us improve your experience by selecting from the below:");
          // Both buttons dismiss the dialog and start CitychangeSaveProfileTask, with false for
          // Just Visiting and true for Living here.
          builder.setPositiveButton("Just Visiting", new JustVisitingListener(this));
          builder.setNegativeButton("Living here", new LivingHereListener(this));
          builder.create().show();
          }
          // The screen stays open on this path, and the dialog listeners continue the flow.
          return;
        }
        else {
        System.out.println("cxncmxcnxmcnxmcnxmcnxcm " + activity.cityName.replaceAll(" ", ""));
        // A city already in the selected table is applied directly: preferences and globals are
        // updated without asking.
        SharedPreferences.Editor editor = activity.prefs.edit();
        editor.putString("city_name", activity.cityName.replaceAll(" ", ""));
        editor.putString("city_abbreviation", activity.cityAbbreviation);
        editor.putString("city_id", activity.cityId);
        double d1;
        double d2;
        // If the stored coordinates fail to parse, the catch below skips city_lat and city_lon,
        // but the name, id and selected_address are still saved.
        try {
       	d1 = Double.parseDouble(activity.cityLat);
		d2 = Double.parseDouble(activity.cityLon);
		 // With location services off, the city's own coordinates become the current position, so
		 // the range check below compares the city with itself.
		 if (!CommonUtils.getInstance().isLocationServiceOn(activity)) {
          Global.currentLatitude=d1;
          Global.currentLongitude=d2;
          }
	     System.out.println("nsmnsamsnamsnam : "+ d1 + " ; " + d2);
	     System.out.println("nsmnsamsnamsnam1 : " + Global.currentLatitude + " ; " + Global.currentLongitude);
	     // When isWithinRange is true, the city's coordinates are stored; otherwise the current
	     // device position is stored in their place.
	     if ((activity.isWithinRange(d1, d2, Global.currentLatitude,Global.currentLongitude))) {
	            System.out.println("nsmnsamsnamsnam2 :outside ");
	            editor.putString("city_lat", activity.cityLat);
	            editor.putString("city_lon", activity.cityLon);
	            Global.latitude = activity.cityLat;
	            Global.longitude = activity.cityLon;
	            Global.firstName = activity.cityLat;
	            Global.lastName = activity.cityLon;
	            CommonUtils.getInstance().saveIsSet(activity, false);
		    } else {
		          System.out.println("nsmnsamsnamsnam2 :inside ");
		          // The doubles are turned into text by concatenation, e.g. 40.7 becomes "40.7".
		          editor.putString("city_lat",""+Global.currentLatitude);
		          editor.putString("city_lon", ""+Global.currentLongitude);
		          Global.latitude = ""+Global.currentLatitude;
		          Global.longitude = ""+Global.currentLongitude;
		          Global.firstName = ""+Global.currentLatitude;
		          Global.lastName =  ""+Global.currentLongitude;
	         }
		}catch(Exception e){
	        		e.printStackTrace();
	        		}
		       editor.putString("selected_address", activity.cityName);
		       // commit() writes the preferences synchronously before the globals are set and the
		       // screen closes.
		       editor.commit();
		       Global.cityName = activity.cityName.replaceAll(" ", "");
		       Global.cityId = activity.cityId;
		       Global.lastSearch = activity.cityName;
		       System.out.println("Global.cityStringNormal->" + Global.cityName);
		   // Both branches finish the activity; only the dontAskIfLivesHere branch sets result
		   // 1001 first.
		   if(activity.dontAskIfLivesHere)
		   {
		    activity.setResult(1001);
            this.activity.finish();
		   }else{
     	activity.finish();
		    }
		   }
        }
}
