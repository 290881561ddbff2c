/*
 * Robolectric tests of the premium, tip and ad behaviour, run against the services server that
 * startServices sets up. The static BillingClientCore.purchases list outlives a single test, so it
 * is cleared around each one. watchStore gives the activity a billing manager whose client records
 * each launched product id and whose Listener counts failures, so a test can check which flows
 * started and how they ended. openFromSettings and row drive the UI: they click the menu, idle the
 * main looper, lay out the window and fetch list rows by adapter position.
 */
package com.belvalor.android

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.city.ui.MainFragment
import billing.BillingManager
import billing.PurchaseCallbackAdapter
import billingapi.BillingClientCore
import billingapi.BillingResponse
import billingapi.FlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.google.android.gms.ads.AdView
import com.google.gson.Gson
import loopback.AirServicesServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BillingTest {
    private lateinit var server: AirServicesServer
    /**
     * Product ids, in the order their purchase flows were launched.
     */
    private val launched = ArrayList<String>()
    /**
     * Incremented by the watched Listener's onPurchaseFailed.
     */
    private var failures = 0

    @Before
    fun start() {
        // Seeds and purchases from one test must not leak into the next.
        BillingClientCore.purchases.clear()
        server = startServices()
    }

    @After
    fun stop() {
        BillingClientCore.purchases.clear()
        server.stop()
    }

    /** Gives the activity a billing manager whose Listener and store record the failures and the products launched. */
    private fun MainActivity.watchStore() {
        val listener = object : BillingManager.Listener {
            override fun onPurchaseStarted() {}
            override fun onPurchaseCompleted() {}
            override fun onPurchaseFailed() { failures++ }
            override fun onPremiumChanged() {}
            override fun onBillingReady() {}
        }
        // The constructor has already built its own client, so assigning mBillingClient afterwards
        // sends later calls such as launchBillingFlow through the recording client.
        billingManager = BillingManager(this, listener).also { status ->
            status.mBillingClient = object : BillingClientCore(this, PurchaseCallbackAdapter(status)) {
                override fun launchBillingFlow(activity: Activity, params: FlowParams): BillingResponse {
                    // Records every SKU in the flow before the normal launch runs.
                    params.skuDetailsList.forEach { launched += (it as SkuDetails).sku }
                    return super.launchBillingFlow(activity, params)
                }
            }
        }
    }

    /** Opens Settings from the list's menu, then its row [row]; returns the fragment tagged [tag]. */
    private fun MainActivity.openFromSettings(row: Int, tag: String): Fragment {
        shadowOf(this).clickMenuItem(R.id.menu_settings)
        shadowOf(Looper.getMainLooper()).idle()
        // A negative row stops at Settings. Idling after the click lets the fragment transaction
        // commit before the lookup.
        if (row >= 0) row(supportFragmentManager.findFragmentByTag("SettingsFragment")!!, R.id.settings_recycler_view, row).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return supportFragmentManager.findFragmentByTag(tag)!!
    }

    private fun row(fragment: Fragment, list: Int, position: Int): View {
        // Without a measured and laid-out window, the RecyclerView binds no holders and the lookup
        // would be null.
        layOut(fragment.requireActivity().window.decorView)
        return fragment.requireView().findViewById<RecyclerView>(list).findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun aFreeUserSeesTheAdAndCataloguePricesAndEachSubscriptionIsAnsweredUnpaid() {
        val activity = launch()
        val ad = activity.findViewById<AdView>(R.id.adView)
        // A free user sees a visible banner with an ad request loaded.
        assertEquals(View.VISIBLE, ad.visibility)
        assertNotNull(ad.request)

        activity.watchStore()
        val premium = activity.openFromSettings(0, "PremiumFragment")
        val header = row(premium, R.id.premium_recycler_view, 0)
        // The header shows both catalogue prices, monthly then yearly.
        assertEquals(listOf("€1.99 / month", "€14.99 / year"), texts(header))
        header.findViewById<View>(R.id.item_premium_upgrade_monthly).performClick()
        header.findViewById<View>(R.id.item_premium_upgrade_annual).performClick()
        assertEquals(listOf("premium_monthly", "premium_yearly"), launched)
        // Each click launches one flow that ends as a failure, so two clicks give two failures. No
        // purchase is kept, isPremium stays false and the banner remains.
        assertEquals(2, failures)
        assertFalse(activity.billingManager!!.isPremium(activity))
        assertTrue(activity.billingManager!!.activePurchases.isEmpty())
        assertEquals(View.VISIBLE, ad.visibility)

        // Position 5 is the footer holding the manage and terms buttons.
        val footer = row(premium, R.id.premium_recycler_view, 5)
        footer.findViewById<View>(R.id.item_premium_footer_manage).performClick()
        // Manage starts an activity that opens the store's subscriptions page.
        assertEquals("https://play.google.com/store/account/subscriptions", shadowOf(activity).nextStartedActivity.dataString)
        footer.findViewById<View>(R.id.item_premium_footer_terms).performClick()
        assertEquals(activity.getString(R.string.TermsUrl), shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun theDeveloperTipListsTheFiveCatalogueTipsAndConfirmingBuysTheChosenOneUnpaid() {
        val activity = launch()
        activity.watchStore()
        // Settings row 5 opens the developer tip screen.
        val tip = activity.openFromSettings(5, "DeveloperTipFragment")
        val tips = row(tip, R.id.dev_tip_recycler_view, 0)
        assertEquals(listOf("Coffee\nA coffee for the developer", "Sandwich\nA sandwich for the developer",
            "Lunch\nA lunch for the developer", "Dinner\nA dinner for the developer", "Feast\nA feast for the developer"),
            texts(tips).take(5))
        // Checking the third radio button makes confirm launch only tip_3. That flow fails once,
        // and the tip does not make the user premium.
        tips.findViewById<RadioButton>(R.id.tip_radio_button_3).isChecked = true
        tips.findViewById<View>(R.id.dev_tip_confirm_button).performClick()
        assertEquals(listOf("tip_3"), launched)
        assertEquals(1, failures)
        assertFalse(activity.billingManager!!.isPremium(activity))
    }

    @Test
    fun aPurchaseGivenByTheStoreIsAcknowledgedAndRemovesTheAdAndTheCityLimit() {
        // Seeded before launch, so the manager finds an unacknowledged monthly subscription when
        // it starts. handlePurchase keeps it and queues the acknowledgment checked below.
        BillingClientCore.purchases.add(Purchase("""{"type": "subs", "productId": "premium_monthly", "purchaseState": 1,
            "acknowledged": false, "purchaseToken": "token-1"}"""))
        // Six saved cities, given in an order that differs from the alphabetical order the list is
        // expected to show.
        prefs().edit { putString("SAVED_CITIES_PREFS", Gson().toJson(mapOf("1451" to "Beijing", "6132" to "Berlin Mitte",
            "5724" to "London Westminster", "5722" to "London Kensington", "2554" to "Delhi Anand Vihar", "3901" to "Sydney Randwick"))) }
        val activity = launch()
        assertTrue(activity.billingManager!!.isPremium(activity))
        assertTrue(BillingClientCore.purchases[0].isAcknowledged)
        val ad = activity.findViewById<AdView>(R.id.adView)
        // For a premium user the banner is gone and no ad is requested.
        assertEquals(View.GONE, ad.visibility)
        assertNull(ad.request)

        val list = activity.supportFragmentManager.findFragmentByTag("CityListFragment") as MainFragment
        // Waits until all six stations have loaded, since each row shows progress until its
        // download returns.
        waitUntil { list.cityItems.size == 6 && list.cityItems.none { it.showProgress } }
        val rows = (0 until 6).map { texts(row(list, R.id.main_recycler_view, it)).first() }
        assertEquals(listOf("Beijing", "Berlin Mitte", "Delhi Anand Vihar", "London Kensington", "London Westminster", "Sydney Randwick"), rows)
        // Six items and no extra row: with premium, all saved cities are listed and no premium row
        // is added.
        assertEquals(6, list.getAdapter().itemCount)

        val settings = activity.openFromSettings(-1, "SettingsFragment")
        // For a premium user, Settings row 0 reads only Premium.
        assertEquals(listOf("Premium"), texts(row(settings, R.id.settings_recycler_view, 0)))
        row(settings, R.id.settings_recycler_view, 0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val premium = activity.supportFragmentManager.findFragmentByTag("PremiumFragment")!!
        val header = row(premium, R.id.premium_recycler_view, 0)
        // Both price texts in the header are empty here.
        assertEquals(listOf("", ""), texts(header))
        header.findViewById<View>(R.id.item_premium_upgrade_monthly).performClick()
        // Pressing upgrade again shows the PremiumPurchasedInfo1 toast.
        assertEquals(activity.getString(R.string.PremiumPurchasedInfo1), ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, row(premium, R.id.premium_recycler_view, 5).findViewById<View>(R.id.item_premium_footer_manage).visibility)
    }
}
