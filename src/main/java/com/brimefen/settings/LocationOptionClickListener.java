/*
 * Routes a tap in the location options list by the "splitnumber" value of the tapped option's map.
 * The options are current location, address search, saved places, favourites (logging in first if
 * needed) and recent locations. Each branch records a tracking event. Address search, places and
 * recent locations receive the "City" extra the settings screen was started with.
 */
package com.brimefen.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ixrelor.nonui.Global;
import com.brimefen.LoginPage;
import com.evvira.Me.MeFavouriteList;

import java.util.HashMap;

class LocationOptionClickListener implements
	AdapterView.OnItemClickListener {
		final NewLocationSetting setting;

		LocationOptionClickListener(NewLocationSetting setting) {
			this.setting = setting;
		}

		@SuppressWarnings("static-access")
		@Override
		public void onItemClick(AdapterView parent, View view,
								int position, long id) {
			// An option whose splitnumber matches none of the five values does nothing.
			if (((HashMap) setting.locationOptions.get(position)).get("splitnumber") == "1") {
				setting.trackEvent(Global.latitude, Global.longitude,
						"usecurrent");
				setting.requestCurrentLocation();

			} else if (((HashMap) setting.locationOptions.get(position)).get("splitnumber") == "2") {
				setting.trackEvent(Global.latitude, Global.longitude,
						"enteraddress");
				Intent i = new Intent(setting, GetByAddress.class);
				i.putExtra("City", setting.getIntent().getStringExtra(
						"City"));	
				setting.startActivity(i);

			} else if (((HashMap) setting.locationOptions.get(position)).get("splitnumber") == "3") {
				setting.trackEvent(Global.latitude, Global.longitude,
						"useplaces");
				Intent i = new Intent(setting, AddMyPlaceList.class);
				i.putExtra("City", setting.getIntent().getStringExtra(
						"City"));
				setting.startActivity(i);


			}
			else if (((HashMap) setting.locationOptions.get(position)).get("splitnumber") == "4") {


				// Check If user is logged in
				if (setting.userId.length() > 0) {
					setting.trackScreen("MyStuff_Favourites", "Clicked", "");
					Intent i = new Intent(setting
							.getApplicationContext(),
							MeFavouriteList.class);
					i.putExtra("fromLocation", true);
					Bundle b = new Bundle();
					b.putInt("Check", 1);
					i.putExtras(b);
					setting.startActivity(i);

				} else {
					Intent i = new Intent(setting, LoginPage.class);
					Bundle b = new Bundle();
					b.putBoolean("waitingForResult", true);
					i.putExtras(b);
					setting.startActivityForResult(i, 7892);

				}

			}
			else if (((HashMap) setting.locationOptions.get(position)).get("splitnumber") == "5") {
				setting.trackEvent(Global.latitude, Global.longitude,
						"recentlocations");
				Intent i = new Intent(setting,
						RecentLocation.class);
				i.putExtra("City", setting.getIntent().getStringExtra(
						"City"));
				setting.startActivity(i);
			}
		}
	}
