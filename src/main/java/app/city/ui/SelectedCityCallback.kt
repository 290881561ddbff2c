/*
 * Stores the selected result as the fragment's current city, then asks the fragment to update its
 * city list with it.
 */
package app.city.ui

import models.AirQualityResult

class SelectedCityCallback(private val owner: MainFragment) :
    Function1<AirQualityResult, Unit> {
    override fun invoke(item: AirQualityResult) {
        owner.currentCity = item
        owner.updateCityList(item)
    }
}
