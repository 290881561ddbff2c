/*
 * Tests the pollution map screen against a real GoogleMap whose delegate is a reflective proxy, so
 * markers, camera bounds and listeners can be inspected. fake() answers interface calls by method
 * name. When the answer is null it returns 0, 0f or false for primitive return types, because a
 * proxy returning null for a primitive throws. FakeMap records each addMarker call as a Pin whose
 * own proxy delegate tracks the tag, removal and info-window state. Before each test a server is
 * started, three cities are saved, and the bitmap and camera factories get proxies that wrap their
 * first argument. Icons then unwrap to Bitmaps and camera moves to their bounds.
 */
package com.belvalor.android

import android.graphics.Bitmap
import android.location.Location
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import app.city.ui.MainFragment
import app.city.ui.PollutionMapFragment
import com.google.android.gms.dynamic.*
import com.google.android.gms.internal.maps.zzaj
import com.google.android.gms.internal.maps.zzk
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.*
import com.google.android.gms.maps.model.*
import com.google.gson.Gson
import java.lang.reflect.Proxy
import loopback.AirServicesServer
import models.AirQualityResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** A stand-in of an interface of Play services' map delegates: [answer] by method name, else a default value. */
private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any?): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
        answer(method.name, args ?: arrayOf()) ?: mapOf(java.lang.Boolean.TYPE to false, Integer.TYPE to 0, java.lang.Float.TYPE to 0f)[method.returnType]
    } as T

/** The real GoogleMap over a stand-in of its delegate that keeps the markers, the camera's bounds and the listeners. */
private class FakeMap {
    /**
     * The tag!! in the zzi answer means reading a marker's tag before one is set throws.
     */
    inner class Pin(val options: MarkerOptions) {
        var tag: Any? = null; var removed = false; var infoShown = false
        // Marker's calls in play-services-maps 20.1.0: zzi/zzz get/set the tag, zzj the position, zzo remove, zzD showInfoWindow
        val delegate = fake<zzaj> { name, args ->
            when (name) {
                "zzi" -> ObjectWrapper.wrap(tag!!)
                "zzj" -> options.position
                "zzz" -> { tag = ObjectWrapper.unwrap(args[0] as IObjectWrapper); null }
                "zzo" -> { removed = true; null }
                "zzD" -> { infoShown = true; null }
                else -> null
            }
        }
    }

    /**
     * Keeps every marker ever added, in order, including removed ones; shown filters those out.
     */
    val pins = ArrayList<Pin>()
    /**
     * The value given to the last moveCamera call, unwrapped; it stays null if the camera never
     * moves.
     */
    var bounds: LatLngBounds? = null
    /**
     * Keyed by setter name, such as "setOnMarkerClickListener"; the !! means clearing a listener
     * with null would throw.
     */
    val listeners = HashMap<String, Any>()
    /**
     * getUiSettings must return an object because GoogleMap wraps it; every other unhandled call
     * returns the default value.
     */
    val map = GoogleMap(fake<IGoogleMapDelegate> { name, args ->
        when (name) {
            "getUiSettings" -> fake<IUiSettingsDelegate> { _, _ -> null }
            "addMarker" -> Pin(args[0] as MarkerOptions).also { pins += it }.delegate
            "moveCamera" -> { bounds = ObjectWrapper.unwrap(args[0] as IObjectWrapper); null }
            else -> { if (name.startsWith("setOn")) listeners[name] = args[0]!!; null }
        }
    })
    /**
     * Keeps the insertion order, which the tap test relies on to find the reloaded marker in the
     * last place.
     */
    val shown get() = pins.filter { !it.removed }
}

/**
 * Native graphics mode makes drawn bitmaps hold real pixels, so color() can read marker colours.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MapTest {
    /**
     * Replaced partway through the first test; stop() shuts down whichever server is current.
     */
    private lateinit var server: AirServicesServer

    @Before
    fun start() {
        server = startServices()
        prefs().edit { putString("SAVED_CITIES_PREFS", Gson().toJson(mapOf("1451" to "Beijing", "6132" to "Berlin Mitte", "2554" to "Delhi Anand Vihar"))) }
        // Both factories keep the given proxy statically, and each answer wraps its raw argument
        // so tests can unwrap it directly.
        BitmapDescriptorFactory.zza(fake<zzk> { _, args -> ObjectWrapper.wrap(args[0]!!) })
        CameraUpdateFactory.zza(fake<ICameraUpdateFactoryDelegate> { _, args -> ObjectWrapper.wrap(args[0]!!) })
    }

    @After
    fun stop() = server.stop()

    private fun MainActivity.list() = supportFragmentManager.findFragmentByTag("CityListFragment") as MainFragment
    /**
     * Returns null when the map button refuses to open the map; idling commits the transaction
     * first.
     */
    private fun MainActivity.openMap(): PollutionMapFragment? {
        list().requireView().findViewById<View>(R.id.search_map_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return supportFragmentManager.findFragmentByTag("CityMapFragment") as PollutionMapFragment?
    }
    /**
     * Waits for the given number of list items with no row still loading.
     */
    private fun MainActivity.loaded(rows: Int) = list().let { list -> waitUntil { list.cityItems.size == rows && list.cityItems.none { it.showProgress } } }
    /**
     * Reads the centre pixel of the icon's Bitmap as that marker's colour.
     */
    private fun color(icon: BitmapDescriptor?) = (ObjectWrapper.unwrap<Bitmap>(icon!!.zza())).let { it.getPixel(it.width / 2, it.height / 2) }

    @Test
    fun theMapButtonWaitsWhileACityUpdatesThenOpensTheMapOfTheListedCitiesAndTheCurrentLocation() {
        // With no server the cities stay in the updating state, so the map button only shows the
        // updating toast.
        server.stop()
        val waiting = launch()
        assertNull(waiting.openMap())
        assertEquals(waiting.getString(R.string.AirQualityUpdating), ShadowToast.getTextOfLatestToast())

        server = startServices()
        val activity = launch()
        val here = Location("test").apply { latitude = 51.50; longitude = -0.13 }
        activity.list().CurrentLocationCallback().onLocationResult(LocationResult.create(listOf(here)))
        // Four items: the three saved cities plus the current-location station.
        activity.loaded(4)
        val arguments = activity.openMap()!!.requireArguments()
        // The current location comes first, then the saved cities in list order; LocationPosts
        // carries the current station separately.
        assertEquals(listOf("London Westminster", "Beijing", "Berlin Mitte", "Delhi Anand Vihar"),
            (arguments.getSerializable("CityMapPosts") as ArrayList<*>).map { (it as AirQualityResult).name })
        assertEquals("London Westminster", (arguments.getSerializable("LocationPosts") as AirQualityResult).name)

        // With no saved cities and no location fix, onMapReady adds no marker and never moves the
        // camera.
        prefs().edit { remove("SAVED_CITIES_PREFS") }
        val empty = FakeMap()
        launch().openMap()!!.onMapReady(empty.map)
        assertTrue(empty.pins.isEmpty() && empty.bounds == null)
    }

    @Test
    fun markersShowEachCityInItsBandAndATapReplacesItsMarkerWithTheReloadedStation() {
        val activity = launch()
        activity.loaded(3)
        val fragment = activity.openMap()!!
        val fake = FakeMap()
        fragment.onMapReady(fake.map)
        fun colorOf(res: Int) = ContextCompat.getColor(activity, res)
        // Markers follow list order, with the band label and AQI as snippet and an icon filled
        // with the band colour. The camera bounds enclose every marker.
        assertEquals(listOf("Beijing", "Berlin Mitte", "Delhi Anand Vihar"), fake.shown.map { it.options.title })
        assertEquals(listOf("Unhealthy (158)", "Good (38)", "Hazardous (312)"), fake.shown.map { it.options.snippet })
        assertEquals(listOf(R.color.aqiUnhealthy, R.color.aqiGood, R.color.aqiHazardous).map(::colorOf), fake.shown.map { color(it.options.icon) })
        assertTrue(fake.shown.all { fake.bounds!!.contains(it.options.position) })
        // Each value is the lower edge of its band (51 is the first moderate value), plus "-" for
        // no reading; a marker icon should match that band's colour.
        val bands = listOf("-" to R.color.aqiUnavailable, "50" to R.color.aqiGood, "51" to R.color.aqiModerate, "101" to R.color.aqiUnhealthySensitive,
            "151" to R.color.aqiUnhealthy, "201" to R.color.aqiVeryUnhealthy, "301" to R.color.aqiHazardous)
        assertEquals(bands.map { colorOf(it.second) }, bands.map { color(fragment.createMarkerIcon(it.first)) })

        val tapped = fake.shown[0]
        (fake.listeners["setOnMarkerClickListener"] as zzav).zzb(tapped.delegate)
        // A tap reloads the station: the old marker is removed and a new one is appended last.
        waitUntil { tapped.removed }
        val reloaded = fake.shown.last()
        assertEquals(listOf("Berlin Mitte", "Delhi Anand Vihar", "Beijing"), fake.shown.map { it.options.title })
        assertEquals("Unhealthy (158)", reloaded.options.snippet)
        // The new marker shows its info window and carries a fresh result with the same id. The
        // camera bounds collapse onto that single position.
        assertTrue(reloaded.infoShown && reloaded.tag !== tapped.tag && (reloaded.tag as AirQualityResult).id == "1451")
        assertEquals(LatLngBounds(reloaded.options.position, reloaded.options.position), fake.bounds)
    }
}
