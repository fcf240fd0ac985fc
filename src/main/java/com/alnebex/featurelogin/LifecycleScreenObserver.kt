/*
 * Lifecycle callback that logs one analytics screen view on each ON_RESUME. The screen name
 * depends on variant, and every other event is ignored.
 */
package com.alnebex.featurelogin

import analytics.AnalyticsTracker
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Logs a screen view each time the observed lifecycle resumes.
 */
class LifecycleScreenObserver(
    private val owner: LifecycleOwner,
    private val variant: Int
) : (LifecycleOwner, Lifecycle.Event) -> Unit {
    override fun invoke(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        // Variant 0 logs ViewAccountDetails, and any other value logs ViewRegisterAccount.
        when (variant) {
            0 -> {
                if (event == Lifecycle.Event.ON_RESUME) {
                    // The owner stored at construction is logged, not the event's source, so the
                    // callback's source argument never changes what is sent.
                    val value = owner
                    AnalyticsTracker.tracker.logScreenView("ViewAccountDetails", value)
                }
            }
            else -> {
                if (event == Lifecycle.Event.ON_RESUME) {
                    val value = owner
                    AnalyticsTracker.tracker.logScreenView("ViewRegisterAccount", value)
                }
            }
        }
    }

}
