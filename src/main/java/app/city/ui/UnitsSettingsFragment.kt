/*
 * Lists the temperature and wind-speed unit choices stored in SAVED_PREFS and saves the one the
 * user picks. buildUnitItems reads the two stored ints and marks exactly one item in each group as
 * selected. The adapter calls saveUnitPreference with the tapped item's code. That method writes
 * the matching key, then installs a fresh adapter so the selection marks redraw.
 */
package app.city.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.UnitsSettingsAdapter
import com.belvalor.android.R
import models.UnitItem

class UnitsSettingsFragment : Fragment() {

    lateinit var recyclerView: RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_settings_units, container, false)
        recyclerView = rootView.findViewById(R.id.settings_units_recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        // context!! throws if the fragment is not attached when the view is created.
        recyclerView.adapter = UnitsSettingsAdapter(buildUnitItems(), context!!, ::saveUnitPreference)
        return rootView
    }

    // == Data ==

    private fun buildUnitItems(): java.util.ArrayList<UnitItem> {
        val sharedPrefs = activity!!.getSharedPreferences("SAVED_PREFS", Context.MODE_PRIVATE)
        val temperature = sharedPrefs.getInt("UNITS_TEMPERATURE_PREFS", 0)
        var temp_c = false
        var temp_f = false
        // Any stored value other than 1, including the default 0, shows Celsius as selected.
        if (temperature == 1) {
            temp_f = true
        } else {
            temp_c = true
        }
        val sharedPrefs_wind = activity!!.getSharedPreferences("SAVED_PREFS", Context.MODE_PRIVATE)
        val wind_metric = sharedPrefs_wind.getInt("UNITS_WIND_PREFS", 0)
        var wind_m = false
        var wind_k = false
        var wind_kmh = false
        // A stored 3 selects kmh and 4 selects knots. Anything else, such as the default 0 or an
        // explicit 2, selects mph.
        if (wind_metric == 3) {
            wind_kmh = true
        }else if (wind_metric == 4) {
            wind_k = true
        } else {
            wind_m = true
        }

        // Build items
        val list = java.util.ArrayList<UnitItem>()

        // The code of each item is the value saved in preferences when it is chosen
        // == TEMPERATURE ==
        list.add(UnitItem(1, getString(R.string.Temperature), -1, false))
        list.add(UnitItem(2, getString(R.string.Celsius), 0, temp_c))
        list.add(UnitItem(2, getString(R.string.Fahrenheit), 1, temp_f))
        // == WIND SPEED
        list.add(UnitItem(1, getString(R.string.WindSpeed), -1, false))
        list.add(UnitItem(2, "mph", 2, wind_m))
        list.add(UnitItem(2, "kmh", 3, wind_kmh))
        list.add(UnitItem(2, "knots", 4, wind_k))
        return list
    }

    fun saveUnitPreference(actionCode: Int) {
        when (actionCode) {
            // Codes 0 and 1 go to the temperature key, and 2 to 4 to the wind key. Other codes
            // write nothing but still rebuild the list.
            0, 1 -> {
                val editorT = activity!!.getSharedPreferences("SAVED_PREFS", Context.MODE_PRIVATE).edit()
                editorT.putInt("UNITS_TEMPERATURE_PREFS", actionCode).apply()
            }
            2, 3, 4 -> {
                val editorWS = activity!!.getSharedPreferences("SAVED_PREFS", Context.MODE_PRIVATE).edit()
                editorWS.putInt("UNITS_WIND_PREFS", actionCode).apply()
            }
        }
        // apply() writes in the background but updates the in-memory preferences immediately, so
        // the rebuilt list already shows the new choice.
        recyclerView.adapter = UnitsSettingsAdapter(buildUnitItems(), context!!, ::saveUnitPreference)
    }
}
