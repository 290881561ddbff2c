package util

import android.content.Context
import androidx.core.content.ContextCompat
import com.belvalor.android.R

/** The colour of each AQI band. */
object AqiColors {
    fun colorFor(context: Context, aqi: String): Int {
        val value = aqi.toIntOrNull() ?: -1
        return ContextCompat.getColor(context, when {
            value <= -1 -> R.color.aqiUnavailable
            value >= 301 -> R.color.aqiHazardous
            value >= 201 -> R.color.aqiVeryUnhealthy
            value >= 151 -> R.color.aqiUnhealthy
            value >= 101 -> R.color.aqiUnhealthySensitive
            value >= 51 -> R.color.aqiModerate
            else -> R.color.aqiGood
        })
    }
}
