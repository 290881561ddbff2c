package com.belvalor.android

import android.app.Application

import base.SessionTracker

class AirQualityApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // Reset the shared value once and let every live instance refresh itself.
        if (SessionTracker.generation != -1) {
            SessionTracker.generation = -1
            synchronized(SessionTracker.instancesLock) {
                for (reference in SessionTracker.instances) {
                    reference.get()?.refresh()
                }
            }
        }
    }
}
