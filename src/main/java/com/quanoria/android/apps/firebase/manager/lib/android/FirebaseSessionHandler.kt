/*
 * Sets up the Firebase session on the first activity creation only. It records the crash date,
 * then either restores or resets the user identity and its synced property keys, and sends the
 * user id to Crashlytics and Analytics. Finally it reloads the remote config values. The
 * sessionFlag on the shared manager is the guard, so later activity creations return at once.
 */
package com.quanoria.android.apps.firebase.manager.lib.android

import androidx.fragment.app.FragmentActivity
import com.quanoria.android.apps.lifecycle.manager.lib.android.FragmentAction
import java.util.UUID
import kotlinx.datetime.Clock
import logging.Logger2

internal class FirebaseSessionHandler(private val manager: FirebaseManagerImpl) : FragmentAction {

    override fun onActivityCreate(activity: FragmentActivity) {
        if (manager.sessionFlag) return
        manager.sessionFlag = true
        val crashlyticsEnabled = manager.isCrashlyticsEnabled()
        val currentPrefs = manager.preferences

        if (crashlyticsEnabled) {
            val time = Clock.System.now()
            currentPrefs.edit {
                this[manager.lastCrashDate] = time.toEpochMilliseconds()
            }
        }

        // A stored id marks a returning user, whose logged property keys are queued for sync.
        // Without one, analytics data and every stored key set are cleared before a new UUID is
        // written below.
        var userId = currentPrefs.snapshot().get<String>(manager.userIdKey)
        val settings = manager.settings
        if (userId != null) {
            val keys = getLoggedUserProperties()
            settings.sendKeys = keys
            settings.scheduleInvalidateIfNeeded()
        } else {
            requireNotNull(getFirebaseAnalytics()).resetAnalyticsData()
            settings.prefs.edit {
                this[manager.userIdKey] = null
            }
            val keys = emptySet<String>()
            settings.prefs.edit {
                this[settings.sendKeysName] = keys
            }
            settings.sentKeys.clear()
            settings.prefs.edit {
                this[settings.storedKeysName] = keys
            }
            settings.storedKeys = keys
        }

        if (userId == null) {
            userId = UUID.randomUUID().toString()
            currentPrefs.edit {
                this[manager.userIdKey] = userId
            }
        }

        Logger2.instance.debug("halo_firebase_lib", "Settings user id to $userId")
        requireNotNull(getCrashlytics()).setUserId(userId)
        requireNotNull(getFirebaseAnalytics()).setUserId(userId)

        val lastTemoteConfig = manager.remoteConfig
        manager.remoteConfig = FirebaseManagerImpl.getRemoteConfigValues()
        Logger2.instance.info("halo_firebase_lib", "Starting app with remote config ${manager.remoteConfig}")
        // Ads listeners are notified only when the freshly read config differs from the one held
        // before.
        if (lastTemoteConfig != manager.remoteConfig) {
            manager.notifyAdsListeners()
        }
    }
}
