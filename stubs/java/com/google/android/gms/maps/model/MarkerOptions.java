// Stand-in for Google Play services maps (not served): the settings of a marker to add.
package com.google.android.gms.maps.model;

public class MarkerOptions {
    /**
     * These are public fields, where the Maps class keeps them private behind getters such as
     * getPosition() and isFlat().
     */
    public LatLng position;
    public String title;
    public String snippet;
    public BitmapDescriptor icon;
    public boolean flat;
    public boolean draggable;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions flat(boolean flat) {
        this.flat = flat;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }
}
