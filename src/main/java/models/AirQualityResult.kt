package models

import android.content.Context
import com.belvalor.android.R
import java.io.Serializable

/** An air quality reading of one WAQI station, with the rows the detail screen shows. */
class AirQualityResult(
    val id: String,
    val name: String,
    val lat: String,
    val lng: String,
    val aqi: String,
    val dominantPollutant: String,
    val time: String,
    val timeZone: String,
    val url: String,
    val pm25: String,
    val pm10: String,
    val no2: String,
    val so2: String,
    val o3: String,
    val rows: ArrayList<DetailRow>
) : Serializable {
    companion object {
        /** The label of an AQI value's band. */
        @JvmStatic
        fun aqiLabel(context: Context, aqi: String): String {
            val value = aqi.toIntOrNull() ?: -1
            return context.getString(
                when {
                    value <= -1 -> R.string.InfoNotAvailable
                    value >= 301 -> R.string.Hazardous
                    value >= 201 -> R.string.VeryUnhealthy
                    value >= 151 -> R.string.Unhealthy
                    value >= 101 -> R.string.UnhealthySensitive
                    value >= 51 -> R.string.Moderate
                    else -> R.string.Good
                }
            ) + if (value > -1) " ($value)" else ""
        }
    }
}

typealias CityPollutionItem = AirQualityResult

class DetailRow(val kind: Int, val title: String, val value: String) : Serializable
