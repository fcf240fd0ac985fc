/*
 * Checks Google Play Services availability at app start and decides whether startup must wait. The
 * result is stored in the analytics store both as text and as a boolean. Only a missing, outdated,
 * disabled or invalid service defers the manager's own start task.
 */
package com.quanoria.android.apps.firebase.manager.lib.android

import analytics.Analytics
import androidx.fragment.app.FragmentActivity
import com.quanoria.android.apps.lifecycle.manager.lib.android.AppStartResult
import com.quanoria.android.apps.lifecycle.manager.lib.android.DisplayingDataWithPendingResult
import com.quanoria.android.apps.lifecycle.manager.lib.android.FragmentSuspendAction
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl
import com.quanoria.android.apps.lifecycle.manager.lib.android.NoPendingResult
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight

internal class GoogleServicesHandler(private val manager: FirebaseManagerImpl) : FragmentSuspendAction {

    override suspend fun perform(activity: FragmentActivity): AppStartResult {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val checkGooglePlayServices = googleApiAvailability.isGooglePlayServicesAvailable(
            requireNotNull(LifecycleManagerImpl.instance).localizedContext,
            GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
        )
        // The text form of the numeric result code is what gets stored as GoogleServicesState.
        val googleServicesState = googleApiAvailability.getErrorString(checkGooglePlayServices)
        val hasGoogleServices = checkGooglePlayServices == ConnectionResult.SUCCESS
        Analytics.store.put(googleServicesState, "GoogleServicesState")
        Analytics.store.put(hasGoogleServices, "HasGoogleServices")
        // Only these four codes return a pending result, whose action calls onAppStartTask later.
        // Success and every other error code return NoPendingResult, so startup goes on without
        // that task.
        return if (!hasGoogleServices && (checkGooglePlayServices == ConnectionResult.SERVICE_MISSING || checkGooglePlayServices == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED || checkGooglePlayServices == ConnectionResult.SERVICE_DISABLED || checkGooglePlayServices == ConnectionResult.SERVICE_INVALID)) {
            DisplayingDataWithPendingResult { manager.onAppStartTask(activity) }
        } else {
            NoPendingResult
        }
    }
}
