/*
 * Merges a freshly fetched city into the main fragment's city list, then rebuilds that list in
 * display order. The order is the current-location row first, then the other cities by name, then
 * the premium row last. For standard users the rebuilt list stops at the stored city limit and
 * ends with a premium placeholder row. The list is changed in place through owner.cityItems. The
 * welcome visibility task is posted to the UI thread afterwards.
 */
package app.city.ui

import androidx.appcompat.app.AppCompatActivity
import base.HostActivity
import billing.BillingProvider
import models.AirQualityResult
import models.CityListItem
import com.belvalor.android.utils.SharedPrefsHelper

class RecentCitiesUpdater(private val owner: MainFragment) : Function1<AirQualityResult, Unit> {
    override fun invoke(item: AirQualityResult) {
        // The third flag marks the current-location row and the fourth the premium row. Both are
        // false for an ordinary city entry.
        val current = CityListItem(item, false, false, false)
        val currentList = owner.cityItems
        if (currentList.isEmpty()) {
            currentList.add(current)
        } else {
            val existingCityIds = ArrayList<String>()
            for (cityItem in currentList) {
                existingCityIds.add(cityItem.result.id)
            }

            val newId = item.id
            // If the only entry with this id is the current-location row, the loop below skips it,
            // so the new entry is not added here.
            if (existingCityIds.contains(newId)) {
                // Replace the first non-current entry that has the same id
                for (cityItem in currentList) {
                    if (cityItem.currentLocation) continue
                    if (cityItem.result.id == newId) {
                        currentList.remove(cityItem)
                        // The refreshed entry moves to the end of the list. Its position does not
                        // matter, because the list is sorted below.
                        currentList.add(current)
                        break
                    }
                }
            } else {
                currentList.add(current)
            }
        }

        // Drops the first current-location row, since a fresh one is built from owner.currentCity
        // below. The loop breaks right after the removal instead of iterating the changed list.
        for (cityItem in currentList) {
            if (cityItem.currentLocation) {
                currentList.remove(cityItem)
                break
            }
        }

        // The premium row stays last when cities were left out earlier
        var premiumItem: CityListItem? = null
        // The premium row is taken out so it is not sorted among the cities. It is appended again
        // after them.
        if (!currentList.isEmpty()) {
            for (cityItem in currentList) {
                if (cityItem.premiumRow) {
                    premiumItem = cityItem
                    currentList.remove(cityItem)
                    break
                }
            }
        }

        // Sorts by result name, e.g. Paris, Berlin, Oslo become Berlin, Oslo, Paris.
        val sortedResults = currentList.sortedWith(SortedResultComparator())
        val finalResults = ArrayList<CityListItem>()
        // The current city always leads the list, flagged as the current-location row.
        if (owner.currentCity != null) {
            val currentCityItem = CityListItem(owner.currentCity!!, false, true, false)
            finalResults.add(currentCityItem)
        }

        finalResults.addAll(sortedResults)
        premiumItem?.let { finalResults.add(it) }
        val activity = owner.activity
        if (activity != null) {
            // The list is cleared and refilled only while the fragment is attached. Otherwise it
            // keeps the merged, unsorted contents from above.
            currentList.clear()
            owner.billingProvider = activity as BillingProvider
            for (cityItem in finalResults) {
                // When no billing manager is available, no item is added, so the list stays empty.
                if (owner.billingProvider?.getBillingManager() != null) {
                    if (!owner.billingProvider!!.getBillingManager()!!.isPremium(activity as AppCompatActivity)) {
                        // Standard users are limited to a maximum number of cities
                        if (currentList.size < SharedPrefsHelper.getMaxCityLimit(
                                activity as HostActivity
                            )
                        ) {
                            currentList.add(cityItem)
                            continue
                        }

                        if (currentList.size == SharedPrefsHelper.getMaxCityLimit(
                                activity as HostActivity
                            )
                        ) {
                            val doesContainPlaceholder = currentList.any { listItem -> listItem.premiumRow }
                            if (!doesContainPlaceholder) {
                                // The placeholder is flagged as the premium row by its last flag.
                                // The check above and the removal in a later call look for that
                                // flag.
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

        // Posted whether or not the list was rebuilt.
        owner.activity?.runOnUiThread(WelcomeVisibilityTask(owner))
    }
}
