/*
 * Binds the main search field to a new adapter over the given results, then hides the keyboard.
 * The activity must be a HostActivity and still attached, or the cast throws.
 */
package app.city.ui

import adapters.CitySearchAdapter
import base.HostActivity
import models.CitySearchItem

class SearchResultsUpdater(
    private val owner: MainFragment,
    private val results: ArrayList<CitySearchItem>
) : Runnable {
    override fun run() {
        val context = owner.activity as HostActivity

        owner.searchAdapter = CitySearchAdapter(
            context,
            results
        )
        owner.searchEditText.setAdapter(owner.searchAdapter)
        owner.searchAdapter.notifyDataSetChanged()
        val mainView = owner.view
        if (mainView != null) owner.activity?.let { MainFragment.hideKeyboard(it, mainView) }
    }
}
