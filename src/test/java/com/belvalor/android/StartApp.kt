/*
 * Runs the app outside a test suite: main runs the AppWindow test through JUnitCore, prints each
 * failure's trace and exits with 0 on success or 1 otherwise. AppWindow starts an
 * AirServicesServer and stores its base URL under both WAQI_BASE_URL and OWM_BASE_URL before
 * launching the activity. It then lays the window out at 720 by 1280, prints the texts it finds
 * and draws the window into a PNG screenshot.
 */
package com.belvalor.android

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.core.content.edit
import loopback.AirServicesServer
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File
import kotlin.system.exitProcess

/** Starts the app as its host would: the loopback services, then MainActivity under Robolectric. */
object StartApp {
    @JvmStatic
    fun main(args: Array<String>) {
        val result = JUnitCore.runClasses(AppWindow::class.java)
        result.failures.forEach { println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

/** Shows the first screen: prints its texts and writes target/screen.png. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppWindow {
    @Test
    fun show() {
        val server = AirServicesServer()
        // The base URLs are written before launch() so that they are already in place when the
        // activity starts.
        prefs().edit {
            putString("WAQI_BASE_URL", server.baseUrl())
            putString("OWM_BASE_URL", server.baseUrl())
        }
        val activity = launch()
        val root = activity.window.decorView
        // Without this pass root.width and root.height could be 0, and Bitmap.createBitmap throws
        // on a zero size; EXACTLY fixes the window at 720 by 1280 pixels.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 720, 1280)
        println("Screen: " + texts(root).joinToString(" | "))
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory. The quality value of 100 has no effect on
        // PNG, which is lossless.
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/screen.png")
        server.stop()
    }
}
