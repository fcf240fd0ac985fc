package com.quanoria.android.apps.firebase.manager.lib.android

import androidx.fragment.app.FragmentActivity
import com.quanoria.android.apps.lifecycle.manager.lib.android.FragmentAction
import java.util.UUID
import kotlinx.datetime.Clock
import logging.Logger2

/**
 * Runs the session setup at most once per manager, guarded by sessionFlag.
 */
internal class FirebaseSessionHandler(private val manager: FirebaseManagerImpl) : FragmentAction {

    override fun onActivityCreate(activity: FragmentActivity) {
        // The flag is set before any work, so a failure later in this method is not retried on the
        // next show.
        if (manager.sessionFlag) return
        manager.sessionFlag = true
        val crashlyticsEnabled = manager.crashlyticsEnabled
        val currentPrefs = manager.preferences

        if (crashlyticsEnabled) {
            val time = Clock.System.now()
            currentPrefs.edit {
                root.lastCrashlyticsUpdateTimeUtcMillis = time
            }
        }

        var userId = currentPrefs.snapshot().lastKnownUserId
        val settings = manager.settings
        // A known user keeps their property keys; otherwise analytics data and every stored
        // property list are reset before a new id is made.
        if (userId != null) {
            val keys = getLoggedUserProperties()
            settings.sendKeys = keys
            settings.scheduleInvalidateIfNeeded()
        } else {
            requireNotNull(getFirebaseAnalytics()).resetAnalyticsData()
            settings.prefs.edit {
                root.lastKnownUserId = null
            }
            val keys = emptySet<String>()
            settings.prefs.edit {
                root.sentLoggedProperties = keys.joinToString(",")
            }
            settings.sentKeys.clear()
            settings.prefs.edit {
                root.loggedUserProperties = keys.joinToString(",")
            }
            settings.storedKeys = keys
        }

        // A fresh random id is persisted so later sessions reuse it.
        if (userId == null) {
            userId = UUID.randomUUID().toString()
            currentPrefs.edit {
                root.lastKnownUserId = userId
            }
        }

        Logger2.instance.debug("halo_firebase_lib", "Settings user id to $userId")
        // Both calls throw if no activity is current at this point.
        requireNotNull(getCrashlytics()).setUserId(userId)
        requireNotNull(getFirebaseAnalytics()).setUserId(userId)

        val lastTemoteConfig = manager.remoteConfig
        manager.remoteConfig = FirebaseManagerImpl.remoteConfigValues
        Logger2.instance.info("halo_firebase_lib", "Starting app with remote config ${manager.remoteConfig}")
        // Ad listeners hear only when the remote config differs from the previous value.
        if (lastTemoteConfig != manager.remoteConfig) {
            manager.notifyAdsListeners()
        }
    }
}
