/*
 * Plain holders for one city list row, one search hit and one weather reading. Every field is set
 * at construction and read-only, and the classes have no behaviour.
 */
package models

class CityListItem(
    @JvmField val result: AirQualityResult,
    @JvmField val showProgress: Boolean,
    @JvmField val currentLocation: Boolean,
    @JvmField val premiumRow: Boolean
)

class CitySearchItem(val id: String, val name: String, val aqi: String, val time: String, val geo: String)

class WeatherData(
    @JvmField val main: String,
    @JvmField val temperature: String,
    @JvmField val tempMin: String,
    @JvmField val tempMax: String,
    @JvmField val humidity: String,
    @JvmField val pressure: String,
    @JvmField val sunrise: String,
    @JvmField val sunset: String,
    @JvmField val windSpeed: String
)
