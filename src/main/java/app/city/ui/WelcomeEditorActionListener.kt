package app.city.ui

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import search.CitySearchUtil

class WelcomeEditorActionListener(private val fragment: MainFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Identifier of the action. This will be either the identifier you supplied,
        // or EditorInfo.IME_NULL if being called due to the enter key being pressed.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Only the search action starts a search. Because the method always returns true,
            // every other action is also reported as consumed.
            fragment.view?.apply {
                fragment.activity?.let { MainFragment.hideKeyboard(it, this) }
            }
            // The spinner is shown before the search starts.
            fragment.welcomeLoadingSpinner.visibility = View.VISIBLE

            // Requires an attached fragment. The cast throws when activity is null.
            CitySearchUtil.search(
                fragment.activity as AppCompatActivity,
                fragment.welcomeSearchEditText.text.toString(),
                WelcomeResultsCallback(fragment)
            )
        }
        // Return true if you have consumed the action, else false.
        return true
    }
}
