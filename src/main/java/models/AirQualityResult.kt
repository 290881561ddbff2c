package models

import android.content.Context
import com.belvalor.android.R
import util.AqiColors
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
            // The band indexes the seven labels, whose order must match AqiColors.band. band > 0
            // means the value parsed, so toInt succeeds. For example, "57" gives "Moderate (57)".
            val band = AqiColors.band(aqi)
            return context.getString(listOf(R.string.InfoNotAvailable, R.string.Good, R.string.Moderate,
                R.string.UnhealthySensitive, R.string.Unhealthy, R.string.VeryUnhealthy, R.string.Hazardous)[band]) +
                if (band > 0) " (${aqi.toInt()})" else ""
        }
    }
}

class DetailRow(val kind: Int, val title: String, val value: String) : Serializable
