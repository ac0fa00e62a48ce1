/*
 * Holds a Compressor configuration that resizes images to width 640 and encodes them as WebP.
 */
package com.braneria.sniffle.Fragments

import android.graphics.Bitmap
import id.zelory.compressor.constraint.Compression
import id.zelory.compressor.constraint.default

val ProfileImageCompression: Compression.() -> Unit = {
    default(width = 640, format = Bitmap.CompressFormat.WEBP)
}
