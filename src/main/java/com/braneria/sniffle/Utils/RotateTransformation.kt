/*
 * Rotates each bitmap Glide loads by applying a matrix in the transform step. Its cache key,
 * equality and hash are all built from the degrees, so results rotated by different angles are
 * cached apart.
 */
package com.braneria.sniffle.Utils

import android.graphics.Bitmap
import android.graphics.Matrix
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Glide transformation that turns the bitmap clockwise by the given degrees.
 */
class RotateTransformation(private val degrees: Float) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(degrees)
        // Builds a new bitmap from the whole source with the matrix applied and filtering on; at
        // 90 degrees a 200 by 100 source comes out 100 by 200.
        return Bitmap.createBitmap(toTransform, 0, 0, toTransform.width, toTransform.height, matrix, true)
    }

    // Glide's caches tell transformations apart by key, equals and hashCode.
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The degrees are part of the key text, so 90f and 180f give different disk cache entries.
        messageDigest.update("RotateTransformation$degrees".toByteArray())
    }

    override fun equals(other: Any?) = other is RotateTransformation && other.degrees == degrees

    override fun hashCode() = "RotateTransformation$degrees".hashCode()
}
