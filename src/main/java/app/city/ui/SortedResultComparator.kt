package app.city.ui

import com.belvalor.android.models.CityListItem

class SortedResultComparator : Comparator<Any> {
    override fun compare(a: Any?, b: Any?): Int {
        val itemB = b as CityListItem?
        val itemA = a as CityListItem?
        val nameB = itemB!!.item.name
        val nameA = itemA!!.item.name
        return compareValues(nameA, nameB)
    }
}
