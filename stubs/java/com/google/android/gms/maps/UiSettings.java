// Stand-in for Google Play services maps (not served): the map's settings, which change nothing
// here; draws nothing.
package com.google.android.gms.maps;

public class UiSettings {
    public void setZoomControlsEnabled(boolean enabled) {
    }
}
