package app.city.ui

import android.location.Location
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.belvalor.android.utils.SharedPrefsHelper
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Receives the last known location requested by the location button of [MainFragment]
 */
class LocationTaskListener(val host: Any):
        OnCompleteListener<Location>
{

    override fun onComplete(task: Task<Location>) {
        (host as MainFragment).run {
            var location: Location? = task.result
            if (location == null) {
                requestLocationUpdates()
            }
            else {
                val geoLocation =
                    "${location.latitude},${location.longitude}"
                if (SharedPrefsHelper.hasLocationChanged(activity as AppCompatActivity, geoLocation)) {
                    requestLocationUpdates()
                }
                else {
                    if (SharedPrefsHelper.getSavedCity(activity as AppCompatActivity) != null) {
                        welcomeLoadingSpinner.visibility = View.GONE
                        currentCity =
                            SharedPrefsHelper.getSavedCity(activity as AppCompatActivity)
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
