/*
 * Shows a bottom sheet with a terms-and-privacy row and three acknowledgement rows in a vertical
 * list, built from string resources each time the view is created. The rows and a click callback
 * go to SettingsFragmentAdapter, which reports a selected value back through the callback. Only
 * the value 0 triggers an action: it logs an analytics event, then opens the terms page in an
 * external viewer.
 */
package app.city.ui

import adapters.SettingsFragmentAdapter
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.airquality.download.AppInitializer
import com.belvalor.android.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import models.SettingsItem

class AcknowledgementsFragment : BottomSheetDialogFragment() {

    companion object {
        /**
         * The adapter's callback must report this value for the terms row to open; it ignores any
         * other value.
         */
        private const val ITEM_TERMS    = 0
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_setting_acknowledgements, container, false)
        val parentActivity = requireActivity()

        val settingsAcknowledgementsRecyclerView =
                view.findViewById(R.id.settings_acknowledgements_recycler_view) as RecyclerView

        settingsAcknowledgementsRecyclerView.layoutManager = LinearLayoutManager(this.context)
        val settings = arrayListOf<SettingsItem>()

        // Rows appear in the order they are added. The first argument goes to the adapter
        // unchanged: 2 for this combined terms and privacy row, 1 for the other rows.
        settings.add(SettingsItem( 2,
            getString(R.string.Terms) + " & " + getString(R.string.PrivacyPolicy)))

        settings.add(SettingsItem( 1,
            getString(R.string.Acknowledgements)))

        settings.add(SettingsItem( 1,
                getString(R.string.WAQI1) + " - " + getString(R.string.WAQI2)))

        settings.add(SettingsItem( 1,
                getString(R.string.OpenWeatherMap1) + " - " + getString(R.string.OpenWeatherMap2)))




        val onClick = { selectedItem: Int ->
            when (selectedItem) {
                ITEM_TERMS -> {
                    // The event is logged before the intent is started, so it is recorded even if
                    // no app can open the page and startActivity throws.
                    AppInitializer.firebaseAnalytics.logEvent("select_content", Bundle().apply {
                        putString("item_name", "settings_show_terms")
                    })

                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.example-apps.example/app/terms_privacy"))
                    (activity as AppCompatActivity).startActivity(intent)
                }
            }

        }

        // Set the Adapter to display the elements!
        settingsAcknowledgementsRecyclerView.adapter = SettingsFragmentAdapter(settings, parentActivity, onClick)

        return view
    }
}
