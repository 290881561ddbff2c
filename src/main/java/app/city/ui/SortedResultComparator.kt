/*
 * Orders list items by result name with natural String order, which is case-sensitive. For
 * example, "Berlin" sorts before "amsterdam".
 */
package app.city.ui

import models.CityListItem

class SortedResultComparator : Comparator<CityListItem> {
    override fun compare(a: CityListItem, b: CityListItem): Int {
        val nameB = b.result.name
        val nameA = a.result.name
        return compareValues(nameA, nameB)
    }
}
