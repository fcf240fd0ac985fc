/*
 * Implements Analytics by delegating every call to the AnalyticsTracker object, which in turn
 * forwards to the implementation installed at call time.
 */
package D4

import analytics.Analytics
import analytics.AnalyticsTracker
import androidx.lifecycle.LifecycleOwner

/**
 * The app's analytics handle under its obfuscated name: [c] is the one instance, passing every
 * call on to [AnalyticsTracker]; [d] logs an action with its parameters and [i] registers a
 * screen (a sheet) under its key.
 */
class a_2 private constructor() : Analytics by AnalyticsTracker {
    /**
     * d and i only rename delegated methods, passing their arguments through unchanged.
     */
    fun d(actionName: String, params: Map<String, String>) = logAction(actionName, params)

    fun i(screenName: String, lifecycleOwner: LifecycleOwner) = registerScreen(screenName, lifecycleOwner)

    companion object {
        @JvmField
        val c: a_2 = a_2()
    }
}
