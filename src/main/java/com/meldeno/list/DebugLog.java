/*
 * Static helpers shared by the list screens: server URL prefixes that callers extend with query
 * parameters, a logging switch, a network check, and readers for values kept in SharedPreferences.
 * The URL constants capture Global.deviceModel and Global.appName as they stand when this class
 * loads.
 */
package com.meldeno.list;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.util.Log;

import com.ixrelor.nonui.Global;

public class DebugLog {
	
	public static String[] permissions = new String[] { "publish_stream", "offline_access", "publish_checkins", "user_checkins", "friends_checkins","user_birthday","user_hometown,email","user_likes","user_education_history","friends_education_history","friends_likes","user_interests","friends_interests","user_activities","friends_activities" };

	/**
	 * Ends with fb_id=, so callers append the user id straight after it, as PublishConfirmListener
	 * does.
	 */
	public static final String publishUrl = "http://app-server.example/lists_new/publishTrip.php?DeviceType="+Global.deviceModel+"&pub_flag=Y&fb_id=";

	public static final String tripVenuesUrl="http://app-server.example/lists_new/gettripsDetailsJSON.php?DeviceType="+Global.deviceModel+"&app_name="+Global.deviceModel+"&device_id=";
	public static final String addVenuesUrl="http://app-server.example/lists_new/addvenuesJSON.php?DeviceType="+Global.deviceModel+"&app_name="+Global.appName+"&device_id=";
	public static final String createTripUrl="http://app-server.example/lists_new/addtripsJSON.php?DeviceType="+Global.deviceModel+"&device_id=";
	public static final String signupUrl="http://signup-server.example/user_mi/signup_india.php?DeviceType="+Global.deviceModel;
	public static final String loginUrl="http://app-server.example/lists_new/login.php?DeviceType="+Global.deviceModel;
	public static final String checkVenueUrl="http://app-server.example/lists_new/checkvenues.php?DeviceType="+Global.deviceModel;

	/**
	 * Routes by method: Log.v or Log.d in any case go to the Android log, s prints tag-message to
	 * standard output, and any other value drops the message. A null method throws
	 * NullPointerException.
	 */
	public static void log(String tag, String method, String message) {
		if (method.equalsIgnoreCase("Log.v"))
			Log.v(tag, message);
		else if (method.equalsIgnoreCase("Log.d"))
			Log.d(tag, message);
		else if (method.equalsIgnoreCase("s"))
			System.out.println(tag + "-" + message);
	}

	public static boolean isNetworkAvailable(Context context) {

		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Queries the active network three times; true only when one exists and reports both
		// available and connected.
		return (connectivityManager.getActiveNetworkInfo() != null
				&& connectivityManager.getActiveNetworkInfo().isAvailable() && connectivityManager
				.getActiveNetworkInfo().isConnected());
	}
	
	public static boolean hasStoredLogin(SharedPreferences prefs)
	{
		// The facebook_id key holds a boolean flag that SessionCallback sets to true; false when
		// the key is absent.
		return prefs.getBoolean("facebook_id",false);
	}
	/** The access tokens stored after the lists and Facebook logins, in that order. */
	public static String[] getAccessTokens(SharedPreferences prefs)
	{
		return new String[]{prefs.getString("listaccesstoken", ""), prefs.getString("facebook_access_token", "")};
	}
	public static String[] getSavedLocation(SharedPreferences prefs)
	{
		// Coordinates are stored as strings; a missing key yields the fixed default string rather
		// than null.
		String lat=prefs.getString("lat", "lattitude22");
		String longitude=prefs.getString("long", "longitude22");
		return new String[]{lat,longitude};
	}
}
