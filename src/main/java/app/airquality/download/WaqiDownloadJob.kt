package app.airquality.download

import android.app.Activity
import helpers.CoroutineLauncher
import models.AirQualityResult
import java.net.URL
import n9.f0_2

class WaqiDownloadJob(private val callback: (AirQualityResult) -> Unit, private val activity: Activity, private val url: String) {

    suspend fun run()  {
        val result = CoroutineLauncher.withDispatcher(f0_2.b) {
            URL(url).readText()
        }
        callback.invoke(CoroutineLauncher.toAirQualityResult(activity, result, false))
    }
}
