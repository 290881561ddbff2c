/*
 * Clears every saved city when a dialog button is pressed by overwriting the stored city map with
 * an empty one; which button was pressed is not checked.
 */
package app.city.ui

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import java.util.HashMap

/**
 * Represents the button listener that clears the saved cities
 */
class ClearCitiesClickListener(val owner: SettingsFragment): DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        val activity = owner.activity as AppCompatActivity
        val savedCities = HashMap<String, Any>()

        val sharedPreferences = activity.getSharedPreferences("SAVED_PREFS", Context.MODE_PRIVATE)
        val sharedPrefsEditor = sharedPreferences.edit()

        val gson = Gson()

        // An empty map serializes to "{}", which replaces whatever was stored; apply() saves
        // asynchronously without blocking the click.
        val citiesContent = gson.toJson(savedCities)

        sharedPrefsEditor.putString("SAVED_CITIES_PREFS", citiesContent)
        sharedPrefsEditor.apply()

    }
}
