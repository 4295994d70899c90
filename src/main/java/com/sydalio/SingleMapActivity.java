/*
 * Shows a map with two markers: the device's current position, read from global coordinates, and a
 * destination passed in through intent extras. onCreate parses both positions and asks the map
 * fragment for its map. MapReadyCallback then stores the map and calls setupMap, which adds the
 * markers and registers this activity as the marker and info-window listener.
 */
package com.sydalio;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ixrelor.nonui.Global;
import com.ixrelor.utility.AppUtils;
import com.brimefen.R;

public class SingleMapActivity extends AppCompatActivity implements GoogleMap.OnInfoWindowClickListener, GoogleMap.OnMarkerClickListener {
    LatLng currentLocation;
    private String latText = "";
    private String lngText = "";
    private String addressText = "";
    private String titleText = "";
    private String extraText = "";

    /**
     * Requests the map only while none is stored, so once MapReadyCallback has set map, later
     * calls from onResume do nothing.
     */
    private void ensureMap() {
        if (map == null) {
            ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapView)).getMapAsync(new MapReadyCallback(this));
        }
    }

    /**
     * Needs currentLocation and destination already built by onCreate, since both markers are
     * placed from them.
     */
    final void setupMap() {
        map.getUiSettings().setZoomControlsEnabled(true);
        map.addMarker(new MarkerOptions().position(currentLocation).title("You").snippet("Current location")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.current_circle)));
        map.addMarker(new MarkerOptions().position(destination).title(titleText).snippet(addressText).flat(true)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.other_circle)));
        map.setInfoWindowAdapter(new MapInfoWindowAdapter(this));
        map.setOnMarkerClickListener(this);
        map.setOnInfoWindowClickListener(this);
        View view = getSupportFragmentManager().findFragmentById(R.id.mapView).getView();
        // The layout listener is attached only while the fragment view's tree observer is still
        // usable.
        if (view.getViewTreeObserver().isAlive()) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(new MapLayoutListener(this, view));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.public_transit_single_mapview);

        Bundle b = getIntent().getExtras();

        // The address becomes the destination marker's snippet, and the name read below becomes
        // its title.
        latText = b.getString("Lat");
        lngText = b.getString("Lon");
        addressText = b.getString("Add");

        try {
            titleText = b.getString("Name");
        } catch (Exception e) {
            e.printStackTrace();
        }

        ((Button) findViewById(R.id.btn_back)).setOnClickListener(new BackButtonListener(this));


        // Both parses throw if either extra is missing or not a number, so the "Lat" and "Lon"
        // extras must be present and numeric before this screen opens.
        destination = new LatLng(Double.parseDouble(latText), Double.parseDouble(lngText));
        // Global holds the current position as strings, so those strings must also be numeric or
        // this parse throws.
        currentLocation = new LatLng(Double.parseDouble(Global.latitude), Double.parseDouble(Global.longitude));

        ensureMap();
    }

    LatLng destination;

    @Override
    public void onInfoWindowClick(Marker marker) {
        // Shows the tapped marker's title and snippet together in a short toast.
        Toast.makeText(getBaseContext(), marker.getTitle() + " " + marker.getSnippet(), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ensureMap();
    }

    GoogleMap map;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Sets result code 777 for the calling screen before the key is passed on to the
            // default handling.
            setResult(777);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        AppUtils.logDebug("clicked on marker :" + marker);
        // Returning false lets the map run its default marker behaviour, such as showing the info
        // window.
        return false;
    }

}
