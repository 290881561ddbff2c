/*
 * Sets up analytics, crash reporting and remote config in one call to initialize, which must run
 * before remoteConfig or firebaseAnalytics is read. Along the way it turns the saved cities stored
 * in shared preferences into a single text value and attaches it to crash reports. Remote config
 * is then given its settings and defaults, and a fetch is started whose result is only logged.
 */
package app.airquality.download

import android.app.Activity
import android.content.Context
import base.HostActivity
import com.belvalor.android.R
import com.belvalor.android.utils.SharedPrefsHelper
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import timber.log.Timber

object AppInitializer {
    /**
     * Both fields are assigned only inside initialize, so reading either one before that call
     * throws UninitializedPropertyAccessException.
     */
    lateinit var remoteConfig: FirebaseRemoteConfig
    lateinit var firebaseAnalytics: FirebaseAnalytics
    fun initialize(activity: Activity) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
        firebaseAnalytics.setAnalyticsCollectionEnabled(true)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        val firebaseCrashlytics = FirebaseCrashlytics.getInstance()

        val sharedPrefs = activity.getSharedPreferences(
            "SAVED_PREFS",
            Context.MODE_PRIVATE
        )
        // A missing key falls back to an empty string, which Gson turns into null rather than a
        // map, so the null check below skips the loop.
        val jsonData: String? = sharedPrefs.getString("SAVED_CITIES_PREFS", "")
        val typeToken: Type = object : TypeToken<Map<String, String>>() {}.type
        var savedLocations = ""
        val savedCities: Map<String, String>? = Gson().fromJson(jsonData, typeToken)
        if (savedCities != null && !savedCities.isEmpty()) {
            for ((key, value) in savedCities) {
                // Each city adds "key.value - ", then its saved pollution item if there is one,
                // then " ||| ". For example, {"12":"Oslo"} with no saved item gives "12.Oslo -
                // ||| ".
                savedLocations += "${key}.${value} - "
                // The activity must be a HostActivity whenever saved cities exist, or this cast
                // throws.
                if (SharedPrefsHelper.getSavedPollutionItemForCity(activity as HostActivity, key) != null) {
                    savedLocations += SharedPrefsHelper.getSavedPollutionItemForCity(activity as HostActivity, key)
                }
                savedLocations += " ||| "
            }
        }

        firebaseCrashlytics.setCustomKey("saved_locations", savedLocations)

        remoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = remoteConfigSettings {
            // Fetches that come within an hour of the last successful fetch are served from the
            // cache instead.
            minimumFetchIntervalInSeconds = 3600
        }
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        // The listener runs later, so the values read right after initialize may still be the XML
        // defaults.
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                Timber.tag("AQH_INI")
                    .i("Config params update activated ${remoteConfig.getString("notice_url")}")
            } else {
                Timber.w("Config params update failed")
            }
        }
    }
}
