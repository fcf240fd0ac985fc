/*
 * Nested objects give each analytics event its own call site; logEvent forwards the fixed action
 * name, with no parameters, to the app-wide tracker.
 */
package com.quanoria.android.apps.activitydetails

/** The actions the trip details log, by the names the app's analytics keep. */
internal object AnalyticsTracker {
    object MapEvents {
        /** The user took a new picture of the trip's map as its preview. */
        object ActionUpdateActivityPreview {
            fun logEvent() = analytics.AnalyticsTracker.logAction("ActionUpdateActivityPreview", emptyMap())
        }
    }
}
