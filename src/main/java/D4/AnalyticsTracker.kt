/*
 * Stores a chosen setting under its key by forwarding to the shared tracker's
 * setRemoteConfigValue.
 */
package D4

/** Records settings the user picks, as analytics values keyed by the setting's name. */
object AnalyticsTracker {
    @JvmStatic
    fun logSetting(value: Any?, key: String) = analytics.AnalyticsTracker.setRemoteConfigValue(value, key)
}
