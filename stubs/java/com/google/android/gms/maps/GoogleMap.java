// Stands in for play-services-maps' GoogleMap (com.google.android.gms:play-services-maps 18.0.2),
// whose renderer needs Google Play services, which Robolectric has not: the served
// SupportMapFragment and MapView never call getMapAsync back. This one keeps the map's state in
// memory (markers, polylines, camera, zoom bounds, settings, listeners) and draws nothing. The
// served jar's data classes (LatLng, LatLngBounds, CameraPosition, MarkerOptions, PolylineOptions)
// are used as they are; these sources come ahead of the jar on the class path.
package com.google.android.gms.maps;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoogleMap {
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    /**
     * Fixed zoom bounds. The real map's getMaxZoomLevel varies with the camera's location and the
     * map type; these never change except through the zoom preferences.
     */
    private static final float MIN_ZOOM = 2f, MAX_ZOOM = 21f;

    private final View view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0, 0);
    private float minZoom = MIN_ZOOM, maxZoom = MAX_ZOOM;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private InfoWindowAdapter infoWindowAdapter;
    private OnMarkerClickListener onMarkerClick;
    private OnMapClickListener onMapClick;
    private OnCameraMoveListener onCameraMove;
    private OnCameraIdleListener onCameraIdle;

    /** The map drawn into [view] (the fragment's or MapView's own view). */
    GoogleMap(View view) {
        this.view = view;
    }

    public final Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    public final Polyline addPolyline(PolylineOptions options) {
        Polyline line = new Polyline(this, options);
        polylines.add(line);
        return line;
    }

    public final void clear() {
        for (Marker m : new ArrayList<>(markers)) m.remove();
        polylines.clear();
    }

    public final void moveCamera(CameraUpdate update) {
        setCamera(update.apply(camera));
    }

    public final void animateCamera(CameraUpdate update) {
        animateCamera(update, null);
    }

    /**
     * Jumps to the target at once and posts onFinish, so getCameraPosition already returns the
     * target. The real map animates and calls onFinish when the animation ends, or onCancel if
     * interrupted; onCancel is never called here.
     */
    public final void animateCamera(CameraUpdate update, CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) main.post(callback::onFinish);
    }

    /**
     * durationMs is ignored.
     */
    public final void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        animateCamera(update, callback);
    }

    public final CameraPosition getCameraPosition() {
        return camera;
    }

    public void setMinZoomPreference(float zoom) {
        minZoom = Math.max(MIN_ZOOM, Math.min(zoom, MAX_ZOOM));
        if (maxZoom < minZoom) maxZoom = minZoom;
        setCamera(camera);
    }

    public void setMaxZoomPreference(float zoom) {
        maxZoom = Math.max(MIN_ZOOM, Math.min(zoom, MAX_ZOOM));
        if (minZoom > maxZoom) minZoom = maxZoom;
        setCamera(camera);
    }

    public void resetMinMaxZoomPreference() {
        minZoom = MIN_ZOOM;
        maxZoom = MAX_ZOOM;
    }

    public final float getMinZoomLevel() {
        return minZoom;
    }

    public final float getMaxZoomLevel() {
        return maxZoom;
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    /** Like the real map, the my-location layer needs a location permission. */
    public final void setMyLocationEnabled(boolean enabled) {
        if (enabled
                && view.getContext().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && view.getContext().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
        myLocationEnabled = enabled;
    }

    public final boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public final void setMapType(int type) {
        mapType = type;
    }

    public final int getMapType() {
        return mapType;
    }

    /**
     * Does nothing here. The real map uses the padding to shift its centre and controls inward.
     */
    public final void setPadding(int left, int top, int right, int bottom) {
    }

    public final void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClick = listener;
    }

    public final void setOnMapClickListener(OnMapClickListener listener) {
        onMapClick = listener;
    }

    public final void setOnCameraMoveListener(OnCameraMoveListener listener) {
        onCameraMove = listener;
    }

    public final void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdle = listener;
    }

    /** A picture of the map's view (blank, as nothing is drawn), handed back on the main thread. */
    public final void snapshot(SnapshotReadyCallback callback) {
        int w = view.getWidth() > 0 ? view.getWidth() : 256, h = view.getHeight() > 0 ? view.getHeight() : 256;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(0xE8, 0xEA, 0xE6));
        main.post(() -> callback.onSnapshotReady(bitmap));
    }

    // ---- stand-in only: what the renderer would show, and the user's taps on it

    /** The markers on the map, in the order they were added. */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    /** The lines on the map, in the order they were added. */
    public List<Polyline> getPolylines() {
        return Collections.unmodifiableList(new ArrayList<>(polylines));
    }

    /**
     * A tap on [marker]: the click listener decides; when there is none or it returns false, the
     * map shows the marker's info window and centres on it, as the real map does.
     */
    public void performMarkerClick(Marker marker) {
        if (onMarkerClick != null && onMarkerClick.onMarkerClick(marker)) return;
        marker.showInfoWindow();
        moveCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
    }

    /** A tap on the map at [point]. */
    public void performMapClick(LatLng point) {
        if (onMapClick != null) onMapClick.onMapClick(point);
    }

    // ---- for Marker and Polyline

    public InfoWindowAdapter infoWindowAdapter() {
        return infoWindowAdapter;
    }

    public void removeMarker(Marker marker) {
        markers.remove(marker);
    }

    public void removePolyline(Polyline line) {
        polylines.remove(line);
    }

    private void setCamera(CameraPosition next) {
        float zoom = Math.max(minZoom, Math.min(next.zoom, maxZoom));
        camera = new CameraPosition(next.target, zoom, next.tilt, next.bearing);
        // The real map reports moves while the camera changes and idle once it rests.
        main.post(() -> {
            if (onCameraMove != null) onCameraMove.onCameraMove();
            if (onCameraIdle != null) onCameraIdle.onCameraIdle();
        });
    }
}
