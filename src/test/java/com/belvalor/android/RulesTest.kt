/*
 * Checks rules below the screens. These cover the AQI band edges for labels, colours and header
 * images, and the parsing of the station feed, the search list and the weather answer. They also
 * cover the freshness of the cached current location. result() builds an AirQualityResult in which
 * only the AQI varies. The search and weather jobs read the Services server's URLs directly.
 */
package com.belvalor.android

import androidx.core.content.ContextCompat
import androidx.core.content.edit
import app.airquality.download.CityListSearchJob
import app.airquality.download.WeatherDownloadJob
import app.city.ui.CityDetailFragment
import app.city.ui.HeaderUpdateTask
import app.city.ui.MainFragment
import com.belvalor.android.utils.SharedPrefsHelper
import com.google.gson.Gson
import helpers.CoroutineLauncher
import kotlinx.coroutines.runBlocking
import models.AirQualityResult
import models.CitySearchItem
import models.WeatherData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import util.AqiColors

@RunWith(RobolectricTestRunner::class)
class RulesTest {
    @get:Rule
    val services = Services()

    /**
     * Id "1", name "A", the given AQI, all other fields empty and no rows.
     */
    private fun result(aqi: String) = AirQualityResult("1", "A", "0", "0", aqi, "", "", "", "", "", "", "", "", "", ArrayList())

    @Test
    fun aqiBandsGiveTheLabelColourAndImage() {
        val activity = launch()
        // Each value sits on a band edge: 50 is the last good value, 51 the first moderate, 300
        // the last very unhealthy, 301 the first hazardous. "x" is not a number and falls to
        // unavailable.
        val bands = listOf(
            Triple("x", R.string.InfoNotAvailable, R.color.aqiUnavailable), Triple("50", R.string.Good, R.color.aqiGood),
            Triple("51", R.string.Moderate, R.color.aqiModerate), Triple("101", R.string.UnhealthySensitive, R.color.aqiUnhealthySensitive),
            Triple("151", R.string.Unhealthy, R.color.aqiUnhealthy), Triple("300", R.string.VeryUnhealthy, R.color.aqiVeryUnhealthy),
            Triple("301", R.string.Hazardous, R.color.aqiHazardous))
        for ((aqi, label, colour) in bands) {
            // startsWith because the label is followed by the value, as in "Moderate (62)".
            assertTrue(aqi, AirQualityResult.aqiLabel(activity, aqi).startsWith(activity.getString(label)))
            assertEquals(aqi, ContextCompat.getColor(activity, colour), AqiColors.colorFor(activity, aqi))
        }
        (activity.supportFragmentManager.findFragmentByTag("CityListFragment") as MainFragment).showCityDetail("Beijing", "1451", false)
        waitUntil { (activity.supportFragmentManager.findFragmentByTag("CityDetailFragment") as CityDetailFragment?)?.view != null }
        val detail = activity.supportFragmentManager.findFragmentByTag("CityDetailFragment") as CityDetailFragment
        val images = mapOf("-1" to R.drawable.icon_pollution_cloud_unavailable, "50" to R.drawable.icon_pollution_cloud_green,
            "51" to R.drawable.icon_pollution_cloud_yellow, "101" to R.drawable.icon_pollution_cloud_orange,
            "151" to R.drawable.icon_pollution_cloud_light_red, "300" to R.drawable.icon_pollution_cloud_purple,
            "301" to R.drawable.icon_pollution_cloud_dark_red)
        for ((aqi, image) in images) {
            // run() is called directly on the test thread, so the image is set before the
            // assertion. constantState is compared because each getDrawable call returns a new
            // instance.
            HeaderUpdateTask(detail, result(aqi), ArrayList()).run()
            assertSame(aqi, ContextCompat.getDrawable(activity, image)!!.constantState, detail.headerPollutionImg.drawable.constantState)
        }
    }

    @Test
    fun theThreeAnswersAreParsed() {
        val activity = launch()
        val feed = """{"status":"ok","data":{"aqi":62,"idx":5724,"dominentpol":"pm25",
            "city":{"geo":[51.49,-0.13],"name":"London","url":"u"},"iaqi":{"pm25":{"v":62},"no2":{"v":38}},
            "attributions":[{"name":"LAQN","url":"https://laqn"}],"time":{"s":"2026-12-10 07:00:00","tz":"+00:00"}}}"""
        // id comes from idx, lat and lng from geo, and the dominant pollutant from the feed's
        // "dominentpol" key.
        val station = CoroutineLauncher.toAirQualityResult(activity, feed, false)
        assertEquals(listOf("5724", "London", "51.49", "-0.13", "62", "pm25", "+00:00", "62", "38"),
            listOf(station.id, station.name, station.lat, station.lng, station.aqi, station.dominantPollutant, station.timeZone, station.pm25, station.no2))
        // Kind 1 is a header with an empty title, kind 2 is one row per iaqi pollutant, and kind 3
        // is one row per attribution, with its url as the value.
        assertEquals(listOf(1 to "", 2 to "PM2.5", 2 to "NO₂", 3 to "LAQN"), station.rows.map { it.kind to it.title })
        assertEquals("https://laqn", station.rows[3].value)
        // Parsing also stores the station in preferences under its id.
        assertEquals("London", SharedPrefsHelper.getSavedPollutionItemForCity(activity, "5724")!!.name)
        // A status other than "ok" makes parsing throw IllegalStateException.
        assertThrows(IllegalStateException::class.java) {
            CoroutineLauncher.toAirQualityResult(activity, """{"status":"error","data":"Unknown station"}""", false)
        }

        var found = ArrayList<CitySearchItem>()
        // runBlocking waits for the suspending run, which hands the parsed list to the callback.
        runBlocking { CityListSearchJob({ found = it }, services.server.baseUrl() + "search/?keyword=berlin&token=t").run() }
        assertEquals(listOf("6132", "Berlin Mitte", "38", "2026-12-10 08:00:00", "[52.52,13.405]"),
            found.map { listOf(it.id, it.name, it.aqi, it.time, it.geo) }.single())

        var weather: WeatherData? = null
        // The "+01:00" offset is the zone used for the sunrise and sunset times.
        runBlocking { WeatherDownloadJob({ weather = it }, "+01:00", services.server.baseUrl() + "data/2.5/weather?lat=52.5&lon=13.4&units=metric&appid=k").run() }
        assertEquals(listOf("Clouds", "4.0", "87", "08:07", "16:04"), weather!!.run { listOf(main, temperature, humidity, sunrise, sunset) })
        // Compared with a 0.01 tolerance because windSpeed is a floating value.
        assertEquals(11.18, weather!!.windSpeed.toDouble(), 0.01)
    }

    @Test
    fun theCachedLocationServesNearbyRequestsAndAllRequestsWhileFresh() {
        val activity = launch()
        // With nothing cached, any location counts as changed.
        assertTrue(SharedPrefsHelper.hasLocationChanged(activity, "51.5,-0.13"))
        val now = System.currentTimeMillis() / 1000
        prefs().edit {
            putString("CurrentLocationItem", Gson().toJson(result("62")))
            putString("CurrentLocationLatLong", "51.5,-0.13")
            // A timestamp 60 s ahead keeps the cache fresh, so even a distant point counts as
            // unchanged.
            putLong("CurrentLocationRequestTimestamp", now + 60)
        }
        assertFalse(SharedPrefsHelper.hasLocationChanged(activity, "48.85,2.35"))
        // Once the timestamp is 60 s in the past, only nearby points reuse the cache: 0.004° north
        // does, 0.006° does not.
        prefs().edit { putLong("CurrentLocationRequestTimestamp", now - 60) }
        assertFalse(SharedPrefsHelper.hasLocationChanged(activity, "51.504,-0.13"))
        assertTrue(SharedPrefsHelper.hasLocationChanged(activity, "51.506,-0.13"))
    }
}
