/*
 * Holds a fixed map of preference values and reads them by key name with an unchecked cast to the
 * caller's type. The class never replaces the map, so later changes need a new snapshot. It also
 * implements Analytics: getRemoteConfig returns the same map, and the other members either forward
 * to another member, do nothing or return fixed values.
 */
package app.prefs.store

import analytics.Analytics
import analytics.UserDataProvider
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import analytics.AnalyticsListener

/**
 * Immutable state of the [PreferencesStore].
 *
 * Preferences changes are not reflected here.
 * If update is needed re-get [PreferencesSnapshot]
 * from in [PreferencesStore].
 */
open class PreferencesSnapshot internal constructor(internal val values: Map<String, Any?>) :
    Analytics {

    constructor() : this(emptyMap())

    @Suppress("UNCHECKED_CAST")
    open operator fun <T : Any> get(key: PreferenceKey): T? {
        // An absent key and a key mapped to null both yield null. Because T is erased, a value of
        // the wrong type fails with ClassCastException only where the caller uses it.
        return values.takeIf { key.name in it }?.let { it[key.name] as T }
    }

    override fun addUserDataProvider(userDataProvider: UserDataProvider) {
        
    }

    /**
     * Both key-registration paths end in addRemoteConfigKeys, which does nothing here.
     */
    override fun registerKeys(vararg keys: String) = addRemoteConfigKeys(*keys)

    override fun setUserProperty(value: Any?, key: String) = setRemoteConfigValue(value, key)

    override fun setUserDataProvider(userDataProvider: UserDataProvider) = addUserDataProvider(userDataProvider)

    override fun getRemoteConfig(): Map<String, Any?> {
        return values
    }

    override fun addAdsListener(advertViewer: AnalyticsListener) {
        
    }

    override fun logAction(actionName: String, params: Map<String, String>) {
        
    }

    override fun isCrashlyticsEnabled(): Boolean {
        return false
    }

    override fun addRemoteConfigKeys(vararg args: String) {
        
    }

    override fun recordException(e: Throwable, params: Map<String, String>) {
        
    }

    override fun getUserId(): String {
        return "null"
    }

    override fun createFeedbackIntent(first: String, second: String?): Intent {
        return Intent()
    }

    override fun registerScreen(screenName: String, lifecycleOwner: LifecycleOwner) {
        
    }

    override suspend fun generateIssueId(e: Throwable): Result<String> {
        return Result.failure(NotImplementedError())
    }

    override fun getRemoteConfigId(): String? = null

    override fun setRemoteConfigValue(value: Any?, key: String) {
        
    }

    override fun logEvent(eventName: String) {
        
    }
}
