/*
 * Handles a tap in the welcome list. It clears the welcome search field, then opens the tapped
 * city's detail through showCityDetail with its name, its id and false.
 */
package app.city.ui

import android.view.View
import android.widget.AdapterView
import models.CitySearchItem

class WelcomeItemClickListener(private val fragment: MainFragment) : AdapterView.OnItemClickListener {
    override fun onItemClick(
        parent: AdapterView<*> ,
        view: View,
        position: Int,
        id: Long) {
        fragment.welcomeSearchEditText.setText("")
        parent.getItemAtPosition(position).also {
            // The cast throws if the adapter holds anything other than CitySearchItem.
            val city = it as CitySearchItem
            fragment.showCityDetail(city.name, city.id, false)
        }
    }
}
