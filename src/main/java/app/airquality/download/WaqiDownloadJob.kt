/*
 * Reads the response body on the IO dispatcher and passes it, with the activity and a false flag,
 * to CoroutineLauncher.toAirQualityResult. The callback then gets that result on the caller's
 * context.
 */
package app.airquality.download

import android.app.Activity
import helpers.CoroutineLauncher
import models.AirQualityResult
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WaqiDownloadJob(private val callback: (AirQualityResult) -> Unit, private val activity: Activity, private val url: String) {

    suspend fun run()  {
        val result = withContext(Dispatchers.IO) {
            URL(url).readText()
        }
        callback.invoke(CoroutineLauncher.toAirQualityResult(activity, result, false))
    }
}
