package helpers

import android.app.Activity
import android.content.Context
import androidx.core.content.edit
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import models.AirQualityResult
import models.DetailRow
import org.json.JSONObject
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Runs the download jobs and turns the WAQI answers into results, cached for later. */
object CoroutineLauncher {
    /** How long a current location reading stays fresh, in seconds. */
    private const val LOCATION_FRESH_SECONDS = 30 * 60

    private val pollutants = listOf("pm25" to "PM2.5", "pm10" to "PM10", "no2" to "NO₂", "so2" to "SO₂", "o3" to "O₃", "co" to "CO")

    /** Runs [job] off the main thread's work, on the main dispatcher; failures are logged. */
    fun launch(job: suspend () -> Unit) {
        // Each call makes a new scope that no screen cancels. The job runs on the main thread, so
        // blocking work must switch dispatchers. Exceptions are logged, not rethrown.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                job()
            } catch (exception: Exception) {
                Timber.w(exception, "Download failed")
            }
        }
    }

    /** Parses a WAQI feed answer and caches it: by station id, or as the current location's. */
    fun toAirQualityResult(activity: Activity, json: String, currentLocation: Boolean): AirQualityResult {
        val answer = JSONObject(json)
        // A status other than "ok" throws, with "data" as the message.
        if (answer.optString("status") != "ok") throw IllegalStateException(answer.optString("data"))
        val data = answer.getJSONObject("data")
        val city = data.optJSONObject("city") ?: JSONObject()
        val geo = city.optJSONArray("geo")
        val iaqi = data.optJSONObject("iaqi") ?: JSONObject()
        fun value(key: String) = iaqi.optJSONObject(key)?.optString("v") ?: ""
        val rows = ArrayList<DetailRow>()
        // The rows run in a fixed order: the kind 1 header, then kind 2 pollutants in the list's
        // order, then kind 3 attributions.
        rows.add(DetailRow(1, "", ""))
        for ((key, title) in pollutants) {
            // A pollutant that is absent or has an empty "v" gets no row.
            if (value(key).isNotEmpty()) rows.add(DetailRow(2, title, value(key)))
        }
        val attributions = data.optJSONArray("attributions")
        // With no attributions the loop runs zero times, so the !! runs only when the array
        // exists.
        for (i in 0 until (attributions?.length() ?: 0)) {
            val attribution = attributions!!.getJSONObject(i)
            rows.add(DetailRow(3, attribution.optString("name"), attribution.optString("url")))
        }
        val time = data.optJSONObject("time")
        val result = AirQualityResult(
            data.optString("idx"), city.optString("name"),
            geo?.optString(0) ?: "", geo?.optString(1) ?: "", data.optString("aqi"),
            data.optString("dominentpol"), time?.optString("s") ?: "", time?.optString("tz") ?: "",
            city.optString("url"), value("pm25"), value("pm10"), value("no2"), value("so2"), value("o3"),
            rows
        )
        // The result is cached per station id, and also under a fixed key when it is the current
        // location's.
        activity.getSharedPreferences("SAVED_PREFS", Context.MODE_PRIVATE).edit {
            putString("WaqiRequestItem_${result.id}", Gson().toJson(result))
            if (currentLocation) {
                putString("CurrentLocationItem", Gson().toJson(result))
                // The stored value is an expiry time in seconds, not the request time. At a now of
                // 1000 s it stores 2800.
                putLong("CurrentLocationRequestTimestamp", System.currentTimeMillis() / 1000 + LOCATION_FRESH_SECONDS)
            }
        }
        return result
    }

    /** Formats a unix time in seconds as the local "HH:mm" of a "+hh:mm" time zone. */
    fun toLocalTime(seconds: String, timeZone: String): String {
        // Input that is not a number gives "". For example, "3600" with "+08:00" gives "09:00".
        val time = seconds.toLongOrNull() ?: return ""
        val format = SimpleDateFormat("HH:mm", Locale.getDefault())
        format.timeZone = TimeZone.getTimeZone("GMT$timeZone")
        return format.format(Date(time * 1000))
    }
}
