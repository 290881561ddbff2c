package app.city.ui

import androidx.appcompat.app.AppCompatActivity
import com.belvalor.android.models.AirQualityResult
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
        markerOptions.position(LatLng(item.latitude.toDouble(), item.longitude.toDouble()))
        markerOptions.title(item.markerTitle())
        markerOptions.snippet(
            AirQualityResult.markerSnippet(
                owner.activity as AppCompatActivity,
                item.city
            )
        )
        markerOptions.icon(owner.createMarkerIcon(item.city))
        val marker = map.addMarker(markerOptions)

        marker?.tag = item

        val builder = LatLngBounds.Builder()
        if (marker != null) builder.include(marker.position)
        val bounds = builder.build()
        map.moveCamera(androidx.lifecycle.l0_2.e(bounds))

        marker?.showInfoWindow()
    }
}
