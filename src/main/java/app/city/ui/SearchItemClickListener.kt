/*
 * When a search suggestion is tapped, clears the search field and opens the city detail for that
 * suggestion's name and id.
 */
package app.city.ui

import android.view.View
import android.widget.AdapterView
import models.CitySearchItem

class SearchItemClickListener(private val owner: MainFragment) :
    AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        owner.searchEditText.setText("")
        // The adapter must hold CitySearchItem values, or this cast throws.
        val searchItem = parent.getItemAtPosition(position) as CitySearchItem
        owner.showCityDetail(searchItem.name, searchItem.id, false)
    }
}
