package app.city.ui

import adapters.CitySearchAdapter
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.belvalor.android.models.CitySearchItem

class WelcomeResultsUpdater(
    private val owner: CityListFragment,
    private val results: ArrayList<CitySearchItem>
) : Runnable {
    override fun run() {
        val context = owner.activity as AppCompatActivity

        owner.searchAdapter = CitySearchAdapter(
            context,
            results
        )
        owner.welcomeSearchEditText.setAdapter(owner.searchAdapter)
        owner.searchAdapter.notifyDataSetChanged()
        owner.welcomeLoadingSpinner.visibility = View.GONE
        val mainView = owner.view
        if (mainView != null) owner.activity?.let { CityListFragment.hideKeyboard(it, mainView) }
    }
}
