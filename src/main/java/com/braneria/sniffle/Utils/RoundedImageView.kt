/*
 * An image view that clips its drawing to a rounded rectangle with a fixed 32-unit corner radius
 * on both axes. onDraw builds the path from the current width and height on every draw, clips the
 * canvas, and then lets the image view draw inside that clip.
 */
package com.braneria.sniffle.Utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class RoundedImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : AppCompatImageView(context, attrs, defStyle) {

    companion object {
        private const val radius = 32f
    }

    override fun onDraw(canvas: Canvas) {
        val myPath = Path()
        myPath.addRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radius, radius, Path.Direction.CW)
        // Clips the next rendering outside of a path.
        canvas.clipPath(myPath)
        super.onDraw(canvas)
    }
}
