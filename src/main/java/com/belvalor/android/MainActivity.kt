/*
 * Hosts the app's single screen. On creation it builds a BillingManager and, if that manager does
 * not report the user as premium, initializes ads and loads a banner. On a fresh start it adds the
 * onboarding fragment or, once onboarding has been seen, the main fragment. The manager is
 * released in onDestroy and, while ready, is given subscription work on every resume.
 */
package com.belvalor.android

import android.content.Context
import android.os.Bundle
import android.view.View

import app.airquality.download.AppInitializer
import app.city.ui.AdsInitializationListener
import app.city.ui.MainFragment
import app.city.ui.OnboardingFragment

import base.HostActivity

import billing.BillingProvider
import billing.BillingManager
import billing.SubscriptionSupportChecker

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds

class MainActivity : HostActivity(), BillingProvider, BillingManager.Listener {
    @JvmField var billingManager: BillingManager? = null

    /**
     * Passes the press to the activity's default back handling and reports it as handled.
     */
    override fun handleBackPress(): Boolean {
        onBackPressed()
        return true
    }

    override fun getBillingManager(): BillingManager? = billingManager
    override fun onPurchaseStarted() {}
    override fun onPurchaseCompleted() {}
    override fun onPurchaseFailed() {}
    override fun onPremiumChanged() {}
    override fun onBillingReady() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Created before the ad check below, which asks this manager whether the user is premium.
        billingManager = BillingManager(applicationContext, this)

        val adView = findViewById<AdView>(R.id.adView)
        billingManager?.let {
            if (!it.isPremium(this)) {
                MobileAds.initialize(this, AdsInitializationListener())

                adView.visibility = View.VISIBLE
                adView.loadAd(AdRequest.Builder().build())
            }
        } ?: run {
            // Reached only when billingManager is null, because the let block returns Unit and
            // never null.
            adView.visibility = View.GONE
        }

        // Only on a fresh start: after recreation the fragment manager restores the fragment
        // already added, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            val prefs = getSharedPreferences("SAVED_PREFS", Context.MODE_PRIVATE)
            val hasSeenOnboarding = prefs.getBoolean("ONBOARDING_SEEN", false)

            if (hasSeenOnboarding) {
                supportFragmentManager.beginTransaction()
                    .add(R.id.root_layout, MainFragment(), "CityListFragment")
                    .commit()

                // App initialization runs only on this path, once onboarding has been seen.
                AppInitializer.initialize(this)
            } else {
                supportFragmentManager.beginTransaction()
                    .add(R.id.root_layout, OnboardingFragment(), "OnboardingFragment")
                    .commit()
            }
        }
    }

    override fun onDestroy() {
        // Releases the billing manager created in onCreate.
        billingManager?.release()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        billingManager?.let {
            // Both actions are queued only when the manager already reports ready, so a resume
            // before billing is ready queues nothing.
            if (it.isReady) {
                it.runOrQueue(BillingManager.Action {})
                it.runOrQueue(SubscriptionSupportChecker(it))
            }
        }
    }
}
