/*
 * Provides the test application class used by the app tests, plus introSeen, which tests call
 * before launching MainActivity. onCreate clears leftover process state, attaches the process
 * lifecycle and creates the lifecycle manager, and only then runs TrackerApp's own start.
 * onTerminate clears the same state again.
 */
package com.quanoria.android.apps.tracker.app

import ads.bridge.FirebaseInstanceHolder
import android.app.Application
import android.content.Context
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ApplicationProvider
import app.di.SingletonComponentImpl
import app.di.TrackerAppBase
import app.prefs.store.PreferencesSnapshot
import billinglib.BillingLibrary
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleInitializer
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl
import com.quanoria.android.apps.recommendation.lib.android.RecommendationViewer
import com.quanoria.android.apps.tracker.coredatastore.TrackerPreferencesDataSource
import firebase.FirebaseManager
import kotlinx.coroutines.runBlocking
import labmap.LabMap
import mediation.AdsMediations
import registry.PermissionFlowRegistry

/**
 * TrackerApp on Robolectric's host. On a device App Startup's InitializationProvider (manifest)
 * creates the lifecycle manager before Application.onCreate, and lifecycle-process's initializer
 * attaches ProcessLifecycleOwner to the app; Robolectric creates manifest providers only lazily, so
 * this does both first (itself: App Startup's cache lives as long as the JVM) and then TrackerApp's own start.
 * Robolectric keeps one process for all tests, while TrackerApp's start runs once per process: the
 * process-wide state that the start sets is cleared before it and when the test's app ends, as a new
 * process would have it.
 */
class HostTrackerApp : TrackerApp() {
    override fun onCreate() {
        // Clearing comes first, so this start sees the state a new process would have rather than
        // what an earlier test in the JVM left.
        clearProcessState()
        attachProcessLifecycle()
        // This creates LifecycleManagerImpl.instance, cleared just above, before TrackerApp's
        // start runs in super.onCreate.
        LifecycleInitializer().create(this)
        super.onCreate()
    }

    override fun onTerminate() {
        // Clearing after super.onCreate means nothing set during TrackerApp's teardown carries
        // over into the next test's application.
        super.onTerminate()
        clearProcessState()
    }

    /** ProcessLifecycleInitializer's work on a new process: a fresh owner state, attached to this app. */
    private fun attachProcessLifecycle() {
        val owner = ProcessLifecycleOwner.get()
        // Writes a private field of the owner by reflection. Each name must match a field of
        // ProcessLifecycleOwner, or getDeclaredField throws NoSuchFieldException.
        fun set(name: String, value: Any) = owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
        set("registry", LifecycleRegistry(owner))
        set("startedCounter", 0)
        set("resumedCounter", 0)
        set("pauseSent", true)
        set("stopSent", true)
        // Invokes the owner's internal attach method by reflection, passing this application.
        owner.javaClass.getDeclaredMethod("attach\$lifecycle_process_release", Context::class.java).invoke(owner, this)
    }

    private fun clearProcessState() {
        LifecycleManagerImpl.instance = null
        LabMap.initialized = false
        FirebaseManager.initialized = false
        // FirebaseManager.instance is reset to a new PreferencesSnapshot instead of null.
        FirebaseManager.instance = PreferencesSnapshot()
        RecommendationViewer.instance = null
        BillingLibrary.instance = null
        AdvertHelper.adsManager = null
        AdsMediations.callbacks = null
        FirebaseInstanceHolder.instance = null
        PermissionFlowRegistry.instance = null
    }
}

/** The started app's components after a first start: the intro was seen, so the shell opens on the map tab. */
fun introSeen(): SingletonComponentImpl {
    // The generated singleton component is cast to its implementation class to reach its
    // providers.
    val component = (ApplicationProvider.getApplicationContext<Application>() as TrackerAppBase).generatedComponent() as SingletonComponentImpl
    // Setting showBoatInfo to false marks the intro as seen. runBlocking waits for the write, so
    // the launch that follows reads it.
    runBlocking { (component.flowMarkerProvider.get() as TrackerPreferencesDataSource).setShowBoatInfo(false) }
    return component
}
