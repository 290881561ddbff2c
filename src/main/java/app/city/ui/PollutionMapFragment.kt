/*
 * Shows a map with one coloured marker per city reading, plus an optional marker for the current
 * location, and fits the camera around them. Arguments are read in onActivityCreated and the map
 * is requested in onCreateView. onMapReady then adds the markers, moves the camera and installs
 * the camera idle and marker click handlers. Each marker carries its AirQualityResult as its tag.
 * ItemCallback lets a loaded result come back to the fragment and switches to the UI thread to run
 * CityMarkerTask for one marker.
 */
package app.city.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.belvalor.android.R
import models.AirQualityResult

/**
 * Shows a google maps view with a marker for each city aqi reading
 */
class PollutionMapFragment : Fragment(), OnMapReadyCallback {

    /**
     * Readings passed under "CityMapPosts"; onActivityCreated replaces this list rather than
     * adding to it.
     */
    var cityPosts = ArrayList<AirQualityResult>()

    /**
     * Optional reading passed under "LocationPosts"; while it is null, no extra marker is added.
     */
    var currentCity: AirQualityResult? = null

    /* Action bar Up button behaviour. */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without this the fragment would not get onPrepareOptionsMenu, which empties the menu
        // while the map is shown.
        setHasOptionsMenu(true)
        val activity = (activity as AppCompatActivity)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        activity.supportActionBar?.setHomeButtonEnabled(true)

        cityPosts.clear()

        cityPosts = arguments?.getSerializable("CityMapPosts") as ArrayList<AirQualityResult>

        if (arguments?.getSerializable("LocationPosts") != null)
        {
            currentCity = arguments?.getSerializable("LocationPosts") as AirQualityResult
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_map, container, false)  //root

        // The map is a child fragment declared in fragment_map; getMapAsync later calls onMapReady
        // on this fragment once the map is usable.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map_fragment)
            as SupportMapFragment
        mapFragment.getMapAsync(this)

        return view
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Removes every item, so no menu actions appear on the map screen.
        menu.clear()
    }

    /**
     * create marker drawable and customize it to the aqi value
     *
     */
    fun createMarkerIcon(value: String) : BitmapDescriptor
    {
        val activity = activity as AppCompatActivity

        // Text that is not a whole number becomes -1 and gets the default marker. Otherwise, below
        // 51 is green, 51 to 100 yellow, 101 to 150 orange, 151 to 200 light red, 201 to 300
        // purple and 301 up dark red; "175" gives light red.
        val finalAqi : Int = value.toIntOrNull() ?: -1

        val image : Int = when {
            finalAqi == -1 ->   R.drawable.icon_map_marker_default
            finalAqi >= 301 ->  R.drawable.icon_map_marker_dark_red
            finalAqi >= 201 ->  R.drawable.icon_map_marker_purple
            finalAqi >= 151 ->  R.drawable.icon_map_marker_light_red
            finalAqi >= 101 ->  R.drawable.icon_map_marker_orange
            finalAqi >= 51 ->   R.drawable.icon_map_marker_yellow
            finalAqi < 51 ->    R.drawable.icon_map_marker_green

            else ->         R.drawable.icon_map_marker_default
        }

        // The drawable is drawn at its intrinsic size into an ARGB_8888 bitmap, because
        // BitmapDescriptorFactory builds marker icons from bitmaps, not drawables.
        val drawable = ContextCompat.getDrawable(activity, image)!!
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)

        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.draw(canvas)

        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    override fun onMapReady(googleMap: GoogleMap) {

        // Map settings applied through the map's delegates
        try {
            // Each setting is wrapped so that a RemoteException from the map is rethrown as the
            // unchecked RuntimeRemoteException.
            googleMap.uiSettings.isZoomControlsEnabled = true
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        try {
            googleMap.isIndoorEnabled = false
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        try {
            googleMap.isTrafficEnabled = false
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }

        val boundsBuilder = LatLngBounds.Builder()

        for (item in cityPosts)
        {
            if (item.aqi != "-4") // Skip items without data
            {
                // Coordinates are parsed from strings; a value that is not a number throws
                // NumberFormatException out of onMapReady.
                val position = LatLng(java.lang.Double.parseDouble(item.lat),
                    java.lang.Double.parseDouble(item.lng))
                val options = MarkerOptions()
                    .position(position)
                    .title(item.name)
                    .snippet(AirQualityResult.aqiLabel(activity as AppCompatActivity, item.aqi))
                    .icon(createMarkerIcon(item.aqi))

                boundsBuilder.include(position)
                // The reading is kept on the marker as its tag; if addMarker returns null, no tag
                // is set.
                googleMap.addMarker(options)?.tag = item
            }
        }

        // Unlike the city list, the current location is added even when its aqi is "-4".
        if (currentCity != null)
        {
            val position = LatLng(java.lang.Double.parseDouble(currentCity!!.lat),
                java.lang.Double.parseDouble(currentCity!!.lng))
            val options = MarkerOptions()
                .position(position)
                .title(currentCity!!.name)
                .snippet(AirQualityResult.aqiLabel(activity as AppCompatActivity, currentCity!!.aqi))
                .icon(createMarkerIcon(currentCity!!.aqi))

            boundsBuilder.include(position)
            googleMap.addMarker(options)?.tag = currentCity
        }

        // ************************************************************************************
        // Zoom into all of the bounding markers (cover all points)
        // ************************************************************************************

        if (cityPosts.any { it.aqi != "-4" } || currentCity != null) {
            // LatLngBounds.Builder.build throws when no point was included, so the guard repeats
            // the conditions under which points were added. With padding 0, markers may sit right
            // on the screen edge.
            val bounds = boundsBuilder.build()
            googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0))
        }

        // ************************************************************************************
        // Camera idle listener
        // ************************************************************************************

        googleMap.setOnCameraIdleListener(
            CameraIdleHandler(this)
        )

        // ************************************************************************************
        // Marker click listener
        // ************************************************************************************

        googleMap.setOnMarkerClickListener(
            MarkerClickHandler(this, googleMap)
        )
    }

    /**
     * Runs the marker update for a loaded item on the UI thread.
     */
    class ItemCallback (val owner: PollutionMapFragment, val marker: Marker,
                        val map: GoogleMap) :  Function1<AirQualityResult, Unit> {

        override fun invoke(result: AirQualityResult)
        {
            // Once the fragment is detached, activity is null and the update is dropped.
            owner.activity?.runOnUiThread(CityMarkerTask(marker, owner, result, map))
            return
        }
    }
}
