package base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.city.ui.AboutUrlFragment
import com.belvalor.android.R
import java.lang.ref.WeakReference

/** The app's activity base: back navigation, the attribution pages and the app-wide night mode. */
abstract class HostActivity : AppCompatActivity() {
    private val reference = WeakReference(this)

    abstract fun handleBackPress(): Boolean

    override fun onSupportNavigateUp(): Boolean = handleBackPress()

    /** Opens the page whose address is the string [urlRes] in [AboutUrlFragment]. */
    fun goToAttribution(urlRes: Int) {
        val fragment = AboutUrlFragment()
        fragment.arguments = Bundle().apply {
            putString("ur;", getString(urlRes))
            putString("title", getString(R.string.app_name))
        }
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out,
                android.R.animator.fade_in, android.R.animator.fade_out)
            .replace(R.id.root_layout, fragment, "AboutUrlFragment")
            .addToBackStack("AboutUrlFragment")
            .commit()
    }

    /** Applies the app-wide night mode to this activity. */
    fun refresh() {
        delegate.localNightMode = SessionTracker.generation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        synchronized(SessionTracker.instancesLock) { SessionTracker.instances.add(reference) }
        refresh()
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        synchronized(SessionTracker.instancesLock) { SessionTracker.instances.remove(reference) }
        super.onDestroy()
    }
}
