// Stands in for play-services-maps' MapView (see GoogleMap.java): a plain view whose map is
// handed to getMapAsync callbacks on the main thread once onCreate has run.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    private GoogleMap map;
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setBackgroundColor(Color.rgb(0xE8, 0xEA, 0xE6));
    }

    public void onCreate(Bundle savedInstanceState) {
        if (map == null) map = new GoogleMap(this);
        handOver();
    }

    /**
     * These lifecycle calls do nothing here, where the real MapView forwards them to its renderer.
     * onSaveInstanceState stores nothing, so onCreate restores no camera or other state from the
     * bundle.
     */
    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onLowMemory() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        waiting.add(callback);
        if (map != null) handOver();
    }

    /** Stand-in only: the map the callbacks got, or null before onCreate. */
    public GoogleMap getMap() {
        return map;
    }

    private void handOver() {
        GoogleMap ready = map;
        List<OnMapReadyCallback> callbacks = new ArrayList<>(waiting);
        waiting.clear();
        Handler main = new Handler(Looper.getMainLooper());
        for (OnMapReadyCallback c : callbacks) main.post(() -> c.onMapReady(ready));
    }
}
