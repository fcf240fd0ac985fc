/*
 * Forwards a screen name and its lifecycle owner to AnalyticsTracker.registerScreen. The shared
 * instance is created eagerly and is a mutable, nullable var.
 */
package analytics

import androidx.lifecycle.LifecycleOwner

/** Logs screen views of an activity or fragment. */
class EventLogger {
    fun logEvent(lifecycleOwner: LifecycleOwner, screenName: String) =
        AnalyticsTracker.registerScreen(screenName, lifecycleOwner)

    companion object {
        @JvmField
        var instance: EventLogger? = EventLogger()
    }
}
