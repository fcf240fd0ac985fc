/*
 * Wraps Firebase Analytics, Crashlytics and Remote Config behind the Analytics interface, and
 * copies actions, screen names and settings into a UserDataManager. Building the object needs
 * LifecycleManagerImpl.instance to be set already: the constructor registers activity and
 * app-start listeners and launches a Google Play services check. For screen tracking,
 * registerScreen stores a name per LifecycleOwner and adds this object as that owner's observer,
 * so the resume and pause callbacks can log screen views. For remote config, reloadRemoteConfig
 * fetches and replaces the cached map, and updateRemoteConfigIfNeeded persists settings and
 * notifies listeners only when that map changed.
 */
package com.quanoria.android.apps.firebase.manager.lib.android

import analytics.Analytics
import analytics.UserDataProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import analytics.AnalyticsListener
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl
import com.quanoria.android.apps.lifecycle.manager.lib.android.CallIfNoMoreImportantActions
import com.quanoria.android.apps.tracker.corenetwork.BackendUrl
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.setCustomKeys
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import logging.Logger
import preferencekeys.key
import storage.createPreferences
import java.net.URL
import java.util.WeakHashMap
import kotlin.time.Duration.Companion.seconds

    class FirebaseManagerImpl : DefaultLifecycleObserver, Analytics {

        var googleServicesChecked = false

        // Set by FirebaseSessionHandler once the session setup ran.
        internal var sessionFlag = false

        internal val userIdKey = "FirebaseIdV1".key()
        internal val lastCrashDate = "lastCrashDateKey".key()
        /**
         * requireNotNull throws IllegalArgumentException if the lifecycle manager is not set up
         * yet, so this object cannot be built before it.
         */
        internal val preferences = requireNotNull(LifecycleManagerImpl.instance).appContext.createPreferences(
            "firebase-manager-lib-android"
        )

        override fun addUserDataProvider(userDataProvider: UserDataProvider){
            userDataProviders.add(userDataProvider)
        }

        /**
         * registerKeys, setUserProperty and setUserDataProvider only forward to the remote-config
         * and provider methods, so both names behave the same.
         */
        override fun registerKeys(vararg keys: String) = addRemoteConfigKeys(*keys)

        override fun setUserProperty(value: Any?, key: String) = setRemoteConfigValue(value, key)

        override fun setUserDataProvider(userDataProvider: UserDataProvider) = addUserDataProvider(userDataProvider)


        private val userDataManager: UserDataManager = UserDataManagerImpl()
        internal val settings = UserPropertyManager()

        /**
         * Weak keys let screen owners be garbage collected without being unregistered; onDestroy
         * also removes them explicitly.
         */
        private val screenNames = WeakHashMap<LifecycleOwner, String>()
        /**
         * Both collections are sets, so adding the same provider or listener twice keeps one
         * entry.
         */
        private val userDataProviders = mutableSetOf<UserDataProvider>()
        private val adsListeners = mutableSetOf<AnalyticsListener>()

        companion object {
            private const val LOG_TAG = "halo_firebase_lib"

            // Returns an empty map when no remote config object exists. Values are trimmed and
            // blank ones are dropped, so {"a":" x ", "b":"  "} becomes {"a":"x"}.
            fun getRemoteConfigValues(): Map<String, String> {
                val remoteConfig  = (firebaseRemoteConfig ?: return emptyMap())
                return remoteConfig.all.mapNotNull { (key, value) ->
                    value.asString().trim().ifBlank { null }?.let { key to it }
                }.toMap()
            }
        }

        /**
         * Starts empty and is replaced only by reloadRemoteConfig, so getRemoteConfig returns an
         * empty map until a fetch succeeds.
         */
        internal var remoteConfig = emptyMap<String, String>()

        override fun getRemoteConfig(): Map<String, String> = remoteConfig
        override fun addAdsListener(listener: AnalyticsListener) {
            adsListeners.add(listener)
        }

        /**
         * The action always reaches userDataManager. Firebase gets it only when analytics exists,
         * as "M" plus the name cut by trimMax(40), with each parameter value cut by trimMax(36).
         */
        override fun logAction(actionName: String, params: Map<String, String>){
            Logger.instance.info(LOG_TAG, "Logging action $actionName")
            userDataManager.addAction(actionName)
            firebaseAnalytics?.let {
                it.logEvent( ("M$actionName").trimMax(40), Bundle().apply {
                    params.forEach { (key, value) ->
                        putString(key, value.trimMax(36))
                    }
                })
            }

        }

        /**
         * Reports whether the previous run crashed, and false when Crashlytics is unavailable.
         */
        override fun isCrashlyticsEnabled(): Boolean = crashlytics?.didCrashOnPreviousExecution() ?: false

        /**
         * Settings are saved right away, so the added keys persist even if no remote config fetch
         * follows.
         */
        override fun addRemoteConfigKeys(vararg keys: String){
            settings.keysToSync.addAll(keys)
            settings.save()
        }

        override fun recordException(throwable: Throwable, properties: Map<String, String>) {
            Logger.instance.error(LOG_TAG, throwable.toString())

            // Without Crashlytics the throwable is rethrown to the caller instead of being
            // recorded. Callers must expect that.
            val cr = crashlytics ?: throw throwable
            // The custom keys are set before recordException so that they go into this report.
            cr.setCustomKeys {
                properties.forEach { (name, value) -> key(name, value) }
            }
            cr.recordException(throwable)
        }

        /**
         * Returns "NotSet" when no id has been stored under userIdKey.
         */
        override fun getUserId(): String = preferences.snapshot()[userIdKey] ?: "NotSet"


    // the app-start listeners are held weakly by the lifecycle manager: the manager keeps its own
    private val appStartListener = FirebaseAppStartListener(this)

    /**
     * The order matters here. The device checks run before any listener is registered, so a failed
     * construction leaves nothing registered with the lifecycle manager.
     */
    init{
            val activityListener = FirebaseActivityListener(this)

            // Construction fails with IllegalArgumentException on devices that report the watch
            // feature.
            if(requireNotNull(LifecycleManagerImpl.instance).appContext.packageManager.hasSystemFeature(
                    PackageManager.FEATURE_WATCH)) {
                throw IllegalArgumentException("Watch not supported")
            }

            if("@" !in "support@app.example") {
                throw IllegalArgumentException("Wrong email format")
            }

            val lifecycleManager = requireNotNull(LifecycleManagerImpl.instance)
            lifecycleManager.activityListeners += activityListener
            lifecycleManager.registerAppStartListener(appStartListener, CallIfNoMoreImportantActions(0.99))

                // The Play services check is skipped when the current activity is null or not a
                // FragmentActivity.
                lifecycleManager.processLifecycle.lifecycleScope.launch {
                    val activity = lifecycleManager.currentActivity as? FragmentActivity ?: return@launch
                    askForGoogleServices(activity)
                }

        }

        /** The app-start step of GoogleServicesHandler: asks the user to install or update Google Play services. */
        internal suspend fun onAppStartTask(activity: FragmentActivity) = askForGoogleServices(activity)

        /**
         * Failures, including a user refusing the update, are only logged and never reach the
         * caller.
         */
        private suspend fun askForGoogleServices(activity: FragmentActivity){
            runCatching {
                GoogleApiAvailability.getInstance().makeGooglePlayServicesAvailable(activity).await()
            }.onFailure {
                Logger.instance.error(LOG_TAG, it.toString())
            }
        }

        /**
         * The body is built as "label: value" lines from string resources: app package, version
         * with version code, device, Android release and issue id. The subject is the greeting
         * followed by the issue id.
         */
        @Throws(PackageManager.NameNotFoundException::class)
        override fun createFeedbackIntent(issueId: String, reason: String?): Intent {
            val subject = "${UserDataManager.context().getString(R.string.helloDevelopers)} $issueId"
            val content = StringBuilder().apply {
                append(reason ?: "")
                append("\n\n")
                append(UserDataManager.context().getString(R.string.contactUsText1))
                append(":")
                append(" ")
                append(requireNotNull(LifecycleManagerImpl.instance).appPackage)
                append("\n")
                append(UserDataManager.context().getString(R.string.contactUsText2))
                append(":")
                append(" ")
                val appVersion = requireNotNull(LifecycleManagerImpl.instance).appVersion
                val context = requireNotNull(LifecycleManagerImpl.instance).appContext
                val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                @Suppress("DEPRECATION")
                val versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    packageInfo.longVersionCode
                } else {
                    packageInfo.versionCode.toLong()
                }
                append("$appVersion ($versionCode)")
                append("\n")
                append(UserDataManager.context().getString(R.string.contactUsText3))
                append(":")
                append(" ")
                append(Build.MANUFACTURER + " " + Build.MODEL)
                append("\n")
                append(UserDataManager.context().getString(R.string.contactUsText4))
                append(":")
                append(" ")
                append("Android " + Build.VERSION.RELEASE)
                append("\n")
                append(UserDataManager.context().getString(R.string.issueId))
                append(":")
                append(" ")
                append(issueId)
                append("\n")
            }.toString()

            // ACTION_SENDTO with a bare "mailto:" URI limits the chooser to email apps. The
            // address goes in EXTRA_EMAIL.
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:")
                putExtra(Intent.EXTRA_EMAIL, arrayOf("support@app.example"))
                putExtra(Intent.EXTRA_SUBJECT, subject)
                putExtra(Intent.EXTRA_TEXT, content)
            }

            return Intent.createChooser(intent, UserDataManager.context().getString(R.string.chooser))
        }

        override fun registerScreen(screenName: String, lifecycleOwner: LifecycleOwner) {
            // The name is stored first: adding the observer to an owner that has already resumed
            // calls onResume at once, which logs it. An owner registered before keeps the observer
            // (adding it again calls nothing), so its new name is logged right away if it is resumed.
            val registered = screenNames.put(lifecycleOwner, screenName) != null
            lifecycleOwner.lifecycle.addObserver(this)
            if(registered && lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                logScreenView(screenName)
            }
        }

        /**
         * The issue id is built from the throwable together with every registered user data
         * provider.
         */
        override suspend fun generateIssueId(throwable: Throwable): Result<String> {
            return userDataManager.generateIssueId(throwable, userDataProviders)
        }

        /**
         * This reads through Analytics.instance, not this object, and returns null when the
         * "remoteConfigId" key is absent.
         */
        override fun getRemoteConfigId(): String? = Analytics.instance.getRemoteConfig()["remoteConfigId"]

        /**
         * value.toString() turns null into "null". The log line is written only when settings
         * reports a change, but userDataManager receives the value every time.
         */
        override fun setRemoteConfigValue(value: Any?, key: String) {
            val valueString = value.toString()
            val valueChanged = settings.setValue(valueString, key)
            if(valueChanged) {
                Logger.instance.info(LOG_TAG, "Logging new setting $key=$valueString")
            }

            userDataManager.add(key, valueString)
        }

        override fun logEvent(eventName: String) {
            firebaseAnalytics?.logEvent( ("M$eventName").trimMax(40), null)
        }

        /**
         * The same observer is added to every registered owner, so callbacks arrive from each of
         * them and use the owner argument to tell them apart.
         */
        override fun onDestroy(owner: LifecycleOwner) {
            screenNames.remove(owner)
        }

        override fun onPause(owner: LifecycleOwner) {
            // When ON_PAUSE is dispatched, the owner's state has already dropped to STARTED. The
            // search therefore finds another registered owner that is still resumed, such as an
            // activity whose fragment paused, and logs its name again. With several resumed
            // owners, the one picked depends on map iteration order.
            val resumedViewKey = screenNames.keys.firstOrNull { it.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) }
            val screenName = resumedViewKey?.let { screenNames[it] }
            if (screenName != null) {
                logScreenView(screenName)
            }
        }

        override fun onResume(owner: LifecycleOwner) {
            // An owner with no stored name produces a null lookup here.
            logScreenView(screenNames[owner])
        }

        /**
         * A null name is not logged or given to userDataManager, but the Firebase event is sent
         * either way when analytics exists. The name is prefixed with "M" and cut by trimMax(36).
         */
        private fun logScreenView(screenName: String?) {
            if (screenName != null) {
                Logger.instance.info(LOG_TAG, "Logging screen view $screenName")
                userDataManager.addScreenName(screenName)
            }

            firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
                putString(FirebaseAnalytics.Param.SCREEN_NAME, ("M$screenName".trimMax(36)))
            })
        }

        /**
         * Each listener receives the whole current map, not only the changed keys.
         */
        internal fun notifyAdsListeners(){
            for(adListener in adsListeners) {
                adListener.onRemoteConfigUpdated(remoteConfig)
            }
        }

        /**
         * Any failure, such as no remote config object, a ping that fails within 5 seconds, or a
         * failed fetch, becomes Result.failure and leaves remoteConfig unchanged. On success the
         * result is true only when the map differs, so {"a":"1"} changing to {"a":"2"} gives true
         * and an identical map gives false.
         */
        suspend fun reloadRemoteConfig(): Result<Boolean> = runCatching {
            val firebaseConfig = requireNotNull(firebaseRemoteConfig) { "No Activity that is created" }

            URL(BackendUrl.resolve("https://www.google.com/")).ping(5.seconds).getOrThrow()

            val previousValue = remoteConfig
            firebaseConfig.fetchAndActivate().await()
            val values = getRemoteConfigValues()
            this.remoteConfig = values

            values != previousValue
        }

        /**
         * The logged user properties are saved and listeners are notified only after a successful
         * reload that changed the map. The result is returned unchanged, so callers still see
         * failures.
         */
        suspend fun updateRemoteConfigIfNeeded(): Result<Boolean> {
            val result = reloadRemoteConfig()
            if(result.isSuccess && result.getOrThrow()) {
                Logger.instance.warn(LOG_TAG, "Updated remote config $remoteConfig")

                settings.loggedUserProperties = getLoggedUserProperties()
                settings.save()

                notifyAdsListeners()

            }


            return result
        }
    }
