/*
 * Handles a tap on MainFragment's location button by checking the fragment's permission state,
 * then whether location services are on, then the individual grants. Only then does it ask the
 * fused location client for the last known location. The result goes to LocationTaskListener,
 * which decides whether a cached city can be shown. The loading spinner is shown at the start and
 * is hidden here only when location services are off.
 */
package app.city.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.belvalor.android.R

/**
 * Represents the button listener for the location button of [MainFragment]
 */
class LocationButtonListener(val owner: MainFragment): View.OnClickListener {

    override fun onClick(v: View?) {
        owner.run {
            welcomeLoadingSpinner.visibility = View.VISIBLE
            if (hasLocationPermission()) {
                if (isLocationEnabled()) {
                    // If the fragment has no context, both statuses are null and neither equals
                    // PERMISSION_GRANTED, so no lookup starts.
                    val finePermissionStatus =
                        context?.let { ContextCompat.checkSelfPermission(it,
                                android.Manifest.permission.ACCESS_FINE_LOCATION) }

                    val coarsePermissionStatus =
                        context?.let { ContextCompat.checkSelfPermission(it,
                                android.Manifest.permission.ACCESS_COARSE_LOCATION) }

                    if (finePermissionStatus == PackageManager.PERMISSION_GRANTED ||
                            coarsePermissionStatus == PackageManager.PERMISSION_GRANTED) {
                        mFusedLocationClient.lastLocation
                            .addOnCompleteListener(LocationTaskListener(owner))
                    }
                }
                else {
                    welcomeLoadingSpinner.visibility = View.GONE
                    Toast.makeText(activity, getString(R.string.LocationErrorMessage), Toast.LENGTH_LONG).show()
                    // The toast explains the problem while the system location settings screen
                    // opens on top of the app.
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }
            }
            else {
                // Asks for coarse and fine location with request code 0; nothing in this method
                // resumes the lookup after the user answers.
                ActivityCompat.requestPermissions(
                        activity as AppCompatActivity,
                        arrayOf(
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                android.Manifest.permission.ACCESS_FINE_LOCATION,
                        ), 0)
            }
        }
    }

}
