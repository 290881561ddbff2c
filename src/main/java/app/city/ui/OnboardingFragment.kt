/*
 * Shows the first-start screen with the action bar hidden. The terms button opens the terms page
 * through the host. Continuing records that onboarding was seen and when consent was given, runs
 * the app's initialization, and replaces this screen with the city list. The list is not added to
 * the back stack, so Back cannot return here.
 */
package app.city.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import app.airquality.download.AppInitializer
import base.HostActivity
import com.belvalor.android.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The first start: a welcome, the terms and privacy link, and the way on to the city list. */
class OnboardingFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_onboarding, container, false)
        val hostActivity = activity as HostActivity
        hostActivity.supportActionBar?.hide()
        view.findViewById<Button>(R.id.onboarding_terms_button).setOnClickListener {
            hostActivity.goToAttribution(R.string.TermsUrl)
        }
        view.findViewById<Button>(R.id.onboarding_continue_button).setOnClickListener {
            // The androidx edit block applies the changes asynchronously by default.
            hostActivity.getSharedPreferences("SAVED_PREFS", Context.MODE_PRIVATE).edit {
                putBoolean("ONBOARDING_SEEN", true)
                // The time uses the device's default time zone and US locale digits, to the
                // minute.
                putString("CONSENT_DATE_GDPR", SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(Date()))
            }
            // Runs after the flags are written.
            AppInitializer.initialize(hostActivity)
            parentFragmentManager.beginTransaction()
                .replace(R.id.root_layout, MainFragment(), "CityListFragment")
                .commit()
        }
        return view
    }
}
