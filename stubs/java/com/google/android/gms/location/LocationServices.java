// Stands in for play-services-location's LocationServices (com.google.android.gms:play-services-location
// 21.0.1), whose fused location client needs Google Play services, which Robolectric has not: the
// served client fails every call (SERVICE_INVALID). This one hands out a FusedLocationProviderClient
// that reads the platform LocationManager (Robolectric's ShadowLocationManager stands for the device).
// Only the calls the app makes are here; these sources come ahead of the jar on the class path.
package com.google.android.gms.location;

import android.app.Activity;
import android.content.Context;

public class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new PlatformFusedLocationClient(activity);
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new PlatformFusedLocationClient(context);
    }
}
