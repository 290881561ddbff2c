/*
 * Passes the selected index straight to the fragment, which saves it as the unit preference.
 */
package app.city.ui

class IndexCallback(private val owner: UnitsSettingsFragment) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        owner.saveUnitPreference(index)
    }
}
