// Stands in for play-services-maps' BitmapDescriptor (see ../GoogleMap.java): the image a marker
// is drawn with, a drawable resource or a bitmap.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final int resourceId;
    private final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }

    /** Stand-in only: the drawable resource, or 0. */
    public int getResourceId() {
        return resourceId;
    }

    /** Stand-in only: the bitmap, or null. */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
