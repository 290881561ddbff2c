package app.city.ui

import com.belvalor.android.models.CitySearchItem

class WelcomeResultsCallback(private val owner: CityListFragment) :
    Function1<ArrayList<CitySearchItem>?, Unit> {
    override fun invoke(result: ArrayList<CitySearchItem>?) {
        owner.activity?.runOnUiThread(
            WelcomeResultsUpdater(
                owner,
                result as ArrayList<CitySearchItem>
            )
        )
    }
}
