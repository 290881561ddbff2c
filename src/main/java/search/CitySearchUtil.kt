/*
 * Builds request addresses from settings stored in SAVED_PREFS, falling back to built-in defaults,
 * and runs each request through CoroutineLauncher.launch. WAQI addresses end with the token
 * parameter. The weather address carries a station's coordinates, so it needs an AirQualityResult
 * first. Coordinate and weather answers are cached in SAVED_PREFS before the callback runs. A
 * failure thrown inside the launched block is logged by the launcher, and the callback is then not
 * called.
 */
package search

import android.app.Activity
import android.content.Context
import androidx.core.content.edit
import app.airquality.download.CityListSearchJob
import app.airquality.download.WaqiDownloadJob
import app.airquality.download.WeatherDownloadJob
import com.google.gson.Gson
import helpers.CoroutineLauncher
import models.AirQualityResult
import models.CitySearchItem
import models.WeatherData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URL
import java.net.URLEncoder

/** Requests to WAQI and OpenWeatherMap, whose addresses and keys are settings. */
object CitySearchUtil {
    /**
     * getString can return null, so the default is used in that case too.
     */
    private fun setting(activity: Activity, key: String, default: String) =
        activity.getSharedPreferences("SAVED_PREFS", Context.MODE_PRIVATE).getString(key, default) ?: default

    /**
     * The path must end in ? or &, so that the token joins the query. For example, searching Paris
     * gives base + search/?keyword=Paris&token= + token. The base must end with a slash.
     */
    private fun waqi(activity: Activity, path: String) =
        setting(activity, "WAQI_BASE_URL", "https://api.waqi.info/") + path +
            "token=" + setting(activity, "WAQI_TOKEN", "demo")

    /** Searches the stations whose name matches [query]. */
    fun search(activity: Activity, query: String, callback: (ArrayList<CitySearchItem>) -> Unit) {
        // Encoding keeps the query to a single parameter: London Westminster becomes
        // London+Westminster.
        val url = waqi(activity, "search/?keyword=" + URLEncoder.encode(query, "UTF-8") + "&")
        CoroutineLauncher.launch { CityListSearchJob(callback, url).run() }
    }

    /** Loads the feed of the station [cityId]. */
    fun fetchByCityId(activity: Activity, cityId: String, callback: (AirQualityResult) -> Unit) {
        CoroutineLauncher.launch { WaqiDownloadJob(callback, activity, waqi(activity, "feed/@$cityId/?")).run() }
    }

    /** Loads the feed of the station nearest to a location, cached as the current location's. */
    fun fetchByCoordinates(activity: Activity, lat: String, lng: String, callback: (AirQualityResult) -> Unit) {
        val url = waqi(activity, "feed/geo:$lat;$lng/?")
        CoroutineLauncher.launch {
            // The blocking read runs on the IO dispatcher; parsing and caching then continue on
            // the main dispatcher.
            val json = withContext(Dispatchers.IO) { URL(url).readText() }
            val result = CoroutineLauncher.toAirQualityResult(activity, json, true)
            // Saved only after toAirQualityResult has cached the reading as the current
            // location's, so a failed parse leaves the previous coordinates in place.
            activity.getSharedPreferences("SAVED_PREFS", Context.MODE_PRIVATE).edit {
                putString("CurrentLocationLatLong", "$lat,$lng")
            }
            callback(result)
        }
    }

    /** Loads the weather at a station's place, cached by the station's id. */
    fun fetchWeather(activity: Activity, city: AirQualityResult, callback: (WeatherData) -> Unit) {
        // units=metric asks OpenWeatherMap for Celsius and metres per second.
        val url = setting(activity, "OWM_BASE_URL", "https://api.openweathermap.org/") +
            "data/2.5/weather?lat=${city.lat}&lon=${city.lng}&units=metric&appid=" + setting(activity, "OWM_KEY", "")
        CoroutineLauncher.launch {
            WeatherDownloadJob({ weather ->
                activity.getSharedPreferences("SAVED_PREFS", Context.MODE_PRIVATE).edit {
                    // Cached under the station's id before the caller's callback runs.
                    putString("WeatherRequestItem_${city.id}", Gson().toJson(weather))
                }
                callback(weather)
            }, city.timeZone, url).run()
        }
    }
}
