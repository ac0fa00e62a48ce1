// Stands in for play-services-maps' MapsInitializer (see GoogleMap.java): nothing to load.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    /** Returns ConnectionResult.SUCCESS (0). */
    public static synchronized int initialize(Context context) {
        // Always succeeds here; the real call can return an error code.
        return 0;
    }
}
