/*
 * Orders CityListItem values by result name. Both arguments must be non-null CityListItems, or the
 * cast or the !! throws.
 */
package app.city.ui

import models.CityListItem

class SearchItemNameComparator<T> : Comparator<Any> {
    override fun compare(a: Any?, b: Any?): Int {
        val itemB = b as CityListItem?
        val itemA = a as CityListItem?
        val nameB = itemB!!.result.name
        val nameA = itemA!!.result.name
        return compareValues(nameA, nameB)
    }
}
