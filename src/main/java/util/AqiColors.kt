package util

import android.content.Context
import androidx.core.content.ContextCompat
import com.belvalor.android.R

/** The AQI bands and the colour of each. */
object AqiColors {
    /** The band of an AQI value: 0 when unavailable, then 1 (good) to 6 (hazardous). */
    fun band(aqi: String): Int {
        // Text that is not a number, and any negative value, give band 0. For example, 0..50 gives
        // 1, 51..100 gives 2, 150 gives 3, and 301 or more gives 6.
        val value = aqi.toIntOrNull() ?: -1
        return when {
            value <= -1 -> 0
            value >= 301 -> 6
            value >= 201 -> 5
            value >= 151 -> 4
            value >= 101 -> 3
            value >= 51 -> 2
            else -> 1
        }
    }

    /**
     * The colour order must match the band indices.
     */
    fun colorFor(context: Context, aqi: String): Int = ContextCompat.getColor(context, listOf(
        R.color.aqiUnavailable, R.color.aqiGood, R.color.aqiModerate, R.color.aqiUnhealthySensitive,
        R.color.aqiUnhealthy, R.color.aqiVeryUnhealthy, R.color.aqiHazardous)[band(aqi)])
}
