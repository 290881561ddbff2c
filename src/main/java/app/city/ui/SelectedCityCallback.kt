package app.city.ui

import com.belvalor.android.models.AirQualityResult

class SelectedCityCallback(private val owner: CityListFragment) :
    Function1<AirQualityResult?, Unit> {
    override fun invoke(item: AirQualityResult?) {
        owner.currentCity = item as AirQualityResult
        owner.updateCityList(item)
    }
}
