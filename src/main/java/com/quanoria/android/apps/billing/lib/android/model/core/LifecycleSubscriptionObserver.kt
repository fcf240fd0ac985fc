/*
 * Re-runs the subscription purchase report each time the process lifecycle reaches STARTED,
 * cancelling it below STARTED; the call suspends until that lifecycle is destroyed.
 */
package com.quanoria.android.apps.billing.lib.android.model.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleMarker
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl

internal suspend fun BillingControllerImpl.observeStarted(
    lifecycleObserver: LifecycleMarker
) {
    // The cast throws ClassCastException for any other LifecycleMarker implementation.
    val lifecycleOwner = (lifecycleObserver as LifecycleManagerImpl).processLifecycle

    // Track subscription purchase when app becomes active
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        reportSubscriptionPurchase()
    }
}
