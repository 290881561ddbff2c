/*
 * Drives MainActivity under Robolectric through the city search, the city detail, loading of saved
 * cities and the current-location first row. Each test asserts on what the views show and on what
 * ends up in shared preferences. Each test starts from launch() and finds fragments by tag through
 * the list() and detail() extensions. Rows are read with rows(), which lays the recycler out first
 * so every position has a view holder. The location test stops the Services server partway
 * through, so a station for a nearby point has to come back without any network call.
 */
package com.belvalor.android

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageButton
import android.widget.ListView
import androidx.core.content.edit
import androidx.recyclerview.widget.RecyclerView
import app.city.ui.CityDetailFragment
import app.city.ui.LocationTaskListener
import app.city.ui.MainFragment
import app.city.ui.PollutantsFragment
import app.city.ui.PremiumFragment
import com.belvalor.android.utils.SharedPrefsHelper
import com.google.android.gms.location.LocationResult
import com.google.android.gms.tasks.Tasks
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CityTest {
    /**
     * A JUnit rule created for each test; the location test reads its server field to stop it.
     */
    @get:Rule
    val services = Services()

    /**
     * A plain cast, so a missing list fragment fails the test at once. detail() uses a nullable
     * cast so waitUntil can poll it before the fragment is added.
     */
    private fun MainActivity.list() = supportFragmentManager.findFragmentByTag("CityListFragment") as MainFragment
    private fun MainActivity.detail() = supportFragmentManager.findFragmentByTag("CityDetailFragment") as CityDetailFragment?
    private fun MainFragment.rows(): List<String> {
        // Holders exist only for laid-out positions. Without layOut,
        // findViewHolderForAdapterPosition can return null and the !! below would throw.
        val recycler = requireView().findViewById<RecyclerView>(R.id.main_recycler_view)
        layOut(requireView())
        // Each row becomes its texts joined by single spaces, so the tests use startsWith on the
        // first text, such as "Beijing ...".
        return (0 until recycler.adapter!!.itemCount).map { texts(recycler.findViewHolderForAdapterPosition(it)!!.itemView).joinToString(" ") }
    }

    @Test
    fun searchFromBothFieldsListsStationsAndPickingOneOpensItsDetail() {
        val activity = launch()
        val list = activity.list()
        // While WAQI_TOKEN holds an empty string, the welcome search finishes with no results.
        // Removing the key at the next step lets the same query return the two London stations.
        prefs().edit { putString("WAQI_TOKEN", "") }
        list.welcomeSearchEditText.setText("london")
        list.welcomeSearchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // A GONE spinner marks the search as finished; reading the count before that could see a
        // search still in flight.
        waitUntil { list.welcomeLoadingSpinner.visibility == View.GONE }
        assertEquals(0, list.searchAdapter.count)

        prefs().edit { remove("WAQI_TOKEN") }
        // Searches again with the "london" text already in the welcome field.
        list.welcomeSearchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil { list.searchAdapter.count == 2 }
        assertEquals(listOf("London Westminster", "London Kensington"), (0 until 2).map { list.searchAdapter.getItem(it).name })

        // searchEditText is a second field, but its results land in the same searchAdapter as the
        // welcome field's results.
        list.searchEditText.setText("delhi")
        list.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil { list.searchAdapter.count == 1 }
        // A throwaway ListView wraps searchAdapter and is handed to the click listener as the
        // parent, so position 0 is the single Delhi result.
        val results = ListView(activity).apply { adapter = list.searchAdapter }
        list.searchEditText.onItemClickListener.onItemClick(results, View(activity), 0, 0)
        waitUntil { activity.detail() != null }
        // The detail fragment takes its id and name from the picked search item.
        assertEquals("2554", activity.detail()!!.cityId)
        assertEquals("Delhi Anand Vihar", activity.detail()!!.cityName)
    }

    @Test
    fun detailShowsTheStationAndItsWeatherInTheChosenUnitsAndTheStarSavesIt() {
        val activity = launch()
        activity.list().showCityDetail("London Westminster", "5724", false)
        // A non-empty wind text shows the weather answer has arrived, not only that the view was
        // created.
        waitUntil { activity.detail()?.let { it.view != null && it.windText.text.isNotEmpty() } == true }
        val detail = activity.detail()!!
        layOut(detail.requireView())
        val screen = texts(detail.requireView())
        // The header joins the band label with the AQI in parentheses.
        assertEquals("Moderate (62)", detail.headerPollutionText.text.toString())
        assertTrue(screen.containsAll(listOf("London Westminster", activity.getString(R.string.ModerateInfo),
            "PM2.5", "62", "NO₂", "38", "London Air Quality Network", "Rain", "8 ℃", "22 mph", "08:00", "15:50")))
        // The info button in row 1 opens the pollutants guide. Idling the main looper commits the
        // fragment transaction before the lookup.
        detail.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.city_details_info).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("PollutantsFragment") as PollutantsFragment?)
        // Pops the guide so the next showCityDetail starts from the list.
        activity.onBackPressed()

        // Codes 1 and 4 are what the units screen saves for Fahrenheit and knots (see
        // SettingsTest). The same station then shows 8 ℃ as 8×9/5+32 = 46.4 → "46 ℉" and 22 mph ≈
        // 19.1 knots → "19 knots".
        prefs().edit { putInt("UNITS_TEMPERATURE_PREFS", 1); putInt("UNITS_WIND_PREFS", 4) }
        activity.list().showCityDetail("London Westminster", "5724", false)
        waitUntil { activity.detail()?.let { it.view != null && it.windText.text.isNotEmpty() } == true }
        assertEquals("46 ℉", activity.detail()!!.temperatureText.text.toString())
        assertEquals("19 knots", activity.detail()!!.windText.text.toString())

        val star = activity.detail()!!.requireView().findViewById<ImageButton>(R.id.city_detail_star)
        // The star toggles: the first click stores id → name in the saved cities, and the second
        // click removes it, leaving an empty map rather than null.
        star.performClick()
        assertEquals(mapOf("5724" to "London Westminster"), SharedPrefsHelper.getSavedCitiesDictionary(activity))
        star.performClick()
        assertTrue(SharedPrefsHelper.getSavedCitiesDictionary(activity)!!.isEmpty())
        // This station's answer checks that a zero wind speed still renders in the chosen unit.
        activity.list().showCityDetail("Sydney Randwick", "3901", false)
        waitUntil { activity.detail()?.let { it.view != null && it.windText.text.isNotEmpty() } == true }
        assertEquals("0 knots", activity.detail()!!.windText.text.toString())
    }

    @Test
    fun savedCitiesLoadSortedAndAFreeUserSeesTheCityLimitThenThePremiumRow() {
        // Six saved cities. After sorting by name, Beijing, Berlin Mitte, Delhi Anand Vihar and
        // London Kensington are kept for a free user, London Westminster and Sydney Randwick are
        // left out, and a premium row is added as item five.
        val saved = mapOf("1451" to "Beijing", "6132" to "Berlin Mitte", "5724" to "London Westminster",
            "5722" to "London Kensington", "2554" to "Delhi Anand Vihar", "3901" to "Sydney Randwick")
        // Saved cities are stored as a JSON object of id → name, written before launch so the
        // activity loads them at start.
        prefs().edit { putString("SAVED_CITIES_PREFS", Gson().toJson(saved)) }
        val activity = launch()
        val list = activity.list()
        assertEquals(View.GONE, list.welcomeView.visibility)
        // Depends on timing. If a row is still loading, tapping it must show the updating toast
        // instead of opening it. The branch is skipped when loading has already finished.
        val updating = list.cityItems.indexOfFirst { it.showProgress }
        if (updating >= 0) {
            // Hands the adapter a copy of the current items so the recycler shows the
            // still-loading row before it is tapped.
            list.getAdapter().items = ArrayList(list.cityItems)
            layOut(list.requireView())
            list.requireView().findViewById<RecyclerView>(R.id.main_recycler_view).let {
                it.findViewHolderForAdapterPosition(updating)!!.itemView.performClick()
            }
            assertEquals(activity.getString(R.string.AirQualityUpdating), ShadowToast.getTextOfLatestToast())
        }
        // Five items counts the premium row; the test then waits until no row shows progress.
        waitUntil { list.cityItems.size == 5 && list.cityItems.none { it.showProgress } }
        val rows = list.rows()
        assertEquals(5, rows.size)
        assertTrue(rows[0], rows[0].startsWith("Beijing"))
        assertTrue(rows[1], rows[1].startsWith("Berlin Mitte"))
        assertTrue(rows[2], rows[2].startsWith("Delhi Anand Vihar"))
        assertTrue(rows[3], rows[3].startsWith("London Kensington"))
        assertTrue(rows[4], rows[4].startsWith(activity.getString(R.string.PremiumPromoTitle)))

        val recycler = list.requireView().findViewById<RecyclerView>(R.id.main_recycler_view)
        // Position 4 is the premium row, and tapping it opens PremiumFragment.
        recycler.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("PremiumFragment") as PremiumFragment?)
    }

    @Test
    fun theNearestStationBecomesTheFirstRowAndIsReusedNearbyWhileFresh() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // With both location permissions denied, reporting a denied result must show
        // LocationErrorMessage.
        app.denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        prefs().edit { putString("SAVED_CITIES_PREFS", Gson().toJson(mapOf("1451" to "Beijing"))) }
        val activity = launch()
        val list = activity.list()
        list.onRequestPermissionsResult(0, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(activity.getString(R.string.LocationErrorMessage), ShadowToast.getTextOfLatestToast())

        app.grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Once permissions are granted, this fix resolves to London Westminster. It becomes row 0
        // with currentLocation set, ahead of the saved Beijing row.
        val here = Location("test").apply { latitude = 51.50; longitude = -0.13 }
        list.CurrentLocationCallback().onLocationResult(LocationResult.create(listOf(here)))
        waitUntil { list.cityItems.firstOrNull()?.currentLocation == true && list.cityItems.size == 2 && list.cityItems.none { it.showProgress } }
        assertTrue(list.rows()[0].startsWith("London Westminster"))
        assertTrue(list.rows()[1].startsWith("Beijing"))

        // With the server stopped and currentCity cleared, a point 0.001° north has to be answered
        // from the cached station. hasLocationChanged returning false confirms it counts as the
        // same place.
        services.server.stop()
        list.currentCity = null
        val nearby = Location("test").apply { latitude = 51.501; longitude = -0.13 }
        LocationTaskListener(list).onComplete(Tasks.forResult(nearby))
        assertEquals("London Westminster", list.currentCity!!.name)
        assertTrue(list.cityItems[0].currentLocation)
        assertFalse(SharedPrefsHelper.hasLocationChanged(activity, "51.501,-0.13"))
    }
}
