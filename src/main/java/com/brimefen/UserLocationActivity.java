/*
 * Finds the device's position and, when a Geocoder is present, starts AddressLookupTask to turn it
 * into an address. On each resume it clears the old listener, sets addressField to "Unknown", and
 * takes the last known GPS fix and, unless only the fine provider is chosen, the network fix. It
 * also registers for updates on each enabled provider it queries. When both fixes exist,
 * selectBetterLocation picks one. useFine and useBoth survive recreation through the saved state,
 * onStart offers a dialog when GPS is off, and onStop removes the updates.
 */
package com.brimefen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

@SuppressWarnings("deprecation")
public class UserLocationActivity extends AppCompatActivity {
	
	private boolean useFine;
	private boolean useBoth;
	EditText addressField;
	Handler handler;
	
	private LocationManager locationManager;
	private boolean geocoderAvailable;
	
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.locate_address);
		getSupportActionBar().hide();
		
		if(savedInstanceState != null) {
			// These keys must match the ones written in onSaveInstanceState.
			useFine = savedInstanceState.getBoolean("use_fine");
			useBoth = savedInstanceState.getBoolean("use_both");
		} else {
			useFine = false;
			useBoth = false;
		}  
		
		addressField = (EditText)findViewById(R.id.address);
		
		findViewById(R.id.confirm).setOnClickListener(new ConfirmClickListener(this));
		
		// The SDK check is evaluated first, so Geocoder.isPresent is only called from Gingerbread
		// on; without a Geocoder, found locations are not turned into addresses.
		geocoderAvailable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD && Geocoder.isPresent();
		handler = new LocationMessageHandler(this);
		locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		requestLocation();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean("use_fine", useFine);
		outState.putBoolean("use_both", useBoth);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Display enable GPS dialog if GPS provider not enabled
		LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		boolean enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		if (!enabled) {
			new DialogOwner(this).show(getSupportFragmentManager(), "enableGpsDialog");
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Stops updates while the screen is hidden; onResume registers them again through
		// requestLocation.
		locationManager.removeUpdates(locationListener);
	}

	/**
	 * Selects GPS plus network, then asks for a location again.
	 */
	public void useCoarseFineProviders(View view) {
		useFine = false;
		useBoth = true;
		requestLocation();
	}
	
	public void useFineProvider(View view) {
		useFine = true;
		useBoth = false;
		requestLocation();
	}
	
	/**
	 * Field initialisers run before onCreate, so the listener already exists when requestLocation
	 * first registers it.
	 */
	private final LocationListener locationListener = new LocationUpdateListener(this);
	
	private Location getLocation(String provider, int messageId) {
		Location location = null;
		if (locationManager.isProviderEnabled(provider)) {
			// Registers for updates at least 10 s and 10 m apart; the last known fix is returned
			// now and may be null or old.
			locationManager.requestLocationUpdates(provider, 10000L, 10.0f, locationListener);
			location = locationManager.getLastKnownLocation(provider);
		} else {
			// A disabled provider shows the messageId text as a toast and yields null.
			Toast.makeText(this, messageId, Toast.LENGTH_LONG).show();
		}
		return location;
	}
	
	final void openLocationSettings() {
		Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		startActivity(intent);
	}
	
	final void onLocationFound(Location location) {
		if (geocoderAvailable) {
			reverseGeocode(location);
		}
	}
	
	private void reverseGeocode(Location location) {
		@SuppressWarnings("unchecked")
		AddressLookupTask addressLookupTask = new AddressLookupTask(this, this);
		addressLookupTask.execute(new Location[] { location });
	}
	
	private void requestLocation() {
		// Removing the listener first means each call starts without any earlier registration.
		locationManager.removeUpdates(locationListener);
		addressField.setText("Unknown");
		Location gpsLocation = getLocation(LocationManager.GPS_PROVIDER, R.string.not_support_gps);
		// With useFine set, the network provider is not queried at all.
		Location networkLocation = useFine ? null : getLocation(LocationManager.NETWORK_PROVIDER, R.string.not_support_network);
		
		// If neither provider has a last known fix, nothing is shown here; only the registered
		// updates can supply one later.
		if (gpsLocation != null && networkLocation != null) {
			onLocationFound(selectBetterLocation(gpsLocation, networkLocation));
		} else if (gpsLocation != null) {
			onLocationFound(gpsLocation);
		} else if (networkLocation != null) {
			onLocationFound(networkLocation);
		}
	}
	
	protected Location selectBetterLocation(Location location1, Location location2) {
        if (location2 == null) {
            return location1;
        }
 
        final long MILLISECONDS_PER_MINUTE = 1000 * 60;
        final long TWO_MINUTES = MILLISECONDS_PER_MINUTE * 2;
        final int ACCURACY_DELTA = 200; // 200 meters
        
		// A positive deltaTime means location1 is the newer fix.
		final long deltaTime = location1.getTime() - location2.getTime();
        // More than two minutes of difference decides the choice outright, e.g. deltaTime 150000
        // ms exceeds 120000 ms, so location1 wins whatever its accuracy.
        final boolean isMuchNewer = deltaTime > TWO_MINUTES;
        final boolean isMuchOlder = deltaTime < -TWO_MINUTES;
        final boolean isNewer = deltaTime > 0;
        
        if (isMuchNewer) {
            // The first is much newer
            return location1;
        } else if (isMuchOlder) {
            // The first is much older
            return location2;
        }
 
        // Accuracy is a radius in metres, so smaller is better and a positive delta means
        // location1 is less accurate. E.g. 50 m against 30 m gives 20, less accurate but within
        // 200, so location1 wins only if it is newer and from the same provider.
        final int accuracyDelta = (int) (location1.getAccuracy() - location2.getAccuracy());
        final boolean isLessAccurate = accuracyDelta > 0;
        final boolean isMoreAccurate = accuracyDelta < 0;
        final boolean isSignificantlyLessAccurate = accuracyDelta > ACCURACY_DELTA;
        final boolean isFromSameProvider = stringsEqual(location1.getProvider(), location2.getProvider());
        
        if (isMoreAccurate) {
            // The first is more accurate
            return location1;
        } else if (isNewer && !isLessAccurate) {
            // The first is more recent and at least as accurate
            return location1;
        } else if (isNewer && !isSignificantlyLessAccurate && isFromSameProvider) {
            // The first is more recent, not much less accurate and from the same provider
            return location1;
        }
        
        return location2;
    }
	
	/**
	 * Equality that allows null: two nulls count as equal, and null never equals a non-null
	 * string.
	 */
	private boolean stringsEqual(String str1, String str2) {
		return str1 == null ? str2 == null : str1.equals(str2);
	}
}
