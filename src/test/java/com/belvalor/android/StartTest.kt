/*
 * Checks the first-run path. A fresh launch shows only the onboarding fragment. Tapping continue
 * brings in the city list with its welcome view visible, stores the onboarding flag and a consent
 * date in preferences, and leaves max_city_limit at "4" in the remote config. A second launch in
 * the same test goes straight to the list.
 */
package com.belvalor.android

import android.view.View
import android.widget.Button
import app.airquality.download.AppInitializer
import app.city.ui.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun firstStartShowsOnboardingThenTheListAndLaterStartsGoStraightToTheList() {
        val first = launch()
        assertNotNull(first.supportFragmentManager.findFragmentByTag("OnboardingFragment"))
        assertNull(first.supportFragmentManager.findFragmentByTag("CityListFragment"))

        first.findViewById<Button>(R.id.onboarding_continue_button).performClick()
        // waitUntil polls until the list fragment appears, rather than asserting straight after
        // the click.
        waitUntil { first.supportFragmentManager.findFragmentByTag("CityListFragment") != null }
        val list = first.supportFragmentManager.findFragmentByTag("CityListFragment") as MainFragment
        assertEquals(View.VISIBLE, list.welcomeView.visibility)
        assertTrue(prefs().getBoolean("ONBOARDING_SEEN", false))
        assertTrue(prefs().getString("CONSENT_DATE_GDPR", "")!!.isNotEmpty())
        assertEquals("4", AppInitializer.remoteConfig.getString("max_city_limit"))

        // Preferences persist within the test, so this launch sees ONBOARDING_SEEN already set.
        val later = launch()
        assertNotNull(later.supportFragmentManager.findFragmentByTag("CityListFragment"))
        assertNull(later.supportFragmentManager.findFragmentByTag("OnboardingFragment"))
    }
}
