package base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.city.ui.AboutUrlFragment
import com.belvalor.android.R

/** The app's activity base: back navigation and the attribution pages. */
abstract class HostActivity : AppCompatActivity() {
    /**
     * The result is returned as onSupportNavigateUp's answer.
     */
    abstract fun handleBackPress(): Boolean

    override fun onSupportNavigateUp(): Boolean = handleBackPress()

    /** Opens the page whose address is the string [urlRes] in [AboutUrlFragment]. */
    fun goToAttribution(urlRes: Int) {
        val fragment = AboutUrlFragment()
        fragment.arguments = Bundle().apply {
            // The keys "ur;" and "title" must stay as AboutUrlFragment reads them.
            putString("ur;", getString(urlRes))
            putString("title", getString(R.string.app_name))
        }
        // Adding the change to the back stack lets back return to the previous screen, with the
        // same fade in both directions.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out,
                android.R.animator.fade_in, android.R.animator.fade_out)
            .replace(R.id.root_layout, fragment, "AboutUrlFragment")
            .addToBackStack("AboutUrlFragment")
            .commit()
    }
}
