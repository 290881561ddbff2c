package app.city.ui

import androidx.appcompat.app.AppCompatActivity
import billing.BillingProvider
import com.belvalor.android.models.AirQualityResult
import com.belvalor.android.models.CityListItem
import com.belvalor.android.utils.SharedPrefsHelper

class RecentCitiesUpdater(private val owner: CityListFragment) : Function1<AirQualityResult?, Unit> {
    override fun invoke(item: AirQualityResult?) {
        val current = CityListItem(item as AirQualityResult, false, false, false)
        val currentList = owner.cityItems
        if (currentList.isEmpty()) {
            currentList.add(current)
        } else {
            val existingCityIds = ArrayList<String>()
            for (cityItem in currentList) {
                existingCityIds.add(cityItem.item.id)
            }

            val newId = item.id
            if (existingCityIds.contains(newId)) {
                // Replace the first non-current entry that has the same id
                for (cityItem in currentList) {
                    if (cityItem.isCurrent) continue
                    if (cityItem.item.id == newId) {
                        currentList.remove(cityItem)
                        currentList.add(current)
                        break
                    }
                }
            } else {
                currentList.add(current)
            }
        }

        for (cityItem in currentList) {
            if (cityItem.isCurrent) {
                currentList.remove(cityItem)
                break
            }
        }

        if (!currentList.isEmpty()) {
            for (cityItem in currentList) {
                if (cityItem.isPlaceholder) {
                    currentList.remove(cityItem)
                    break
                }
            }
        }

        val sortedResults = currentList.sortedWith(SortedResultComparator())
        val finalResults = ArrayList<CityListItem>()
        if (owner.currentCity != null) {
            val currentCityItem = CityListItem(owner.currentCity!!, false, true, false)
            finalResults.add(currentCityItem)
        }

        finalResults.addAll(sortedResults)
        currentList.clear()
        val activity = owner.activity
        if (activity != null) {
            owner.billingProvider = activity as BillingProvider
            for (cityItem in finalResults) {
                if (owner.billingProvider?.premiumStatus() != null) {
                    if (!owner.billingProvider!!.premiumStatus()!!.isPremium(activity as AppCompatActivity)) {
                        // Standard users are limited to a maximum number of cities
                        if (currentList.size < SharedPrefsHelper.getMaxCities(
                                activity as AppCompatActivity
                            )
                        ) {
                            currentList.add(cityItem)
                            continue
                        }

                        if (currentList.size == SharedPrefsHelper.getMaxCities(
                                activity as AppCompatActivity
                            )
                        ) {
                            val doesContainPlaceholder = currentList.any { listItem -> listItem.isPlaceholder }
                            if (!doesContainPlaceholder) {
                                currentList.add(
                                    CityListItem(
                                        AirQualityResult(
                                            "",
                                            "",
                                            "",
                                            "",
                                            "-4",
                                            "",
                                            "",
                                            "",
                                            "",
                                            "",
                                            "",
                                            "",
                                            "",
                                            "",
                                            ArrayList()
                                        ), false, false, true
                                    )
                                )
                                break
                            }
                        }
                    } else {
                        currentList.add(cityItem)
                    }
                }
            }
        }

        owner.activity?.runOnUiThread(SortCitiesDispatchTask(owner))
    }
}
