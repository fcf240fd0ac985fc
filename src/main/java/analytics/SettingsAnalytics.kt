/*
 * Passes a switch state and its key to AnalyticsTracker.setRemoteConfigValue, in that order.
 */
package analytics

/** Reports a settings switch to analytics. */
object SettingsAnalytics {
    @JvmStatic
    fun logToggle(enabled: Boolean, key: String) = AnalyticsTracker.setRemoteConfigValue(enabled, key)
}
