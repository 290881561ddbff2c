package com.belvalor.android

import android.app.Application

import androidx.appcompat.app.AppCompatDelegate

class AirQualityApplication : Application() {
    override fun onCreate() {
        // Runs in Application.onCreate, so the mode is set before any activity is created.
        super.onCreate()
        // Every activity follows the system's night mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }
}
