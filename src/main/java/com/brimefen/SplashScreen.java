/*
 * Launch screen that checks location services, loads the saved city into Global and makes sure a
 * device id is stored before startup goes on. onResume goes straight to checkInternet, except the
 * first time location is found off, when it shows a dialog instead. onInternetConnected reads the
 * "MCW" preferences, ensures a device id, then runs SplashStatusTask when the network is up or
 * schedules SplashLaunchTask on splashTimer. prefs is assigned in onInternetConnected and must be
 * set before loadDeviceId or generateDeviceId run.
 */
package com.brimefen;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;

import com.ixrelor.nonui.Global;
import com.ixrelor.utility.CommonUtils;
import com.ixrelor.utility.DivumActivity;
import com.ixrelor.utility.Logger;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Timer;
import java.util.UUID;

public class SplashScreen extends DivumActivity {

	Timer splashTimer;

	SharedPreferences prefs;

	final String logTag = "SplashScreen";
	
	protected int splashDelay = 500;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		trackScreen("Application", "Launch", "");

		getSupportActionBar().hide();
		setContentView(R.layout.splash);

		// Created here so onInternetConnected can schedule on it and onBackPressed can cancel it.
		splashTimer = new Timer();
	}


	private void runStartupTask() {
		new SplashStatusTask(this).execute();
	}

	private void showLocationDialog() {

		AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(this);
		myAlertDialog.setMessage("Location tracking seems to be disabled.");
		myAlertDialog.setCancelable(false);
		myAlertDialog.setPositiveButton("Enable It",new LocationSettingsClickListener(this));
		myAlertDialog.setNegativeButton("Cancel",new RetryClickListener2(this));
		myAlertDialog.show();
	}


	@Override
	public void onInternetConnected(){
		prefs = getSharedPreferences("MCW", Context.MODE_PRIVATE);
		Global.cityName = prefs.getString("city_name", "");
		Global.cityId = prefs.getString("city_id", "");

		// These default coordinate strings apply when no city has been saved.
		Global.latitude = prefs.getString("city_lat", "28.641576");
		Global.longitude = prefs.getString("city_lon", "77.22456");

		// The returned id is not used here; the call matters because it stores a new id when one
		// is needed.
		loadDeviceId();

		if (Global.isNetworkConnected(this)){
			runStartupTask();
		}else{
			// Without a network the status task is skipped and the launch task runs after 500 ms
			// on the timer's own thread.
			splashTimer.schedule(new SplashLaunchTask(this),500L);
		}

	}


	public String loadDeviceId() {
		String deviceId = "";
		// On a first load, or when the flag is missing, a new id is always generated, and
		// generating one clears the flag.
		if (prefs.getBoolean("firstload", true)) {
			deviceId = generateDeviceId();
			Logger.info(logTag, deviceId);
		} else {
			deviceId = prefs.getString("DeviceID", "");
			// A stored id shorter than four characters, including the empty default, is generated
			// again.
			if (deviceId.length() < 4) {
				deviceId = generateDeviceId();
			}
			Logger.info(logTag, deviceId);
		}
		return deviceId;
	}


	// Derives an id from the telephony and Android ids; the stored copy has the current time appended.
	String generateDeviceId() {

		final TelephonyManager tm = (TelephonyManager) getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);
		// Concatenating with "" turns a null result into the text "null", so hashCode below never
		// meets null.
		final String tmDevice = "" + tm.getDeviceId();
		final String tmSerial = "" + tm.getSimSerialNumber();

		final String androidId = ""
				+ android.provider.Settings.Secure.getString(getContentResolver(),
						android.provider.Settings.Secure.ANDROID_ID);

		// The high half is the Android id's hash; the low half puts the device id hash above the
		// SIM serial hash, whose int is sign-extended before the OR, so a negative serial hash
		// sets all 32 upper bits.
		UUID deviceUuid = new UUID(androidId.hashCode(),
				((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
		String deviceId = deviceUuid.toString();

		Calendar c = GregorianCalendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		String formattedDate = df.format(c.getTime());

		SharedPreferences.Editor e = prefs.edit();
		// Spaces are stripped from the timestamp, so the pattern yyyy-MM-dd HH:mm:ss is appended
		// as the single token yyyy-MM-ddHH:mm:ss.
		e.putString("DeviceID", deviceId + formattedDate.replaceAll(" ", ""));
		e.putBoolean("firstload", false);
		// commit writes synchronously, so the id and flag are stored before this method returns.
		e.commit();

		return deviceId;

	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		try
		{
			if(splashTimer!=null)
			{
				// Cancelling drops a pending SplashLaunchTask so it does not run after back, and
				// nulling the field makes this happen only once.
				splashTimer.cancel();
				splashTimer = null;
			}	
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		SharedPreferences prefs = getSharedPreferences("location_prefs", Context.MODE_PRIVATE);
		if (CommonUtils.getInstance().isLocationServiceOn(this)) {
			checkInternet();
		} else {
			// The dialog is shown at most once while these preferences last: the "Y" flag is
			// written before it is shown, and later starts with location off go straight to
			// checkInternet.
			String gid = prefs.contains("location_dialog_shown") ? prefs.getString("location_dialog_shown", "") : "";
			if (!(gid.equalsIgnoreCase("Y"))) {
				prefs.edit().putString("location_dialog_shown", "Y").commit();
				showLocationDialog();
			}else{
				checkInternet();
			}
		}
	}

}
