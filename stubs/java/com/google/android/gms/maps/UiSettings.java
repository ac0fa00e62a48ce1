// Stands in for play-services-maps' UiSettings (see GoogleMap.java): the map's settings, kept.
package com.google.android.gms.maps;

/**
 * Setters only store flags here; in the Maps SDK they change the map's controls and gestures.
 */
public final class UiSettings {
    private boolean zoomControls, zoomGestures = true, rotateGestures = true, myLocationButton = true;

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControls;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGestures = enabled;
    }

    public boolean isZoomGesturesEnabled() {
        return zoomGestures;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGestures = enabled;
    }

    public boolean isRotateGesturesEnabled() {
        return rotateGestures;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButton = enabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButton;
    }
}
