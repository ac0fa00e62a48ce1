// Part of the LocationServices stand-in (see LocationServices.java): a FusedLocationProviderClient
// on the platform LocationManager. The last location is the newest fix any enabled provider holds;
// updates come from every enabled provider. Calls the app doesn't make fail with
// UnsupportedOperationException.
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

@SuppressLint("MissingPermission")
final class PlatformFusedLocationClient implements FusedLocationProviderClient {
    /** The platform listeners registered for each of the app's listeners or callbacks. */
    private static final Map<Object, android.location.LocationListener> registered = new HashMap<>();

    private final LocationManager manager;

    PlatformFusedLocationClient(Context context) {
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    private Location newest() {
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            Location l = manager.getLastKnownLocation(provider);
            if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
        }
        return best;
    }

    private Task<Void> listen(Object key, LocationRequest request, Executor executor, android.location.LocationListener listener) {
        removeUpdates(key);
        for (String provider : manager.getProviders(true)) {
            // Only the interval and minimum distance reach the platform, for every provider
            // enabled right now, so priority and update limits have no effect and each provider
            // reports on its own.
            manager.requestLocationUpdates(provider, request.getIntervalMillis(), request.getMinUpdateDistanceMeters(), executor, listener);
        }
        synchronized (registered) {
            registered.put(key, listener);
        }
        return Tasks.forResult(null);
    }

    private Task<Void> removeUpdates(Object key) {
        android.location.LocationListener listener;
        synchronized (registered) {
            listener = registered.remove(key);
        }
        if (listener != null) manager.removeUpdates(listener);
        return Tasks.forResult(null);
    }

    private static Executor on(Looper looper) {
        android.os.Handler handler = new android.os.Handler(looper != null ? looper : Looper.getMainLooper());
        return handler::post;
    }

    private static <T> Task<T> unsupported() {
        return Tasks.forException(new UnsupportedOperationException("Not in the fused location stand-in"));
    }

    @Override
    public Task<Location> getLastLocation() {
        return Tasks.forResult(newest());
    }

    @Override
    public Task<Location> getLastLocation(LastLocationRequest request) {
        return getLastLocation();
    }

    @Override
    public Task<Location> getCurrentLocation(int priority, CancellationToken token) {
        // This returns the newest cached location, which may be null or old, and ignores priority
        // and the token; the Play services client gets a new location.
        return getLastLocation();
    }

    @Override
    public Task<Location> getCurrentLocation(CurrentLocationRequest request, CancellationToken token) {
        return getLastLocation();
    }

    @Override
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationListener listener, Looper looper) {
        return listen(listener, request, on(looper), listener::onLocationChanged);
    }

    @Override
    public Task<Void> requestLocationUpdates(LocationRequest request, Executor executor, LocationListener listener) {
        return listen(listener, request, executor, listener::onLocationChanged);
    }

    @Override
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        return listen(callback, request, on(looper), l -> callback.onLocationResult(LocationResult.create(Collections.singletonList(l))));
    }

    @Override
    public Task<Void> requestLocationUpdates(LocationRequest request, Executor executor, LocationCallback callback) {
        return listen(callback, request, executor, l -> callback.onLocationResult(LocationResult.create(Collections.singletonList(l))));
    }

    @Override
    public Task<Void> removeLocationUpdates(LocationListener listener) {
        return removeUpdates(listener);
    }

    @Override
    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        return removeUpdates(callback);
    }

    @Override
    public Task<Void> requestLocationUpdates(LocationRequest request, PendingIntent intent) {
        return unsupported();
    }

    @Override
    public Task<Void> removeLocationUpdates(PendingIntent intent) {
        return unsupported();
    }

    @Override
    public Task<Void> flushLocations() {
        return Tasks.forResult(null);
    }

    @Override
    public Task<LocationAvailability> getLocationAvailability() {
        return unsupported();
    }

    @Override
    public Task<Void> setMockMode(boolean mockMode) {
        return unsupported();
    }

    @Override
    public Task<Void> setMockLocation(Location location) {
        return unsupported();
    }

    @Override
    public ApiKey<Api.ApiOptions.NoOptions> getApiKey() {
        // Null here; the Play services client returns its own key.
        return null;
    }
}
