/*
 * Sets up state shared by the whole app. On creation it sizes and initialises the shared Universal
 * Image Loader, builds the static display-option presets that screens read, seeds the location
 * globals and connects a Google Play services location client. updateLocation copies a device fix
 * into the static Global fields. When useCachedCity is set, it merges that fix with the city saved
 * in the "MCW" preferences and picks either the device position or the city centre as the working
 * coordinates. The other instance fields are plain settings reached through getters and setters.
 */
package com.brimefen;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.location.Location;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationServices;
import com.ixrelor.nonui.Global;
import com.ixrelor.utility.AppUtils;
import com.ixrelor.utility.CommonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class MainApp extends MyConstant{

    public static ArrayList items = new ArrayList();
    /**
     * Filled once in onCreate, so every preset is null until the application has been created.
     * Whether a preset caches in memory follows the memoryCacheEnabled value chosen there.
     */
    public static DisplayImageOptions gridOptions, displayOptions,displayOptionsPow2, listOptions, thumbOptions, bannerOptions, detailOptions, options;
	private static int launchCount = 0;
	private static int sessionCount = 0;
    String label, address;
    private String cityId, region;
    private int radius, sortOrder;
    private boolean fromCache;
    private boolean refreshing = false;
    /**
     * When false, updateLocation still copies a fix into the current and last coordinates, but it
     * skips the preferences merge and only logs a debug line.
     */
    public static boolean useCachedCity = true;

    boolean useLocation = false;
    boolean locationReady = false;
    boolean hasLocation = false;

    HashMap cache = new HashMap();

    public void setSortOrder(int sortOrder){
        this.sortOrder = sortOrder;
    }

    public void setLabel(String label){
        this.label = label;
    }

    public void setRefreshing(boolean refresh){
        refreshing = refresh;
    }

    public String getLabel(){
        return label;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setCityId(String cityId){
        this.cityId = cityId;
    }

    public void setFromCache(boolean isFromCache) {
        fromCache = isFromCache;
    }

    public int getSortOrder(){
        return sortOrder;
    }

    public void setRegion(String r) {
        region = r;
    }

    public void setUseLocation(boolean useLocation) {
        this.useLocation = useLocation;
    }

    public int getRadius() {
        return radius;
    }

    public void setAddress(String adr) {
        address = adr;
    }

    public void setLocationReady(boolean ready) {
        locationReady = ready;
    }

    public String getCityId() {
        return cityId;
    }

    public void setHasLocation(boolean has) {
        hasLocation = has;
    }

    public String getAddress() {
        return address;
    }

    public boolean isLocationReady(){
        return locationReady;
    }

    /**
     * Built and connected by connectLocationClient from onCreate. It stays null before that, which
     * stopLocationUpdates checks for.
     */
    GoogleApiClient apiClient;
    GoogleApiClient.ConnectionCallbacks connectionCallbacks;
    GoogleApiClient.OnConnectionFailedListener connectionFailedListener;

    public void updateLocation(Location actualLocation) {

        if(actualLocation != null) {
            System.out.println("bdnsbdnndbnda : "+actualLocation.getLatitude()+" ; "+actualLocation.getLongitude());
        }

        // Last-known coordinates are only overwritten by a real fix, so a null call keeps the
        // previous values.
        if(actualLocation != null) {
            Global.currentLatitude = actualLocation.getLatitude();
            Global.currentLongitude = actualLocation.getLongitude();
            Global.lastLatitude = actualLocation.getLatitude();
            Global.lastLongitude = actualLocation.getLongitude();
        }

        if (useCachedCity) {
            // Use the shared preferences to get the selected city's lat/lon and name.
            try {
                SharedPreferences prefs = getSharedPreferences("MCW", MODE_PRIVATE);
                // These defaults apply when no city has been saved. The saved values are strings
                // parsed just below, so a non-numeric value throws NumberFormatException, which
                // the catch swallows, leaving the Global fields partly updated.
                Global.latitude = prefs.getString("city_lat", "28.641576");
                Global.longitude = prefs.getString("city_lon", "77.22456");
                Global.cityName = prefs.getString("city_name", "NewDelhi");
                Global.cityId = prefs.getString("city_id", "49");
                Global.lastSearch = prefs.getString("selected_address", Global.cityName);

                double cityLat = Double.parseDouble(Global.latitude);
                double cityLon = Double.parseDouble(Global.longitude);

                if (actualLocation != null) {
                    Global.currentLatitude = actualLocation.getLatitude();
                    Global.currentLongitude = actualLocation.getLongitude();
                    // A fix of exactly 0,0 is treated as no position and replaced by the city
                    // centre. For example, a fix of 0.0/0.0 with a saved city of 12.5/77.1 gives
                    // current coordinates 12.5/77.1.
                    if(Global.currentLongitude == 0 && Global.currentLatitude == 0){
                        Global.currentLatitude = cityLat;
                        Global.currentLongitude = cityLon;
                    }
                } else {
                    // Without a fix the city centre becomes the current position, so the distance
                    // check below compares the city with itself.
                    Global.currentLatitude = Double.parseDouble(Global.latitude);
                    Global.currentLongitude = Double.parseDouble(Global.longitude);
                }

                // Check to see if current location is out of city
                if (CommonUtils.getInstance().isFarFromLocation(Global.currentLatitude, Global.currentLongitude, cityLat, cityLon, actualLocation)) {
                    // Out of city
                    Global.latitude = cityLat + "";
                    Global.longitude = cityLon + "";
                    // firstName and lastName hold coordinate strings here: the city centre when
                    // the position is out of range, the device position otherwise.
                    Global.firstName = cityLat + "";
                    Global.lastName = cityLon + "";
                    System.out.println("mmmmuser locationsss out.in : "+"Out Of The City");

                } else
                {
                    // Inside the city the device coordinates go to firstName and lastName, while
                    // Global.latitude and longitude keep the saved city values.
                    Global.firstName = Global.currentLatitude + "";
                    Global.lastName = Global.currentLongitude + "";
                    System.out.println("mmmmuser locationsss out.in : "+"Inside City");
                }
                System.out.println("jsdmadamndanda : "+Global.latitude+" ; "+Global.longitude);
                System.out.println("jsdmadamndanda actualLocation: "+actualLocation.getLatitude()+" ; "+actualLocation.getLongitude());

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            AppUtils.logDebug("cant update this time");
        }
    }

	final LocationListener locationListener = new LocationUpdateListener(this);

	@Override
	public void onConfigurationChanged(Configuration config){
		AppUtils.logDebug("onConfigurationChanged:" + config);
		super.onConfigurationChanged(config);
	}
	
	@Override
	public void onCreate() {
        super.onCreate();

        a.a.a.a.f.a(this, new com.b.a.a_2());
			
		// Fallback memory-cache budget of 2 MiB, replaced below by a value from the per-app heap
		// class on API 5 and newer.
		int cacheSize = 2*1024*1024;
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ECLAIR) {
        	final ActivityManager activityManager = (ActivityManager) getSystemService(
            		Context.ACTIVITY_SERVICE);
        	// One eighth of the heap class, divided as integers before scaling to bytes. A memory
        	// class of 64 gives 64/8 = 8, so 8 MiB; a class of 20 gives 2 MiB.
        	cacheSize = activityManager.getMemoryClass() / 8 * 1024 * 1024;
        }

		// Create global configuration and initialize the image loader with it
		
		File cacheDir = StorageUtils.getCacheDirectory(getApplicationContext());
		// With false, the directory is chosen without preferring external storage. It becomes the
		// reserve directory of the unlimited disk cache.
		File ucacheDir = StorageUtils.getCacheDirectory(getApplicationContext(), false);
		// Display options cache in memory only where the memory cache is configured
		boolean memoryCacheEnabled;
		
		// Above API 10, an LRU memory cache sized by cacheSize is installed and the presets cache
		// in memory. On older devices no memory cache is configured and the presets skip memory
		// caching. Both branches cap decoding at 480x800 and use three FIFO threads and MD5-named
		// disk files.
		if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD_MR1) {
			ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
				.memoryCacheExtraOptions(480, 800)
				.diskCacheExtraOptions(480, 800, null)
				.threadPoolSize(3)
				.threadPriority(4)			
				.tasksProcessingOrder(QueueProcessingType.FIFO)
				.denyCacheImageMultipleSizesInMemory()
				.memoryCache(new LruMemoryCache(cacheSize))
				.memoryCacheSize(cacheSize)
				.memoryCacheSizePercentage(13)
				.diskCache(new UnlimitedDiskCache(cacheDir, ucacheDir, new Md5FileNameGenerator()))
				.imageDownloader(new BaseImageDownloader(getApplicationContext()))
				.imageDecoder(new BaseImageDecoder(false))
				.defaultDisplayImageOptions(DisplayImageOptions.createSimple())
				.writeDebugLogs()
				.build();
			// ImageLoader is a singleton, so this one init configures image loading for every
			// screen and must run before any display call.
			ImageLoader.getInstance().init(config);
			memoryCacheEnabled = true;
		}
		else {
			ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
				.memoryCacheExtraOptions(480, 800) 
				.diskCacheExtraOptions(480, 800, null)
				.threadPoolSize(3) 
				.threadPriority(4)
				.tasksProcessingOrder(QueueProcessingType.FIFO)
				.diskCache(new UnlimitedDiskCache(cacheDir, ucacheDir, new Md5FileNameGenerator()))
				.imageDownloader(new BaseImageDownloader(getApplicationContext()))
				.imageDecoder(new BaseImageDecoder(false))
				.defaultDisplayImageOptions(DisplayImageOptions.createSimple())
				.writeDebugLogs()
				.build();
			ImageLoader.getInstance().init(config);
			memoryCacheEnabled = false;
		}

		
		// Create commonly used display options
		listOptions = new DisplayImageOptions.Builder()
			.resetViewBeforeLoading(false)
			.cacheInMemory(memoryCacheEnabled)
			.cacheOnDisk(true)
			.considerExifParams(false)
			.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.displayer(new SimpleBitmapDisplayer())
			.build();
		// Every preset decodes to RGB_565, which uses two bytes per pixel instead of four. The
		// POWER_OF_2 presets (list, displayOptionsPow2, banner, detail) subsample more coarsely
		// than the IN_SAMPLE_INT ones (thumb, grid, display).
		thumbOptions = new DisplayImageOptions.Builder()
		.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.cacheInMemory(memoryCacheEnabled)
		.cacheOnDisk(true)
		.displayer(new SimpleBitmapDisplayer())
		.build();
		gridOptions = new DisplayImageOptions.Builder()
		.cacheOnDisk(true)
		.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.cacheInMemory(memoryCacheEnabled)
		.cacheOnDisk(true)
		.displayer(new SimpleBitmapDisplayer())
		.build();
		displayOptions = new DisplayImageOptions.Builder()
		.cacheOnDisk(true)
		.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.cacheInMemory(memoryCacheEnabled)
		.cacheOnDisk(true)
		
		.displayer(new SimpleBitmapDisplayer())
		.build();
		displayOptionsPow2 = new DisplayImageOptions.Builder()
		.cacheOnDisk(true)
		.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.cacheInMemory(memoryCacheEnabled)
		.cacheOnDisk(true)
		
		.displayer(new SimpleBitmapDisplayer())
		.build();
		// The banner preset sets no cache flags, so it keeps the builder defaults rather than
		// following memoryCacheEnabled.
		bannerOptions = new DisplayImageOptions.Builder()			
			.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.displayer(new SimpleBitmapDisplayer())
			.build();
		detailOptions = new DisplayImageOptions.Builder()			
		.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.cacheInMemory(memoryCacheEnabled)
		.cacheOnDisk(true)
		.displayer(new SimpleBitmapDisplayer())
		.build();
	
		// With location services off, the saved city is loaded at once through
		// updateLocation(null), so the Global coordinates are usable even if no fix arrives. The
		// client is connected either way.
		if(!CommonUtils.getInstance().isLocationServiceOn(this))
		{
			updateLocation(null);
		}

		connectLocationClient();
	}
	
	@Override
	public void onTerminate(){		
		AppUtils.logDebug("onTerminate");		
		stopLocationUpdates();
		super.onTerminate();
	}
	
	private void stopLocationUpdates(){
        // Does nothing if the client was never built or is not connected, so a second call is
        // harmless.
        if(apiClient != null && apiClient.isConnected()){
			LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, locationListener);
			apiClient.disconnect();
        }
	}

	@Override
	public void onLowMemory() {
		AppUtils.logDebug("onLowMemory");
		// Asks for a garbage collection, which the VM may ignore.
		Runtime.getRuntime().gc();
		super.onLowMemory();
	}

	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		AppUtils.logDebug("onTrimMemory:" + level);
	}

	private void connectLocationClient(){
		connectionCallbacks = new LocationConnectionCallbacks(this);
		connectionFailedListener = new LocationConnectionFailedListener(this);
		// connect() returns at once; the connection result arrives later through the two callback
		// objects built above, each given this application.
		apiClient = new GoogleApiClient.Builder(this)
				.addApi(LocationServices.API)
				.addConnectionCallbacks(connectionCallbacks)
				.addOnConnectionFailedListener(connectionFailedListener)
				.build();
		apiClient.connect();
	}
}
