package com.quanoria.android.apps.lifecycle.manager.lib.android

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import logging.Logger

/**
 * App Startup initializer that creates the single [LifecycleManagerImpl] from the application context.
 * The manager then lives for the entire lifetime of the process.
 */
class LifecycleInitializer : Initializer<Any> {
    override fun create(context: Context): Any {
        Logger.instance.info("halo_lifecycle_lib", "LifecycleManager auto initialized")

        // A second create throws IllegalArgumentException rather than replacing the existing
        // manager.
        require(LifecycleManagerImpl.instance == null) { "already initialized" }

        // Fails with ClassCastException if the application context is not an Application.
        val applicationContext = context.applicationContext as Application

        return LifecycleManagerImpl(applicationContext).also { instance ->
            LifecycleManagerImpl.instance = instance
        }
    }

    /**
     * No other initializer has to run before this one.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
