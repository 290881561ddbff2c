/*
 * Fills in the city detail header once an air quality result is ready. It hides and stops the
 * shimmer placeholder, shows the city name, and picks a cloud icon and a label from the AQI. It
 * then installs a new CityDetailsAdapter on the fragment's list. Running the body inside
 * fragment.run lets it reach the fragment's views and activity directly. Because it changes views,
 * it has to run on the UI thread.
 */
package app.city.ui

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import base.HostActivity
import androidx.core.content.ContextCompat
import com.belvalor.android.R
import adapters.CityDetailsAdapter
import models.AirQualityResult
import models.DetailRow

/**
 * A runnable class to update the ui elements when data is available
 */
class HeaderUpdateTask(
    val fragment: CityDetailFragment,
    val item: AirQualityResult,
    val rows: ArrayList<DetailRow>
) : Runnable {

    override fun run() {
        fragment.run {
            shimmerLayout.visibility = View.GONE

            shimmerLayout.stopShimmer()

            headerTitle.text = item.name

            headerPollutionImg.setImageDrawable((activity as AppCompatActivity).run {
                try {

                    // A value that is not a whole number becomes -1 and shows the unavailable
                    // cloud; for example "120" lands in the 101 to 150 band and shows the orange
                    // cloud.
                    val qualityIndex = item.aqi.toIntOrNull() ?: -1

                    when {
                        (qualityIndex <= -1)        -> ContextCompat.getDrawable(this, R.drawable.icon_pollution_cloud_unavailable)!!
                        (qualityIndex >= 301)       -> ContextCompat.getDrawable(this, R.drawable.icon_pollution_cloud_dark_red)!!
                        (qualityIndex >= 201)       -> ContextCompat.getDrawable(this, R.drawable.icon_pollution_cloud_purple)!!
                        (qualityIndex >= 151)       -> ContextCompat.getDrawable(this, R.drawable.icon_pollution_cloud_light_red)!!
                        (qualityIndex >= 101)       -> ContextCompat.getDrawable(this, R.drawable.icon_pollution_cloud_orange)!!
                        (qualityIndex >= 51)        -> ContextCompat.getDrawable(this, R.drawable.icon_pollution_cloud_yellow)!!
                        (qualityIndex < 51)         -> ContextCompat.getDrawable(this, R.drawable.icon_pollution_cloud_green)!!

                        else -> ContextCompat.getDrawable(this, R.drawable.icon_pollution_cloud_default)!!
                    }
                } catch (throwable: Exception) {
                    // Reached when getDrawable returns null and the !! throws; the default cloud
                    // is shown instead.
                    ContextCompat.getDrawable(this, R.drawable.icon_pollution_cloud_default)!!
                }
            })

            headerPollutionText.text = (activity as AppCompatActivity).run {
                AirQualityResult.aqiLabel(this, item.aqi)
            }

            // Updating the adapter
            val adapter =

                CityDetailsAdapter(
                    rows,
                    item.aqi,
                    (activity as HostActivity),
                    CityDetailFragment.PollutantsNavigator(
                        fragment
                    ))

            // Each run builds a new adapter from rows and the current AQI, replacing whatever list
            // was shown before.
            recyclerView.adapter = adapter

            return
        }
    }
}
