package com.belvalor.android

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.edit
import loopback.AirServicesServer
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts the loopback WAQI and OpenWeatherMap stand-in and points the app's settings at it. */
fun startServices(onboardingSeen: Boolean = true): AirServicesServer {
    // The settings are written before any launch, so the app's requests reach the loopback server.
    // The caller must stop the server.
    val server = AirServicesServer()
    prefs().edit {
        putString("WAQI_BASE_URL", server.baseUrl())
        putString("OWM_BASE_URL", server.baseUrl())
        putBoolean("ONBOARDING_SEEN", onboardingSeen)
    }
    return server
}

/** Runs the loopback services around each test. */
class Services : ExternalResource() {
    lateinit var server: AirServicesServer

    override fun before() {
        server = startServices()
    }

    /**
     * Stops the server started in before.
     */
    override fun after() = server.stop()
}

fun prefs() = RuntimeEnvironment.getApplication().getSharedPreferences("SAVED_PREFS", Context.MODE_PRIVATE)

/**
 * setup() takes the activity through create, start and resume.
 */
fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

/** Runs the main looper until [condition] holds, while the downloads run on their threads. */
fun waitUntil(condition: () -> Boolean) {
    // Gives up after 10 s and polls every 10 ms. Idling the main looper runs the callbacks the
    // download threads posted.
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "Timed out" }
        Thread.sleep(10)
    }
}

/** Lays [view] out on a tall screen, so that its lists bind their rows. */
fun layOut(view: View) {
    // An exact 1080 by 8000 pass gives a list room to bind rows as far as position 5.
    view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
    view.layout(0, 0, 1080, 8000)
}

/** The texts of the visible text views under [view]. */
fun texts(view: View): List<String> = when {
    // Invisible and gone subtrees add nothing; the texts come depth-first in child order.
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
