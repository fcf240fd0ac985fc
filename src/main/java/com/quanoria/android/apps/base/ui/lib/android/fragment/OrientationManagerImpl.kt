/*
 * Applies an OrientationMode to an activity after a 200 ms delay, with one manager per activity
 * kept in a shared map. The extension creates the manager on first use and its init registers it
 * as a lifecycle observer; onDestroy cancels pending work, drops it from the map and unregisters,
 * so a later call on another activity gets a fresh manager.
 */
package com.quanoria.android.apps.base.ui.lib.android.fragment

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import androidx.core.app.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class OrientationManagerImpl(val activity: FragmentActivity) :
    DefaultLifecycleObserver {
    companion object {
        val instances = mutableMapOf<ComponentActivity, OrientationManagerImpl>()
    }

    var job: Job? = null

    init {
        activity.lifecycle.addObserver(this)
    }

    fun updateOrientation(orientationMode: OrientationMode) {
        // Cancelling the pending job means that of several calls within 200 ms only the last
        // requested mode is applied.
        job?.cancel()

        job = activity.lifecycleScope.launch {
            delay(200.milliseconds)

            // Screen size bits at LARGE or above count as big: an XLARGE tablet is big, a NORMAL
            // phone is not.
            val isBigScreen =
                (activity.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
            val requestedOrientation = when (orientationMode) {
                OrientationMode.Unlocked -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                OrientationMode.Portrait -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                OrientationMode.Landscape -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                // Small-screen modes lock only small screens: SmallScreenPortrait gives PORTRAIT
                // on a phone and UNSPECIFIED on a large tablet.
                OrientationMode.SmallScreenPortrait -> if (isBigScreen) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

                OrientationMode.SmallScreenLandscape -> if (isBigScreen) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
            activity.requestedOrientation = requestedOrientation
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        job?.cancel()
        instances.remove(activity)
        activity.lifecycle.removeObserver(this)
    }
}

/** Applies the mode through this activity's manager, made on first use. */
fun FragmentActivity.updateOrientation(orientationMode: OrientationMode) =
    OrientationManagerImpl.instances.getOrPut(this) { OrientationManagerImpl(this) }.updateOrientation(orientationMode)
