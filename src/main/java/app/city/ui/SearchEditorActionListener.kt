/*
 * Handles the keyboard's search action: it hides the keyboard, reads the query from the owner
 * fragment's search field, and passes it to CitySearchUtil with a SearchResultsCallback bound to
 * the same fragment.
 */
package app.city.ui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import search.CitySearchUtil

class SearchEditorActionListener(private val owner: MainFragment) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val mainView = owner.view
            if (mainView != null) owner.activity?.let { MainFragment.hideKeyboard(it, mainView) }
            val context = owner.activity as AppCompatActivity
            val query = owner.searchEditText.text.toString()
            val callback = SearchResultsCallback(owner)
            CitySearchUtil.search(context, query, callback)
        }
        // Returns true for every action id, so the event counts as handled even when it is not a
        // search.
        return true
    }
}
