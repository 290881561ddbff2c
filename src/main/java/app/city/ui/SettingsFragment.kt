/*
 * Shows the settings screen as a RecyclerView list and turns each tapped row into an action.
 * Depending on the row, it sends a feedback email, opens a sub-screen, clears data after a
 * confirmation, opens the store, shares the app or shows acknowledgements. buildSettingsItems
 * supplies the rows to SettingsListAdapter. The adapter calls the lambda from onCreateView with an
 * Int, which is matched against the companion flags. billingProvider is set from the host context
 * in onAttach and again while the list is built, and it is read later for the feedback summary.
 * Sub-screens replace R.id.root_layout and go on the back stack, so Back returns here.
 */
package app.city.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import android.content.ActivityNotFoundException
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import base.HostActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.SettingsListAdapter
import app.airquality.download.AppInitializer
import billing.BillingProvider
import com.belvalor.android.R
import com.google.firebase.analytics.FirebaseAnalytics
import models.SettingsItem
import java.util.Locale

class SettingsFragment : Fragment() {
    private lateinit var recyclerView: RecyclerView
    /**
     * Stays null if the host is not a BillingProvider; the feedback summary then prints "error"
     * for the premium state.
     */
    private var billingProvider: BillingProvider? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so onPrepareOptionsMenu below is called, where the menu is cleared.
        setHasOptionsMenu(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setHomeButtonEnabled(true)
    }

    /**
     * Builds the rows in display order. The Int passed to SettingsItem is 1 for the Support row, 3
     * for the footer and 2 for every other row.
     */
    private fun buildSettingsItems(): ArrayList<SettingsItem> {
        val list = ArrayList<SettingsItem>()
        // == PREMIUM ==
        billingProvider = context as BillingProvider
        // If no billing manager is returned, the premium row is left out and the list starts at
        // Units.
        billingProvider?.getBillingManager()?.also {
            if (it.isPremium(activity as AppCompatActivity)) {
                list.add(SettingsItem(2, getString(R.string.Premium)))
            } else {
                list.add(SettingsItem(2, getString(R.string.PremiumUpgrade)))
            }
        }
        // == GENERAL ==
        list.add(SettingsItem(2, getString(R.string.Units)))
        list.add(SettingsItem(2, (getString(R.string.DeleteData))))
        // == ABOUT ==
        list.add(SettingsItem(1, (getString(R.string.Support))))
        // Two strings are joined by a newline into a single row.
        list.add(SettingsItem(2, getString(R.string.AboutProblem1) + '\n' + getString(R.string.AboutProblem2)))
        list.add(SettingsItem(2, getString(R.string.TipTitle)))
        list.add(SettingsItem(2, getString(R.string.AQI_what_is)))
        list.add(SettingsItem(2, getString(R.string.AboutRate)))
        list.add(SettingsItem(2, getString(R.string.AboutShare)))
        list.add(SettingsItem(2, (getString(R.string.AppInfo))))
        list.add(SettingsItem(3, (getString(R.string.SettingsFooter))))
        return list
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_settings, container, false)

        (activity as AppCompatActivity).supportActionBar?.title = getString(R.string.Settings)

        // RECYCLER VIEW
        recyclerView = rootView.findViewById(R.id.settings_recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        // The lambda receives the flag for the tapped row. An Int that matches no companion
        // constant does nothing.
        val adapter = SettingsListAdapter(buildSettingsItems(), activity as HostActivity) {
            when (it) {
                FEEDBACK_FLAG -> {
                    // SUMMARY
                    var summary = ""
                    // Device info
                    val manufacturer = "Device: " + android.os.Build.MANUFACTURER
                    // Prefixing with an empty string makes MODEL a String, so the concatenation on
                    // the summary line compiles.
                    val model = "" + android.os.Build.MODEL
                    val os = "OS: " + Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")"
                    val lang = "Region: " + Locale.getDefault().country
                    val phoneLang = "Locale: " + Locale.getDefault().language
                    // The Boolean from isPremium prints as "true" or "false". If the provider or
                    // its manager is null, "error" is printed instead.
                    val subscription = "Premium: " +
                            (billingProvider?.getBillingManager()?.isPremium(activity as AppCompatActivity) ?: "error")
                    val prefs = (activity as AppCompatActivity).getSharedPreferences("SAVED_PREFS", Context.MODE_PRIVATE)
                    // Reads the stored consent date from SAVED_PREFS. It is empty when no date was
                    // ever saved.
                    val history = "Consent: " + prefs.getString("CONSENT_DATE_GDPR", "")
                    // The three blank lines leave room at the top of the email body for the user's
                    // own message, above the info block.
                    summary += "\n\n\n"
                    summary += "---------------------------\n"
                    summary += getString(R.string.DeviceInfo1) + '\n'
                    summary += getString(R.string.DeviceInfo2) + '\n'

                    summary += "---------------------------\n"
                    // The version is a fixed string, not read from the installed package.
                    summary += "Version: 1.0.8\n"
                    summary += manufacturer + ' ' + model + '\n'
                    summary += os + '\n'
                    summary += lang + '\n'
                    summary += phoneLang + '\n'
                    summary += subscription + '\n'
                    summary += history + '\n'
                    summary += "---------------------------\n"

                    val emailIntent = Intent(Intent.ACTION_SEND)
                    emailIntent.data = Uri.parse("mailto:")
                    emailIntent.type = "text/plain"
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@app.example"))
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback")
                    emailIntent.putExtra(Intent.EXTRA_TEXT, summary)
                    // Any exception from startActivity is caught, and its message is shown as a
                    // long toast.
                    try {
                        startActivity(Intent.createChooser(emailIntent, ""))
                    } catch (ex: Exception) {
                        Toast.makeText(context, ex.message, Toast.LENGTH_LONG).show()
                    }
                }
                PREMIUM_FLAG -> {
                    // fragmentManager is null when the fragment is detached, and then nothing
                    // happens. The four fade animations cover enter, exit, pop-enter and pop-exit.
                    fragmentManager?.beginTransaction()?.apply {
                        setCustomAnimations(
                            android.R.animator.fade_in, android.R.animator.fade_out,
                            android.R.animator.fade_in, android.R.animator.fade_out
                        )
                        replace(R.id.root_layout, PremiumFragment(), "PremiumFragment")
                        // Putting the transaction on the back stack makes Back restore this
                        // settings screen.
                        addToBackStack("PremiumFragment")
                        commit()
                    }
                }
                UNITS_FLAG -> {
                    fragmentManager?.beginTransaction()?.apply {
                        setCustomAnimations(
                            android.R.animator.fade_in, android.R.animator.fade_out,
                            android.R.animator.fade_in, android.R.animator.fade_out
                        )
                        replace(R.id.root_layout, UnitsSettingsFragment(), "SettingsUnitsFragment")
                        addToBackStack("SettingsUnitsFragment")
                        commit()
                    }
                }
                // Logs a select-content event first, then asks for confirmation. Only the positive
                // button runs ClearCitiesClickListener with this fragment; the negative button
                // just dismisses the dialog.
                CLEAR_DATA_FLAG -> {

                    val bundle = Bundle().apply {
                        putString(FirebaseAnalytics.Param.ITEM_NAME, "settings_clear_data")
                    }
                    AppInitializer.firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)

                    AlertDialog.Builder(activity as AppCompatActivity)
                        .setTitle(getString(R.string.DeleteData))
                        .setMessage(getString(R.string.DeleteDataMessage))
                        .setPositiveButton(android.R.string.yes, ClearCitiesClickListener(this))
                        .setNegativeButton(android.R.string.no, null).show();
                }
                // Logs the tap, then swaps in PollutantsFragment with the same fade and back-stack
                // handling as the other sub-screens.
                AQI_INFO_FLAG -> {

                    val bundle = Bundle().apply {
                        putString(FirebaseAnalytics.Param.ITEM_NAME, "aqi_info_view_settings")
                    }
                    AppInitializer.firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)

                    fragmentManager?.beginTransaction()?.apply {
                        setCustomAnimations(
                            android.R.animator.fade_in, android.R.animator.fade_out,
                            android.R.animator.fade_in, android.R.animator.fade_out
                        )
                        replace(R.id.root_layout, PollutantsFragment(), "PollutantsFragment")
                        addToBackStack("PollutantsFragment")
                        commit()
                    }
                }
                RATE_FLAG -> {
                    // == Event logging
                    val bundle = Bundle().apply {
                        putString(FirebaseAnalytics.Param.ITEM_NAME, "settings_rate_app")
                    }
                    AppInitializer.firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)

                    val uri = Uri.parse("market://details?id=" + context?.packageName)
                    val intent = Intent(Intent.ACTION_VIEW, uri)

                    // NO_HISTORY keeps the store page out of the activity stack. MULTIPLE_TASK
                    // with NEW_DOCUMENT opens it as a separate document task.
                    intent.addFlags(
                        Intent.FLAG_ACTIVITY_NO_HISTORY or
                                Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                                Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                    )

                    // Only ActivityNotFoundException triggers the browser fallback. Any other
                    // exception from startActivity propagates.
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // No store app: open the store page in a browser
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW, Uri.parse(
                                    "http://play.google.com/store/apps/details?id="
                                            + context?.packageName
                                )
                            )
                        )
                    }
                }
                // The shared text is the market_url_http string followed by the package name. The
                // chooser is titled with the AboutShare string.
                SHARE_FLAG -> {
                    // == Event logging
                    val bundle = Bundle().apply {
                        putString(FirebaseAnalytics.Param.ITEM_NAME, "settings_share_app")
                    }
                    AppInitializer.firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
                    try {
                        val shareIntent = Intent(Intent.ACTION_SEND)
                        shareIntent.type = "text/plain"
                        shareIntent.putExtra(
                            Intent.EXTRA_TEXT,
                            getString(R.string.market_url_http) + activity?.packageName
                        )
                        startActivity(
                            Intent.createChooser(
                                shareIntent,
                                getString(R.string.AboutShare)
                            )
                        )
                    } catch (e: ActivityNotFoundException) {
                        // If no app can take the share, the error is only printed and the user
                        // sees nothing.
                        e.printStackTrace()
                    }
                }
                DEVELOPER_TIP_FLAG -> {

                    fragmentManager?.beginTransaction()?.apply {
                        setCustomAnimations(
                            android.R.animator.fade_in, android.R.animator.fade_out,
                            android.R.animator.fade_in, android.R.animator.fade_out
                        )
                        replace(R.id.root_layout, DeveloperTipFragment(), "DeveloperTipFragment")
                        addToBackStack("DeveloperTipFragment")
                        commit()
                    }

                }
                // Shown as a dialog on the activity's fragment manager rather than replacing
                // root_layout, so this code adds no back-stack entry.
                ACKNOWLEDGEMENTS_FLAG -> {
                    val acknowledgements = AcknowledgementsFragment()
                    acknowledgements.show((activity as AppCompatActivity).supportFragmentManager,
                        "SettingsAcknowledgementsFragment")
                }
            }
        }
        recyclerView.adapter = adapter
        adapter.notifyDataSetChanged()

        return rootView
    }

    /**
     * Clears the menu each time it is prepared, so no options items from the host show on this
     * screen.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.clear()
    }

    /**
     * Sets the title again on every resume, for example after returning from a screen pushed on
     * the back stack. onCreateView does not run in that case.
     */
    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity).supportActionBar?.title = getString(R.string.Settings)
    }

    /**
     * A failed cast is caught and only printed, leaving billingProvider null until
     * buildSettingsItems tries the cast again.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            billingProvider = context as BillingProvider
        } catch (ex: Exception) {
            ex.printStackTrace()

        }
    }

    /**
     * These values are matched in the adapter lambda, so they must stay distinct and agree with
     * the Ints SettingsListAdapter passes. No constant here uses 3.
     */
    companion object {
        const val FEEDBACK_FLAG = 4
        const val PREMIUM_FLAG = 0
        const val UNITS_FLAG = 1
        const val CLEAR_DATA_FLAG = 2
        const val DEVELOPER_TIP_FLAG = 5
        const val AQI_INFO_FLAG = 6
        const val RATE_FLAG = 7
        const val SHARE_FLAG = 8
        const val ACKNOWLEDGEMENTS_FLAG = 9

    }
}
