package com.quanoria.android.apps.tracker.app

import androidx.startup.AppInitializer
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleInitializer

/**
 * TrackerApp on Robolectric's host. On a device App Startup's InitializationProvider (manifest)
 * creates the lifecycle manager before Application.onCreate; Robolectric creates manifest providers
 * only lazily, so this runs that initializer first and then TrackerApp's own start.
 */
class HostTrackerApp : TrackerApp() {
    override fun onCreate() {
        AppInitializer.getInstance(this).initializeComponent(LifecycleInitializer::class.java)
        super.onCreate()
    }
}
