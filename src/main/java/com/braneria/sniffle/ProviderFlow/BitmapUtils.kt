/*
 * Decodes a photo file into a bitmap and returns a rotated, filtered copy. For example, turning 90
 * degrees makes a 4000x3000 image into a 3000x4000 one.
 */
package com.braneria.sniffle.ProviderFlow

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import java.io.File

/**
 * Helpers for turning a photo upright before it is uploaded.
 */
object BitmapUtils {
    fun decodeFile(file: File): Bitmap = BitmapFactory.decodeFile(file.absolutePath)

    fun rotateBitmap(bitmap: Bitmap, angle: Int): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle.toFloat())
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
