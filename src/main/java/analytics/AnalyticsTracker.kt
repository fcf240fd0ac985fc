/*
 * Singleton that implements Analytics by forwarding each call to FirebaseManager.instance, looked
 * up anew on every call. Its many extra entry points (logEvent overloads, trackEvent, put,
 * register and others) reduce to a few operations: logging an action, storing a config value,
 * registering a screen, and adding a provider or ads listener.
 */
package analytics

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import firebase.FirebaseManager

/**
 * The one handle callers log through. Every call goes to the analytics installed in
 * [FirebaseManager] at the time of the call, so handles taken before start-up stay valid.
 */
object AnalyticsTracker : Analytics {
    /**
     * All seven fields hold this same object, so comparing any of them by reference is always
     * true.
     */
    @JvmField
    val instance: AnalyticsTracker = this

    @JvmField
    val tracker: AnalyticsTracker = this

    @JvmField
    val current: AnalyticsTracker = this

    @JvmField
    val DEFAULT: AnalyticsTracker = this

    @JvmField
    val ACTIONS: AnalyticsTracker = this

    @JvmField
    val category: AnalyticsTracker = this

    @JvmField
    val defaultTracker: AnalyticsTracker = this

    /**
     * A getter rather than a stored field, so replacing the installed analytics takes effect on
     * the next call.
     */
    private val installed: Analytics get() = FirebaseManager.instance

    override fun addUserDataProvider(userDataProvider: UserDataProvider) =
        installed.addUserDataProvider(userDataProvider)

    /**
     * These three route through this object's own methods. The installed analytics therefore
     * receives addRemoteConfigKeys, setRemoteConfigValue or addUserDataProvider, never its own
     * registerKeys, setUserProperty or setUserDataProvider.
     */
    override fun registerKeys(vararg keys: String) = addRemoteConfigKeys(*keys)

    override fun setUserProperty(value: Any?, key: String) = setRemoteConfigValue(value, key)

    override fun setUserDataProvider(userDataProvider: UserDataProvider) = addUserDataProvider(userDataProvider)

    /** Remote config values are strings in every implementation. */
    @Suppress("UNCHECKED_CAST")
    override fun getRemoteConfig(): Map<String, String> = installed.getRemoteConfig() as Map<String, String>

    override fun addAdsListener(listener: AnalyticsListener) = installed.addAdsListener(listener)

    override fun logAction(actionName: String, params: Map<String, String>) =
        installed.logAction(actionName, params)

    override fun isCrashlyticsEnabled(): Boolean = installed.isCrashlyticsEnabled()

    override fun addRemoteConfigKeys(vararg keys: String) = installed.addRemoteConfigKeys(*keys)

    override fun recordException(throwable: Throwable, properties: Map<String, String>) =
        installed.recordException(throwable, properties)

    override fun getUserId(): String = installed.getUserId()

    override fun createFeedbackIntent(issueId: String, reason: String?) =
        installed.createFeedbackIntent(issueId, reason)

    override fun registerScreen(screenName: String, lifecycleOwner: LifecycleOwner) =
        installed.registerScreen(screenName, lifecycleOwner)

    override suspend fun generateIssueId(throwable: Throwable): Result<String> =
        installed.generateIssueId(throwable)

    override fun getRemoteConfigId(): String? = installed.getRemoteConfigId()

    override fun setRemoteConfigValue(value: Any?, key: String) = installed.setRemoteConfigValue(value, key)

    /**
     * This forwards to the installed logEvent. logAppEvent and logClick instead go through
     * logAction with an empty map, which reaches a different method of the installed analytics.
     */
    override fun logEvent(eventName: String) = installed.logEvent(eventName)

    /** Logs the action [name] with [params]. */
    fun logEvent(name: String, params: Map<String, String>) = logAction(name, params)

    /** Logs the action [name] on [analytics]. */
    @JvmStatic
    fun logEvent(analytics: Analytics, name: String) = analytics.logAction(name)

    /** Stores the setting [key] with [value]. */
    fun logEvent(value: Any?, key: String) = setRemoteConfigValue(value, key)

    /**
     * Equivalent to logAction(name, emptyMap()) through the extension.
     */
    @JvmStatic
    fun logAppEvent(name: String) = logAction(name)

    /**
     * trackEvent, setActivityTypePreference and put all store value under key, just as
     * setRemoteConfigValue does.
     */
    @JvmStatic
    fun trackEvent(value: Any?, key: String) = setRemoteConfigValue(value, key)

    @JvmStatic
    fun setActivityTypePreference(value: Any?, key: String) = setRemoteConfigValue(value, key)

    fun put(value: Any?, key: String) = setRemoteConfigValue(value, key)

    /** The remote config values, e.g. "loggedUserProperties". */
    fun properties(): Map<String, String> = getRemoteConfig()

    /**
     * Same call as logAppEvent, but with no static form on the class.
     */
    fun logClick(name: String) = logAction(name)

    fun logScreenView(screenName: String, lifecycleOwner: LifecycleOwner) =
        registerScreen(screenName, lifecycleOwner)

    /**
     * JvmStatic also emits a static method for Java callers; Kotlin calls are unaffected.
     */
    @JvmStatic
    fun trackScreen(screenName: String, lifecycleOwner: LifecycleOwner) =
        registerScreen(screenName, lifecycleOwner)

    /**
     * A Fragment is a LifecycleOwner, so the fragment itself is registered as the screen's owner
     * under tag.
     */
    @JvmStatic
    fun trackFragment(tag: String, fragment: Fragment) = registerScreen(tag, fragment)

    /**
     * addProperty, register and addListener all add a user-data provider; attachListener instead
     * adds an ads listener.
     */
    @JvmStatic
    fun addProperty(provider: UserDataProvider) = addUserDataProvider(provider)

    fun register(provider: UserDataProvider) = addUserDataProvider(provider)

    fun addListener(provider: UserDataProvider) = addUserDataProvider(provider)

    fun attachListener(listener: AnalyticsListener) = addAdsListener(listener)
}
