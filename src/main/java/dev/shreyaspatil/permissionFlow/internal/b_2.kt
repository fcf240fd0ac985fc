/*
 * Gives a permission's current state from the application context, and a cold flow of Unit events,
 * one per activity start. Each collector registers its own lifecycle callback and removes it when
 * collection ends.
 */
package dev.shreyaspatil.permissionFlow.internal

import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import dev.shreyaspatil.permissionFlow.PermissionState
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The permission-flow library's application monitor (the library is not served here): a
 * permission's state as the application holds it, and an event each time one of its activities
 * comes to the foreground (the user may have changed a permission meanwhile).
 */
class b_2(private val application: Application) {
    /**
     * Granted only when the check returns PERMISSION_GRANTED; the third argument is always null
     * here.
     */
    fun state(permission: String) = PermissionState(
        permission,
        ContextCompat.checkSelfPermission(application, permission) == PackageManager.PERMISSION_GRANTED,
        null
    )

    /**
     * A getter, so each read builds a new flow, and nothing is registered until it is collected.
     */
    val foregroundEvents: Flow<Unit>
        get() = callbackFlow {
            val callback = object : Application.ActivityLifecycleCallbacks {
                override fun onActivityStarted(activity: Activity) {
                    // trySend never suspends; if the channel's buffer is full, the event is
                    // dropped.
                    trySend(Unit)
                }

                // The other callbacks are required by the interface and ignored.
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
                override fun onActivityResumed(activity: Activity) = Unit
                override fun onActivityPaused(activity: Activity) = Unit
                override fun onActivityStopped(activity: Activity) = Unit
                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
                override fun onActivityDestroyed(activity: Activity) = Unit
            }
            application.registerActivityLifecycleCallbacks(callback)
            awaitClose { application.unregisterActivityLifecycleCallbacks(callback) }
        }
}
