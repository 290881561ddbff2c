/*
 * Walks the settings screen opened from the menu: where each row leads, the delete-data dialog,
 * the outgoing intents, the unit choices and the pollutants guide with its web source. start()
 * stores a consent value, launches the activity and opens settings, so every test begins on
 * SettingsFragment. top() is the fragment currently in root_layout. setting(i) lays out the list,
 * clicks row i and idles the main looper so the transaction commits before top() is read.
 */
package com.belvalor.android

import adapters.SettingsListAdapter
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.ImageButton
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.edit
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule
    val services = Services()
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        // This value reappears in the feedback summary checked later.
        prefs().edit { putString("CONSENT_DATE_GDPR", "2024-05-01 10:00") }
        activity = launch()
        menu(R.id.menu_settings)
    }

    private fun menu(id: Int) {
        // android.R.id.home passed here acts as the up arrow.
        activity.onMenuItemSelected(0, RoboMenuItem(id))
        shadowOf(Looper.getMainLooper()).idle()
    }
    private fun top() = activity.supportFragmentManager.findFragmentById(R.id.root_layout)!!
    private fun list(view: View, id: Int) = view.findViewById<RecyclerView>(id).also { layOut(view) }
    private fun RecyclerView.row(i: Int) = findViewHolderForAdapterPosition(i)!!.itemView
    private fun setting(i: Int) {
        list(top().requireView(), R.id.settings_recycler_view).row(i).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
    /**
     * Each call consumes one started intent, so every check reads the next one.
     */
    private fun started() = shadowOf(activity).nextStartedActivity
    /**
     * Expects a chooser wrapping an ACTION_SEND intent and returns the shared text.
     */
    private fun chosen() = started().also { assertEquals(Intent.ACTION_CHOOSER, it.action) }
        .getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.also { assertEquals(Intent.ACTION_SEND, it.action) }
        .getStringExtra(Intent.EXTRA_TEXT)!!

    @Test
    fun eachSettingsEntryOpensItsScreenAndTheUpArrowReturns() {
        val settings = list(top().requireView(), R.id.settings_recycler_view)
        val titles = listOf(R.string.PremiumUpgrade, R.string.Units, R.string.DeleteData, R.string.Support, R.string.AboutProblem1,
            R.string.TipTitle, R.string.AQI_what_is, R.string.AboutRate, R.string.AboutShare, R.string.AppInfo, R.string.SettingsFooter)
        // Row 4 shows two strings joined by a newline.
        assertEquals(titles.map(activity::getString).toMutableList().apply { this[4] += "\n" + activity.getString(R.string.AboutProblem2) },
            texts(settings))
        for ((row, tag) in listOf(0 to "PremiumFragment", 1 to "SettingsUnitsFragment", 5 to "DeveloperTipFragment", 6 to "PollutantsFragment")) {
            setting(row)
            assertEquals(tag, top().tag)
            menu(android.R.id.home)
            assertEquals("SettingsFragment", top().tag)
        }
        val adapter = settings.adapter as SettingsListAdapter
        // One holder is bound to row 1 (Units), then rebound to row 3 (Support). Settings staying
        // on top shows the click follows the latest binding; the first binding would have opened
        // SettingsUnitsFragment.
        val reused = adapter.createViewHolder(settings, 0)
        adapter.bindViewHolder(reused, 1)
        adapter.bindViewHolder(reused, 3)
        reused.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("SettingsFragment", top().tag)
        menu(android.R.id.home)
        // Up from the settings screen returns to the city list.
        assertEquals("CityListFragment", top().tag)
    }

    @Test
    fun deleteDataClearsTheSavedCitiesOnlyOnYes() {
        val saved = """{"5724":"London Westminster"}"""
        prefs().edit { putString("SAVED_CITIES_PREFS", saved) }
        // No keeps the stored JSON as it was; Yes leaves an empty object "{}" rather than removing
        // the key.
        for ((button, left) in listOf(AlertDialog.BUTTON_NEGATIVE to saved, AlertDialog.BUTTON_POSITIVE to "{}")) {
            setting(2)
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(left, prefs().getString("SAVED_CITIES_PREFS", null))
        }
    }

    @Test
    fun feedbackRateShareAndAppInfoStartTheirIntents() {
        setting(4)
        val summary = chosen()
        assertTrue(summary, summary.contains("Device: ") && summary.contains("Premium: false\nConsent: 2024-05-01 10:00\n"))

        setting(7)
        // The first rate attempt starts the market URI.
        assertEquals("market://details?id=com.belvalor.android", started().dataString)
        val web = Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.belvalor.android"))
        shadowOf(activity.packageManager).addResolveInfoForIntent(web, ResolveInfo().apply { activityInfo = ActivityInfo() })
        // With activity checking on, an intent with no resolver fails to start. Only the http
        // store page is registered, so rating falls back to it.
        shadowOf(activity.application).checkActivities(true)
        setting(7)
        assertEquals(web.data, started().data)
        // Turns checking off again so the later intents start without registered resolvers.
        shadowOf(activity.application).checkActivities(false)

        setting(8)
        // Sharing sends market_url_http followed by the package name.
        assertEquals(activity.getString(R.string.market_url_http) + "com.belvalor.android", chosen())

        setting(9)
        // App info opens a dialog fragment whose first row opens TermsUrl.
        val sheet = activity.supportFragmentManager.findFragmentByTag("SettingsAcknowledgementsFragment") as DialogFragment
        val rows = list(sheet.requireView(), R.id.settings_acknowledgements_recycler_view)
        assertEquals("Terms & Privacy Policy", texts(rows.row(0)).single())
        rows.row(0).performClick()
        assertEquals(activity.getString(R.string.TermsUrl), started().dataString)
    }

    @Test
    fun unitsListMarksTheChoiceAndSavesTheChosenItemsCode() {
        setting(1)
        val units = top().requireView()
        fun marked() = list(units, R.id.settings_units_recycler_view).let { r ->
            (0 until 7).map { r.row(it) }.filter { it.findViewById<View>(R.id.li_settings_untis_img).visibility == View.VISIBLE }
                .map { texts(it).single() }
        }
        assertEquals(listOf(activity.getString(R.string.Celsius), "mph"), marked())
        // Row 2 is Fahrenheit and row 6 is knots. Each saves its item's code (1 and 4), not its
        // row index.
        for (row in listOf(2, 6)) list(units, R.id.settings_units_recycler_view).row(row).performClick()
        assertEquals(1 to 4, prefs().getInt("UNITS_TEMPERATURE_PREFS", -1) to prefs().getInt("UNITS_WIND_PREFS", -1))
        assertEquals(listOf(activity.getString(R.string.Fahrenheit), "knots"), marked())
    }

    @Test
    fun pollutantsGuideShowsFiveSectionsAndItsSourceOpensTheWebPageThatGoesBack() {
        setting(6)
        val guide = list(top().requireView(), R.id.pollutant_recycler_view)
        // The first text of each of the five rows is the section title.
        assertEquals(listOf(activity.getString(R.string.AQI), "PM", "NO₂", "SO₂", "O₃"), (0..4).map { texts(guide.row(it))[0] })
        fun source(): WebView {
            // Row 4's attribution button opens AboutUrlFragment, which loads O3_Attribution.
            list(top().requireView(), R.id.pollutant_recycler_view).row(4).findViewById<View>(R.id.item_pollutant_attr_button).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("AboutUrlFragment", top().tag)
            assertEquals(activity.getString(R.string.app_name), top().requireView().findViewById<Toolbar>(R.id.onboarding_url_toolbar).title)
            return top().requireView().findViewById<WebView>(R.id.about_url_webview)
                .also { assertEquals(activity.getString(R.string.O3_Attribution), shadowOf(it).lastLoadedUrl) }
        }
        source()
        // The toolbar's navigation button is its ImageButton child, and clicking it goes back to
        // the guide.
        top().requireView().findViewById<Toolbar>(R.id.onboarding_url_toolbar).children.first { it is ImageButton }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("PollutantsFragment", top().tag)

        val web = source()
        // Answers false to every boolean method and null to everything else.
        val request = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WebResourceRequest::class.java)) { _, m, _ ->
            if (m.returnType == Boolean::class.javaPrimitiveType) false else null } as WebResourceRequest
        shadowOf(web).webViewClient.onReceivedError(web, request, object : WebResourceError() {
            // -2 equals WebViewClient.ERROR_HOST_LOOKUP.
            override fun getErrorCode() = -2
            override fun getDescription() = "offline"
        })
        shadowOf(Looper.getMainLooper()).idle()
        // A load error shows ErrorInternet and pops back to the guide, and up then returns to
        // settings.
        assertEquals(activity.getString(R.string.ErrorInternet), ShadowToast.getTextOfLatestToast())
        assertEquals("PollutantsFragment", top().tag)
        menu(android.R.id.home)
        assertEquals("SettingsFragment", top().tag)
    }
}
