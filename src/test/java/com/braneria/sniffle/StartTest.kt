/*
 * Starts the app with no stored session, checks that it lands on IntroActivity, then draws that
 * screen's whole window into a bitmap and saves it as a PNG. The native graphics mode lets the
 * drawing produce real pixels.
 */
package com.braneria.sniffle

import android.graphics.Bitmap
import android.graphics.Canvas
import com.braneria.sniffle.Activities.IntroActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The program's start: the launcher with no session opens the intro. Leaves a picture of that
 * screen in target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest : AppTest() {

    @Test
    fun launcherShowsIntroWithoutSession() {
        val screen = startApp()
        assertTrue(screen is IntroActivity)
        // The condition is already true, so this waits for no state. It only gives waitUntil its
        // turn before the view is measured.
        waitUntil { true }
        val root = screen.window.decorView
        // createBitmap rejects a zero width or height, so the decor view must be laid out by now.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
