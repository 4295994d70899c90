/*
 * Static helpers shared across the app. It holds fixed column names, feed and site URLs and
 * section identifiers. It also has methods to start an AsyncTask, write debug logs, check
 * connectivity, read a saved location, sort URLs by file extension and complete bare URLs. The
 * methods keep no state of their own. getSavedLocation reads SharedPreferences and falls back to
 * values held in Global.
 */
package com.ixrelor.utility;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Build;
import com.ixrelor.nonui.Global;

public class AppUtils {
	public static String[] columnNames = new String[] { "Id", "Name", "Address", "Website", "Phone", "Product_Url", "City", "ZipCode", "Longitude", "Latitude", "Ml_Id","Mcw_Master_Id"};
	public static String dinamalarRssUrl = "http://www.dinamalar.com/rssfeed.asp";
	
	public static String moviesSessionUrl = "http://prod.api.example/movies/getSession.php?format=json&api_key=YOUR_API_KEY";
	
	public static String ndtvUrl = "http://m.ndtv.com";
	public static String ibnLiveUrl = "http://m.ibnlive.com";
	public static String timesOfIndiaUrl = "http://m.timesofindia.com";
	public static String oneIndiaUrl = "http://news.oneindia.mobi";
	public static String theHinduUrl = "http://m.thehindu.com";
	
	public static String sectionId1 = "7001";
	public static String sectionId2 = "7005";
	public static String sectionId3 = "7005";
	public static String sectionId4 = "7005";
	public static String sectionId5 = "6984";
	public static String sectionId6 = "7017";
	public static String sectionId7 = "6984";
	public static String sectionId8 = "7010";
	public static String sectionId9 = "6978";
	public static String sectionId10 = "7801";
	public static String sectionId11 = "7801";
	public static String sectionId12 = "7005";
	
	
	@SuppressWarnings("unchecked")
	@SuppressLint("NewApi")
	public static void executeTask(AsyncTask asyncTask, Object... params) {
		// From Honeycomb on, plain execute runs tasks one at a time on a shared serial executor,
		// so the thread pool is used to let tasks run in parallel; older versions call execute
		// directly.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
		} else {
			asyncTask.execute(params);
		}
	}
			
	@SuppressLint("NewApi")
	@SuppressWarnings("unchecked")
	public static void executeTask(AsyncTask asyncTask) {
		// The cast passes null as the whole varargs array rather than as one null element.
		executeTask(asyncTask, (Object[]) null);
	}
	
	/**
	 * @description : log message
	 * @param msg:
	 *            for logging
	 * */
	public static void logDebug(String msg) {
		Logger.d("mcw", msg);
	}
	
	/**
	 * Checks if network is accessible
	 */
	public static boolean isNetworkAvailable(Context context) {
		// A null context or a finishing activity returns true without querying connectivity, so
		// callers go ahead as if online.
		if (context == null
				|| (context instanceof Activity && ((Activity) context).isFinishing())) {
			return true;
		}
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager != null) {
			// Only the mobile and Wi-Fi networks are checked, each null-checked before isConnected.
			if ((connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnected())|| (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected())) {
				return true;
			}
		}
		// Reached when the connectivity service is unavailable or neither network is connected.
		return false;
	}
	
	public static String[] getSavedLocation(SharedPreferences prefs) {
		String[] latlong = new String[2];
		// Keys that are not found fall back to the values in Global; index 0 holds latitude and
		// index 1 longitude.
		latlong[0] = prefs.getString("lat", Global.latitude);
		latlong[1] = prefs.getString("long", Global.longitude);
		return latlong;
	}
	
	/**
	 * The extension checks here and in the two methods below are case-sensitive and look only at
	 * the end of the string, so ".JPG" or an extension followed by a query string returns false.
	 */
	public static boolean isVideoFile(String url){
		return (url.endsWith(".mp4") || url.endsWith(".mpg") || url.endsWith(".mpeg") || url.endsWith(".3gp"));
	}
	
	public static boolean isDocumentFile(String url){
		return (url.endsWith(".pdf") || url.endsWith(".doc") || url.endsWith(".xls") || url.endsWith(".pdfx") || url.endsWith(".docx"));
	}
	
	public static boolean isImageFile(String url){
		return (url.endsWith(".png") || url.endsWith(".jpg") || url.endsWith(".jpeg") || url.endsWith(".gif"));
	}
	
	public static String toFullUrl(String url) {
		String fullUrl="";
		if(url.startsWith("www")){
			fullUrl = "http://"+url;
		}else if(!url.startsWith("http://") && !url.startsWith("https://")){
			fullUrl = "http://www."+url;
		} else
			fullUrl = url;
		return fullUrl;
	}

}
