/*
 * Binds the welcome search field to a new adapter over the results, hides the loading spinner and
 * the keyboard. It writes owner.searchAdapter, the same field SearchResultsUpdater sets, so the
 * latest results replace the previous adapter.
 */
package app.city.ui

import adapters.CitySearchAdapter
import android.view.View
import base.HostActivity
import models.CitySearchItem

class WelcomeResultsUpdater(
    private val owner: MainFragment,
    private val results: ArrayList<CitySearchItem>
) : Runnable {
    override fun run() {
        val context = owner.activity as HostActivity

        owner.searchAdapter = CitySearchAdapter(
            context,
            results
        )
        owner.welcomeSearchEditText.setAdapter(owner.searchAdapter)
        owner.searchAdapter.notifyDataSetChanged()
        // The spinner is hidden only once results arrive.
        owner.welcomeLoadingSpinner.visibility = View.GONE
        val mainView = owner.view
        if (mainView != null) owner.activity?.let { MainFragment.hideKeyboard(it, mainView) }
    }
}
