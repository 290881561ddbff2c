package base

import androidx.appcompat.app.AppCompatDelegate
import java.lang.ref.WeakReference

/** The app-wide night mode and the live activities that apply it. */
object SessionTracker {
    var generation = AppCompatDelegate.MODE_NIGHT_UNSPECIFIED
    val instancesLock = Any()
    val instances = ArrayList<WeakReference<HostActivity>>()
}
