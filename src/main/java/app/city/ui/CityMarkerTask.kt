/*
 * Replaces the map's city marker. It removes the previous marker, adds one for the given air
 * quality result with an AQI label and an AQI-based icon from the owning fragment, centres the
 * camera on it and opens its info window. GoogleMap calls must run on the main thread, so this is
 * posted there.
 */
package app.city.ui

import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.maps.CameraUpdateFactory
import models.AirQualityResult
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

class CityMarkerTask(
    private val previousMarker: Marker?,
    private val owner: PollutionMapFragment,
    private val item: AirQualityResult,
    private val map: GoogleMap
) : Runnable {
    override fun run() {
        previousMarker?.remove()
        val markerOptions = MarkerOptions()
        markerOptions.position(LatLng(item.lat.toDouble(), item.lng.toDouble()))
        markerOptions.title(item.name)
        markerOptions.snippet(
            AirQualityResult.aqiLabel(
                owner.activity as AppCompatActivity,
                item.aqi
            )
        )
        markerOptions.icon(owner.createMarkerIcon(item.aqi))
        val marker = map.addMarker(markerOptions)

        // The tag stores the whole result, so code holding the marker can recover it.
        marker?.tag = item

        // The bounds include only the one marker point. With zero padding, the camera centres on
        // that marker.
        val builder = LatLngBounds.Builder()
        if (marker != null) builder.include(marker.position)
        val bounds = builder.build()
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0))

        marker?.showInfoWindow()
    }
}
