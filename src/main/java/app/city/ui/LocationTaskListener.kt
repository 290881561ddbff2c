/*
 * Once the last known location arrives, decides whether MainFragment can reuse its cached
 * current-location city or must request fresh location updates. Only one case takes the cached
 * path: a non-null location that SharedPrefsHelper reports as unchanged, with a cached item
 * present. That path hides the spinner and refreshes the city list. Every other case calls
 * requestLocationUpdates.
 */
package app.city.ui

import android.location.Location
import android.view.View
import base.HostActivity
import com.belvalor.android.utils.SharedPrefsHelper
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Receives the last known location requested by the location button of [MainFragment]
 */
class LocationTaskListener(val owner: MainFragment):
        OnCompleteListener<Location>
{

    override fun onComplete(task: Task<Location>) {
        owner.run {
            var location: Location? = if (task.isSuccessful) task.result else null
            if (location == null) {
                requestLocationUpdates()
            }
            else {
                // Latitude and longitude are joined by a comma for comparison with the stored
                // location; for example, 48.85 and 2.35 become "48.85,2.35".
                val geoLocation =
                    "${location.latitude},${location.longitude}"
                if (SharedPrefsHelper.hasLocationChanged(activity as HostActivity, geoLocation)) {
                    requestLocationUpdates()
                }
                else {
                    if (SharedPrefsHelper.getCachedCurrentLocationItem(activity as HostActivity) != null) {
                        welcomeLoadingSpinner.visibility = View.GONE
                        currentCity =
                            SharedPrefsHelper.getCachedCurrentLocationItem(activity as HostActivity)
                        updateCityList(currentCity)
                    }
                    else {
                        requestLocationUpdates()
                    }
                }
            }
        }
    }
}
