// Stands in for play-services-maps' Marker (see ../GoogleMap.java): a marker's state on the
// stand-in map; its info window is the view the map's InfoWindowAdapter gives for it.
package com.google.android.gms.maps.model;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;

public final class Marker {
    private static int count;

    private final GoogleMap map;
    private final String id;
    private LatLng position;
    private String title, snippet;
    private BitmapDescriptor icon;
    private boolean visible;
    private Object tag;
    private View infoWindow;
    private boolean infoWindowShown;

    /** Made by GoogleMap.addMarker. */
    public Marker(GoogleMap map, MarkerOptions options) {
        this.map = map;
        this.id = "m" + count++;
        // Only these five options are copied; the real marker also takes anchor, alpha, rotation,
        // z-index, draggable and flat.
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
        this.icon = options.getIcon();
        this.visible = options.isVisible();
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void remove() {
        hideInfoWindow();
        map.removeMarker(this);
    }

    /** Shows the adapter's window (getInfoWindow, else getInfoContents), or the default one when there is a title. */
    public void showInfoWindow() {
        GoogleMap.InfoWindowAdapter adapter = map.infoWindowAdapter();
        View view = null;
        if (adapter != null) {
            view = adapter.getInfoWindow(this);
            if (view == null) view = adapter.getInfoContents(this);
        }
        infoWindow = view;
        infoWindowShown = view != null || title != null;
    }

    public void hideInfoWindow() {
        infoWindow = null;
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    /** Stand-in only: the icon the marker is drawn with. */
    public BitmapDescriptor getIcon() {
        return icon;
    }

    /** Stand-in only: the adapter's view shown as this marker's info window, or null. */
    public View getInfoWindow() {
        return infoWindow;
    }
}
