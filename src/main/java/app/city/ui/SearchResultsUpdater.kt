package app.city.ui

import adapters.CitySearchAdapter
import androidx.appcompat.app.AppCompatActivity
import com.belvalor.android.models.CitySearchItem

class SearchResultsUpdater(
    private val owner: CityListFragment,
    private val results: ArrayList<CitySearchItem>
) : Runnable {
    override fun run() {
        val context = owner.activity as AppCompatActivity

        owner.searchAdapter = CitySearchAdapter(
            context,
            results
        )
        owner.searchEditText.setAdapter(owner.searchAdapter)
        owner.searchAdapter.notifyDataSetChanged()
        val mainView = owner.view
        if (mainView != null) owner.activity?.let { CityListFragment.hideKeyboard(it, mainView) }
    }
}
