/*
 * Downloads a weather JSON response and flattens its weather, main, sys and wind sections into one
 * WeatherData, which is passed to the callback. Missing sections fall back to empty strings
 * instead of failing. The raw sunrise and sunset values are turned into local times with the given
 * time zone. Only the download runs on the IO dispatcher.
 */
package app.airquality.download

import helpers.CoroutineLauncher
import models.WeatherData
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class WeatherDownloadJob(private val callback: (WeatherData) -> Unit, private val timeZone: String, private val url: String) {

    suspend fun run() {
        val result = withContext(Dispatchers.IO) {
            URL(url).readText()
        }
        val dataJson = JSONObject(result)
        val weatherArr = dataJson.optJSONArray("weather")
        // Only the first element of the weather array is used. An empty or missing array gives an
        // empty condition.
        val weatherCondition = if (weatherArr != null && weatherArr.length() >= 1) weatherArr.optJSONObject(0).optString("main") ?: "" else ""
        val mainJson =  dataJson.optJSONObject("main")
        // When "main" is absent, mainJson is null and every field read from it becomes an empty
        // string.
        val temp = mainJson?.optString("temp") ?: ""
        val tempMin = mainJson?.optString("temp_min") ?: ""
        val tempMax = mainJson?.optString("temp_max") ?: ""
        val humidity = mainJson?.optString("humidity") ?: ""
        val pressure = mainJson?.optString("pressure") ?: ""
        val rawSunrise = dataJson.optJSONObject("sys")?.optString("sunrise") ?: ""
        val rawSunset = dataJson.optJSONObject("sys")?.optString("sunset") ?: ""
        val sunrise = CoroutineLauncher.toLocalTime(rawSunrise, timeZone)
        val sunset = CoroutineLauncher.toLocalTime(rawSunset, timeZone)
        // A missing or non-numeric speed becomes 0.0. Otherwise the speed is multiplied by 2.2369,
        // so 10 m/s gives about 22.37, which is passed on as a string.
        val windSpeed = ((dataJson.optJSONObject("wind")?.optString("speed") ?: "").toDoubleOrNull() ?: 0.0) * 2.2369 // m/s to mph
        callback.invoke(WeatherData(weatherCondition,
            temp,
            tempMin,
            tempMax,
            humidity,
            pressure,
            sunrise,
            sunset,
            windSpeed.toString())
        )
    }

}
