// Stands in for play-services-maps' SupportMapFragment (see GoogleMap.java): a plain view whose
// map is handed to getMapAsync callbacks on the main thread once the view exists.
package com.google.android.gms.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private GoogleMap map;
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();

    public SupportMapFragment() {
    }

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        view.setBackgroundColor(Color.rgb(0xE8, 0xEA, 0xE6));
        map = new GoogleMap(view);
        handOver();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        map = null;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        waiting.add(callback);
        if (map != null) handOver();
    }

    /** Stand-in only: the map the callbacks got, or null while the fragment has no view. */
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
