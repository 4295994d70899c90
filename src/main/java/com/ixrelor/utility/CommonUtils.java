/*
 * Location and distance helpers, plus storage for a selected city. Every distance method uses the
 * same spherical law of cosines. It converts degrees to radians and takes acos of sin·sin +
 * cos·cos·cos(Δlon), which gives the central angle. It turns that angle back into degrees and
 * multiplies by 60, then 1.1515, then 1.609344 to get kilometres. distanceToSelectedCity takes its
 * origin from Global, and the range checks scale the distance before comparing it with a limit.
 * The selected city's coordinates and an is-set flag live in the "city_prefs" preferences file, so
 * the save and get methods here must keep the same keys.
 */
package com.ixrelor.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.Venue;
import com.brimefen.MainApp;

import java.util.List;

public class CommonUtils extends MainApp {

    /**
     * Set on the first getInstance call and returned unchanged after that.
     */
    private static CommonUtils instance;

    private CommonUtils() {
        //no instance
    }

    /**
     * Degrees to radians, for example 180 becomes π, because Math.sin, Math.cos and Math.acos work
     * in radians.
     */
    public static double toRadians(double p) {
        return p * Math.PI / 180;
    }

    /**
     * Radians back to degrees, so the acos result becomes an arc in degrees before it is scaled to
     * distance.
     */
    public static double toDegrees(double p) {
        return p * 180 / Math.PI;
    }

    /**
     * Lazily creates and returns the single shared instance.
     * Not synchronized, so two threads racing on the first call could each build an instance.
     */
    public static CommonUtils getInstance() {
        if (instance == null) {
            instance = new CommonUtils();
        }
        return instance;
    }

    /**
     * Reads the system LOCATION_MODE setting, where any mode other than off counts as on. If the
     * setting is missing, it logs the exception and reports off.
     */
    private boolean isLocationModeOn(Context context) {
        try {
            int locationMode = 0;
            locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
            return locationMode != Settings.Secure.LOCATION_MODE_OFF;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Measures from the device's live fix in Global.currentLatitude/currentLongitude. A fix of
     * exactly (0, 0) is treated as no fix, and the stored string coordinates in
     * Global.latitude/longitude are used instead.
     */
    public double distanceToSelectedCity(double oldLa, double oldLo) {
       double distance = 0;
        if(Global.currentLatitude == 0 && Global.currentLongitude == 0){
            System.out.println("nsmnsamsnamsnam 4if : " + Global.currentLatitude + " ; " + Global.currentLongitude);
            // The fallback coordinates are strings, so Double.parseDouble throws
            // NumberFormatException if they are empty or not numeric.
            double delta = Double.parseDouble(Global.longitude) - oldLo;

            double a = Math.sin(toRadians(Double.parseDouble(Global.latitude))) * Math.sin(toRadians(oldLa));
            double b = Math.cos(toRadians(Double.parseDouble(Global.latitude))) * Math.cos(toRadians(oldLa));
            double c = Math.cos(toRadians(delta));
            // For two identical points a + b·c is 1 and acos gives 0, so the distance is 0.
            distance = toDegrees(Math.acos(a + (b * c)));
            // One degree of arc is 60 nautical miles, 1.1515 converts those to statute miles, and
            // 1.609344 converts miles to km, about 111.19 km per degree.
            double miles = distance * 60 * 1.1515;
            distance = miles * 1.609344;
        }else{
            System.out.println("nsmnsamsnamsnam 4else : " + Global.currentLatitude + " ; " + Global.currentLongitude);
            double delta = Global.currentLongitude - oldLo;
            double a = Math.sin(toRadians(Global.currentLatitude)) * Math.sin(toRadians(oldLa));
            double b = Math.cos(toRadians(Global.currentLatitude)) * Math.cos(toRadians(oldLa));
            double c = Math.cos(toRadians(delta));
            distance = toDegrees(Math.acos(a + (b * c)));
            double miles = distance * 60 * 1.1515;
            distance = miles * 1.609344;
        }
        return distance;
    }

    // Great-circle distance (spherical law of cosines), in kilometres
    public double distanceKm(Context context, double oldlat, double oldlon, double newlat, double newlon) {
        double delta = newlon - oldlon;
        double a = Math.sin(toRadians(newlat)) * Math.sin(toRadians(oldlat));
        double b = Math.cos(toRadians(newlat)) * Math.cos(toRadians(oldlat));
        double c = Math.cos(toRadians(delta));
        double distance = toDegrees(Math.acos(a + (b * c)));
        // Same per-degree factor as distanceToSelectedCity, for example 2° of arc gives about
        // 222.4 km.
        distance = (60 * distance * 1.1515) * 1.609344;
        return distance;
    }
    /**
     * Returns true when the scaled distance exceeds 80, which means the kilometre distance is
     * above about 133.3.
     */
    public boolean isOutOfRange(double oldlat, double oldlon, double newlat, double newlon) {
        double delta = oldlon - newlon;
        double a = Math.sin(toRadians(oldlat)) * Math.sin(toRadians(newlat));
        double b = Math.cos(toRadians(oldlat)) * Math.cos(toRadians(newlat));
        double c = Math.cos(toRadians(delta));
        double distance = toDegrees(Math.acos(a + (b * c)));
        distance = (60 * distance * 1.1515) * 1.609344;
        // Example: 150 km becomes 90, so the result is out of range, while 100 km becomes 60,
        // which is in range.
        distance = distance * 0.6;
        boolean out_of_range = false;

        // The negated test also reports true for a NaN distance, because NaN <= 80 is false.
        if (!(distance <= 80)) {
            out_of_range = true;
        }
        return out_of_range;
    }

    /**
     * Same scaled-distance test as isOutOfRange, except that a null location is always reported as
     * far away. The location's coordinates are never read; only its null check matters.
     */
    public boolean isFarFromLocation(double oldlat, double oldlon, double newlat, double newlon, Location current_location) {
        double delta = oldlon - newlon;
        double a = Math.sin(toRadians(oldlat)) * Math.sin(toRadians(newlat));
        double b = Math.cos(toRadians(oldlat)) * Math.cos(toRadians(newlat));
        double c = Math.cos(toRadians(delta));
        double distance = toDegrees(Math.acos(a + (b * c)));
        distance = (60 * distance * 1.1515) * 1.609344;
        distance = distance * 0.6;
        boolean out_of_range = false;


        if (current_location == null) {
            out_of_range = true;
        } else if (!(distance <= 80)) {
            out_of_range = true;
        }
        return out_of_range;
    }


    /**
     * Cuts the venue's distance string to two digits after the first '.', for example "3.14159"
     * becomes "3.14 km". If there is no '.', or fewer than two digits follow it, the raw string is
     * returned without a unit.
     */
    public String getDistanceText(List<Venue> nearByVenuesList, int position) {
        String distanceString = "";
        try {
            if (nearByVenuesList.get(position).getDistance().indexOf(".") < 0) return nearByVenuesList.get(position).getDistance();
            // The end index is the dot plus 3, so "12.5" throws StringIndexOutOfBoundsException
            // and the catch returns the raw text.
            String distance = nearByVenuesList.get(position).getDistance().substring(0, nearByVenuesList.get(position).getDistance().indexOf(".") + 3);
            distanceString = distance + " km";
        } catch (Exception e) {
            Log.e("city guide","inside getDistance",e);
           // This calls get(position) again, so an out-of-range position throws here as well and
           // the exception leaves the method.
           distanceString = nearByVenuesList.get(position).getDistance();
        }
        return distanceString;
    }

    /**
     * Reports location as available if the network provider is on. On KitKat and later the system
     * location mode is used in place of the GPS provider flag. A provider query that throws leaves
     * its flag false.
     */
    public boolean isLocationServiceOn(Context context) {
        boolean isGPSProviderEnabled = false;
        boolean isNetworkProviderEnabled = false;

        LocationManager locationManager = null;
        if(locationManager == null) {
            locationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
        }

        try {

            isGPSProviderEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        } catch (Exception e) {
        }

        try {

            isNetworkProviderEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        } catch (Exception e) {
            e.printStackTrace();
        }

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            return this.isLocationModeOn(context) || isNetworkProviderEnabled;
        }else {
            return isGPSProviderEnabled || isNetworkProviderEnabled;
        }
    }

    public void saveSelectedLat(Context mContext, String str) {
        SharedPreferences mSharedPreferences;
        mSharedPreferences = mContext.getSharedPreferences("city_prefs", Context.MODE_PRIVATE);
        // commit() writes synchronously. The latitude is stored as the given string without
        // parsing.
        mSharedPreferences.edit().putString("selected_city_lat", str).commit();
    }

    public void saveSelectedLon(Context mContext, String str) {
        SharedPreferences mSharedPreferences;
        mSharedPreferences = mContext.getSharedPreferences("city_prefs", Context.MODE_PRIVATE);
        mSharedPreferences.edit().putString("selected_city_lon", str).commit();
    }

    public String getSelectedLat(Context mContext) {
        SharedPreferences mSharedPreferences;
        mSharedPreferences = mContext.getSharedPreferences("city_prefs", Context.MODE_PRIVATE);
        // If nothing has been saved yet, returns a fixed default latitude string, so the caller
        // always gets a parseable value.
        return mSharedPreferences.getString("selected_city_lat", "28.633201");
    }

    public String getSelectedLon(Context mContext) {
        SharedPreferences mSharedPreferences;
        mSharedPreferences = mContext.getSharedPreferences("city_prefs", Context.MODE_PRIVATE);
        // Default longitude string that pairs with the latitude default in getSelectedLat.
        return mSharedPreferences.getString("selected_city_lon", "77.218703");
    }

    public void saveIsSet(Context mContext, boolean isSet) {
        SharedPreferences mSharedPreferences = mContext.getSharedPreferences("city_prefs", Context.MODE_PRIVATE);
        // Written separately from the coordinates, so callers must set both for isCitySet to match
        // the stored city.
        mSharedPreferences.edit().putBoolean("is_set", isSet).commit();
    }

    public boolean isCitySet(Context mContext) {
        SharedPreferences mSharedPreferences = mContext.getSharedPreferences("city_prefs", Context.MODE_PRIVATE);
        // False until saveIsSet(true) has been called at least once.
        return mSharedPreferences.getBoolean("is_set", false);
    }
}
