/*
 * Stores and reads the app's cached data as Gson JSON strings in the private SAVED_PREFS file: a
 * map of saved cities, air quality and weather results per city, and the last current-location
 * result. hasLocationChanged uses a cached timestamp and cached coordinates to decide whether the
 * current location needs a new request. getMaxCityLimit reads a remote-config override and falls
 * back to 4.
 */
package com.belvalor.android.utils

import android.app.Activity
import android.content.Context
import android.location.Location

import androidx.core.content.edit

import app.airquality.download.AppInitializer

import base.HostActivity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import models.AirQualityResult
import models.WeatherData

/** Reads and writes the app's cached data in the shared preferences. */
object SharedPrefsHelper {
    fun getSavedCitiesDictionary(activity: HostActivity): Map<String, String>? =
        activity.getSharedPreferences("SAVED_PREFS", Context.MODE_PRIVATE).run {
            // A missing key yields the empty default, and Gson parses empty input as null, so the
            // result is null rather than an error.
            getString("SAVED_CITIES_PREFS", "")?.let {
                Gson().fromJson<Map<String, String>>(it, object : TypeToken<Map<String, String>>() {}.type)
            }
        }

    /**
     * Overwrites the whole stored map with the given one.
     */
    fun saveSavedCitiesDictionary(activity: HostActivity, dictionary: Map<String, String>) {
        activity.getSharedPreferences("SAVED_PREFS", Context.MODE_PRIVATE).edit {
            putString("SAVED_CITIES_PREFS", Gson().toJson(dictionary))
        }
    }

    /**
     * Each city has its own key, formed from a fixed prefix and the city id.
     */
    fun getSavedPollutionItemForCity(activity: HostActivity, cityID: String): AirQualityResult? =
        activity.getSharedPreferences("SAVED_PREFS", Context.MODE_PRIVATE).run {
            getString("WaqiRequestItem_$cityID", "")?.let {
                Gson().fromJson<AirQualityResult>(it, object : TypeToken<AirQualityResult>() {}.type)
            }
        }

    fun getSavedWeatherItemForCity(activity: Activity, cityID: String): WeatherData? =
        activity.getSharedPreferences("SAVED_PREFS", Context.MODE_PRIVATE).run {
            getString("WeatherRequestItem_$cityID", "")?.let {
                Gson().fromJson<WeatherData>(it, object : TypeToken<WeatherData>() {}.type)
            }
        }

    fun getCachedCurrentLocationItem(activity: HostActivity): AirQualityResult? =
        activity.getSharedPreferences("SAVED_PREFS", Context.MODE_PRIVATE).run {
            val json = getString("CurrentLocationItem", "")
            // There is no ?.let guard here, but a missing key still parses from the empty default
            // to null.
            Gson().fromJson<AirQualityResult>(json, object : TypeToken<AirQualityResult>() {}.type)
        }

    /**
     * Only keys are compared, and the result is false when no map is stored.
     */
    fun isCitySaved(activity: HostActivity, cityID: String): Boolean =
        getSavedCitiesDictionary(activity)?.any { it.key == cityID } == true

    fun hasLocationChanged(activity: HostActivity, latLong: String): Boolean {
        val currentTimestamp = System.currentTimeMillis() / 1000
        val prefs = activity.getSharedPreferences("SAVED_PREFS", Context.MODE_PRIVATE)
        val cachedTs = prefs.getLong("CurrentLocationRequestTimestamp", 0L)
        // The cached timestamp is in seconds and acts as an expiry time. While it is nonzero and
        // not yet passed, and a cached item exists, the location counts as unchanged and the
        // coordinates are not checked.
        if (currentTimestamp <= cachedTs && cachedTs != 0L &&
            getCachedCurrentLocationItem(activity) != null
        ) return false

        val cachedLatLong = prefs.getString("CurrentLocationLatLong", "") ?: ""
        // Both strings are read as "lat,long", for example "50.0,4.0". Cached and new points 300 m
        // apart give withinRadius true, so the method returns false. With no cached coordinates,
        // it returns true.
        val withinRadius = if (cachedLatLong.isNotEmpty() && cachedLatLong.contains(',')) {
            val (la1, lo1) = cachedLatLong.split(',')
            val loc1 = Location("centrePoint").apply {
                latitude = la1.toDouble(); longitude = lo1.toDouble()
            }
            val (la2, lo2) = latLong.split(',')
            val loc2 = Location("centrePoint").apply {
                latitude = la2.toDouble(); longitude = lo2.toDouble()
            }
            loc1.distanceTo(loc2) < 500
        } else false

        return !withinRadius
    }

    fun getMaxCityLimit(activity: HostActivity): Int {
        val limitOverride = try {
            AppInitializer.remoteConfig.getString("max_city_limit")
        } catch (_: Exception) {
            ""
        }
        // An empty or non-numeric override, or a failed remote-config read, falls back to 4. For
        // example, "6" gives 6 and "six" gives 4.
        return if (!limitOverride.isNullOrEmpty() && limitOverride.toIntOrNull() != null) {
            limitOverride.toInt()
        } else {
            4
        }
    }
}
