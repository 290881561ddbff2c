/*
 * Settings and unit rows map an integer type code to a row type: 1 is a header, 3 is a button
 * header, and any other code is a button.
 */
package models

enum class SettingsItemType { Header, Button, buttonHeader }

private fun settingsItemType(typeCode: Int) = when (typeCode) {
    1 -> SettingsItemType.Header
    3 -> SettingsItemType.buttonHeader
    else -> SettingsItemType.Button
}

class SettingsItem(typeCode: Int, val title: String) {
    val type = settingsItemType(typeCode)
}

class UnitItem(typeCode: Int, val title: String, val code: Int, val selected: Boolean) {
    val type = settingsItemType(typeCode)
}

class PremiumItem(val kind: Int, val titleText: String, val subtitleText: String)

class Pollutant(val kind: Int)
