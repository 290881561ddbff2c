/*
 * Forwards search results to SearchResultsUpdater on the UI thread. The results are dropped if the
 * fragment has no activity.
 */
package app.city.ui

import models.CitySearchItem

class SearchResultsCallback(private val owner: MainFragment) :
    Function1<ArrayList<CitySearchItem>, Unit> {
    override fun invoke(result: ArrayList<CitySearchItem>) {
        owner.activity?.runOnUiThread(
            SearchResultsUpdater(
                owner,
                result
            )
        )
    }
}
