/*
 * Works on a copy. The pixels of the scaled bitmap are read into one int array, blurred in place
 * by boxBlur, and written into a bitmap taken from Glide's pool. The result keeps the scaled size.
 */
package com.braneria.sniffle.Managers

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Glide transformation that blurs the picture: it is scaled down and then box-blurred twice (across,
 * then down), which together look like a soft gaussian blur.
 */
class GlideBlurTransformation(context: Context) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Worked case: a 1000x600 picture becomes 400x240. coerceAtLeast keeps a tiny picture at
        // least 1x1.
        val width = (toTransform.width * SCALE).toInt().coerceAtLeast(1)
        val height = (toTransform.height * SCALE).toInt().coerceAtLeast(1)
        val small = Bitmap.createScaledBitmap(toTransform, width, height, true)
        val pixels = IntArray(width * height)
        small.getPixels(pixels, 0, width, 0, 0, width, height)
        repeat(2) {
            // Horizontal pass: rows of width pixels, 1 apart within a row and width apart between
            // rows. The next call swaps these values to walk columns.
            boxBlur(pixels, width, height, 1, width)
            boxBlur(pixels, height, width, width, 1)
        }
        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        result.setPixels(pixels, 0, width, 0, 0, width, height)
        // createScaledBitmap can return the input itself, which Glide owns, so only a separate
        // copy is recycled.
        if (small !== toTransform) small.recycle()
        return result
    }

    /**
     * Averages each pixel with its RADIUS neighbours on both sides along one direction: lines of
     * length `length`, `count` of them, `step` apart within a line and `lineStep` apart between lines.
     */
    private fun boxBlur(pixels: IntArray, length: Int, count: Int, step: Int, lineStep: Int) {
        val line = IntArray(length)
        for (l in 0 until count) {
            val start = l * lineStep
            // The line is copied first because the pass writes back into pixels. Reading
            // neighbours straight from pixels would mix in values already blurred.
            for (i in 0 until length) line[i] = pixels[start + i * step]
            for (i in 0 until length) {
                var a = 0; var r = 0; var g = 0; var b = 0
                for (k in -RADIUS..RADIUS) {
                    // Edge pixels are repeated past the ends, so a pixel near a border still
                    // averages 13 values: 6 on each side plus itself.
                    val p = line[(i + k).coerceIn(0, length - 1)]
                    // ushr keeps alpha unsigned; shr would carry the sign bit into opaque pixels.
                    a += p ushr 24; r += (p shr 16) and 0xFF; g += (p shr 8) and 0xFF; b += p and 0xFF
                }
                val n = 2 * RADIUS + 1
                pixels[start + i * step] = ((a / n) shl 24) or ((r / n) shl 16) or ((g / n) shl 8) or (b / n)
            }
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key string is ID followed by 6 and 0.4, so changing RADIUS or SCALE gives new cache
        // entries instead of reusing older blurred results.
        messageDigest.update((ID + RADIUS + SCALE).toByteArray(CHARSET))
    }

    /**
     * All instances blur the same way, so any two are equal, which matches the single hashCode
     * Glide uses for its cache keys.
     */
    override fun equals(other: Any?) = other is GlideBlurTransformation

    override fun hashCode() = ID.hashCode()

    companion object {
        private const val ID = "com.braneria.sniffle.Managers.GlideBlurTransformation"
        private const val RADIUS = 6
        private const val SCALE = 0.4f
    }
}
