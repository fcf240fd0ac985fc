/*
 * Declares every analytics operation, plus a companion of static-style entry points. The five
 * companion fields hold the same AnalyticsTracker object, and the companion functions call into
 * it, so they reach whatever implementation FirebaseManager holds at call time.
 */
package analytics

import android.content.Intent
import androidx.lifecycle.LifecycleOwner

/**
 * The app's analytics, crash reporting and remote config. FirebaseManagerImpl is the
 * implementation that TrackerApp installs in [firebase.FirebaseManager]; the companion's handles
 * always reach the installed one.
 */
interface Analytics {
    fun addUserDataProvider(userDataProvider: UserDataProvider)

    /**
     * Values are typed Any? here; AnalyticsTracker narrows the map to String values with an
     * unchecked cast.
     */
    fun getRemoteConfig(): Map<String, Any?>

    fun addAdsListener(listener: AnalyticsListener)

    fun logAction(actionName: String, params: Map<String, String>)

    fun isCrashlyticsEnabled(): Boolean

    fun addRemoteConfigKeys(vararg keys: String)

    fun recordException(throwable: Throwable, properties: Map<String, String>)

    fun getUserId(): String

    /**
     * reason may be null; issueId is required.
     */
    fun createFeedbackIntent(issueId: String, reason: String?): Intent

    fun registerScreen(screenName: String, lifecycleOwner: LifecycleOwner)

    /**
     * Suspends; the Result carries either the issue id or the failure.
     */
    suspend fun generateIssueId(throwable: Throwable): Result<String>

    fun getRemoteConfigId(): String?

    fun setRemoteConfigValue(value: Any?, key: String)

    fun logEvent(eventName: String)

    // Abstract, not default: an interface with default methods is initialised before its implementing class, so the
    // companion's handles below would read AnalyticsTracker before it exists when AnalyticsTracker is touched first.
    // Each implementation forwards them to addRemoteConfigKeys / setRemoteConfigValue / addUserDataProvider.
    fun registerKeys(vararg keys: String)

    fun setUserProperty(value: Any?, key: String)

    fun setUserDataProvider(userDataProvider: UserDataProvider)

    companion object {
        // All five fields are one reference, so any two compare identical.
        @JvmField
        val instance: AnalyticsTracker = AnalyticsTracker

        @JvmField
        val INSTANCE: AnalyticsTracker = AnalyticsTracker

        @JvmField
        val tracker: AnalyticsTracker = AnalyticsTracker

        @JvmField
        val store: AnalyticsTracker = AnalyticsTracker

        @JvmField
        val DEFAULT: AnalyticsTracker = AnalyticsTracker

        // Goes through the logAction(String) extension, which sends an empty parameter map.
        fun logEvent(name: String) = AnalyticsTracker.logAction(name)

        fun logEvent(name: String, params: Map<String, String>) = AnalyticsTracker.logAction(name, params)

        // Unlike its neighbours, this overload logs through the analytics passed in, not through
        // AnalyticsTracker.
        fun logEvent(analytics: Analytics, name: String) = analytics.logAction(name)

        // Stores value under key, with the value first and the key second.
        fun setProperty(value: Any?, key: String) = AnalyticsTracker.setRemoteConfigValue(value, key)

        fun logScreen(screenName: String, lifecycleOwner: LifecycleOwner) =
            AnalyticsTracker.registerScreen(screenName, lifecycleOwner)

        // Same call as logScreen; both register the screen on AnalyticsTracker.
        fun screenViewShown(screenName: String, lifecycleOwner: LifecycleOwner) =
            AnalyticsTracker.registerScreen(screenName, lifecycleOwner)

        /** Stores [this] as the setting [key], e.g. `isGranted reportTo "IsConsentGiven"`. */
        infix fun Any?.reportTo(key: String) = AnalyticsTracker.setRemoteConfigValue(this, key)
    }
}
