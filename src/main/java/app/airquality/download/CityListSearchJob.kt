/*
 * Downloads a city search response and turns each entry in its "data" array into a CitySearchItem.
 * The finished list goes to the callback. Only the network read runs on the IO dispatcher. Parsing
 * and the callback stay on the caller's coroutine context.
 */
package app.airquality.download

import models.CitySearchItem
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

class CityListSearchJob(
    private val callback: (ArrayList<CitySearchItem>) -> Unit,
    private val url: String
) {

    suspend fun run() {
        // Any network or malformed-URL exception passes up through run, and the callback is then
        // never invoked.
        val result = withContext(Dispatchers.IO) {
            URL(url).readText()
        }
        val jsonData = JSONObject(result)
        // If "data" is missing or is not an array, the loop runs zero times and the callback
        // receives an empty list.
        val data = jsonData.optJSONArray("data") ?: JSONArray()
        val citySearchItems = ArrayList<CitySearchItem>()
        for (i in 0 until data.length()) {
            val item = data.getJSONObject(i)
            val uidValue = item.optString("uid")
            val aqiValue = item.optString("aqi")
            val recordTimeValue = item.optJSONObject("time").optString("stime")
            val cityNameValue = item.optJSONObject("station").optString("name")
            val cityGeoValue = item.optJSONObject("station").optString("geo")
            citySearchItems.add(CitySearchItem(uidValue, cityNameValue, aqiValue, recordTimeValue, cityGeoValue))
        }
        callback.invoke(citySearchItems)
    }
}
