package com.quanoria.android.apps.firebase.manager.lib.android

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.prefs.store.PreferencesStore

/**
 * The sync job of UserPropertyManager (the Java class holds the keys and the store; this file held
 * the same class's coroutine body).
 *
 * Coalesces calls: while a job is pending, later requests are folded into it.
 */
internal fun UserPropertyManager.launchInvalidate(scope: CoroutineScope): Job {
        return scope.launch {
            // The one-second delay lets several key changes settle into a single sync.
            delay(1.toDuration(DurationUnit.SECONDS))
            val analytics = getFirebaseAnalytics()
            // With no current activity nothing is sent, and the job still clears so a later call
            // can reschedule.
            if (analytics != null) {
                @Suppress("UNCHECKED_CAST")
                val allKeys = (keysToSync as Set<String>) + (sendKeys as Set<String>)
                @Suppress("UNCHECKED_CAST")
                val deleteKeys = (storedKeys as Set<String>) - allKeys
                val syncUser = storedKeys != allKeys
                if (syncUser) {
                    storedKeys = allKeys
                    prefs.edit {
                        this[storedKeysName] = allKeys
                    }
                }
                val snapshot = prefs.snapshot()
                // Removed properties are sent with a null value so they get cleared
                val properties = buildList<Pair<String, String?>> {
                    addAll(deleteKeys.map { it to null })
                    // A key in both lists keeps its real value, since toMap keeps the last pair.
                    addAll(allKeys.map { it to snapshot.get<Any>(keyFor(it))?.toString() })
                }
                properties.toMap().forEach { (key, value) ->
                    val trimKey = "M$key"
                    // Keys are cut to 24 characters and values to 36, e.g. a 30-character key
                    // keeps its first 24.
                    val trimmedKey = if (trimKey.length > 24) trimKey.slice(0..23) else trimKey
                    val trimmedValue =
                        if ((value is String) && value.length > 36) value.slice(0..35) else (value as? String)
                    analytics.setUserProperty(trimmedKey, trimmedValue)
                }
            }
            invalidateJob = null
        }
    }
