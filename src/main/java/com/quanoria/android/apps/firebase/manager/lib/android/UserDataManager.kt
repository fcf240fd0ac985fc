/*
 * Keeps the last 20 screens and the last 20 actions in two bounded deques, plus a map of user
 * values, each guarded by its own lock. Callers record events from any thread, and a subclass
 * turns the collected data into an issue id.
 */
package com.quanoria.android.apps.firebase.manager.lib.android

import analytics.UserDataProvider
import android.content.Context
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl

/**
 * Collects what the user did (the last screens and actions, the settings values) for the
 * user-data report an issue id is made from (UserDataManagerImpl).
 */
abstract class UserDataManager {
    /**
     * Oldest entries sit at the front, so removeFirst drops them.
     */
    protected val screenSequence = ArrayDeque<String>()
    protected val actionSequence = ArrayDeque<String>()

    /** The settings values logged through setRemoteConfigValue, by key. */
    protected val userValues = LinkedHashMap<String, String>()

    /**
     * Locks on the deque itself, so recording screens and recording actions do not block each
     * other.
     */
    fun addScreenName(screenName: String) = synchronized(screenSequence) {
        screenSequence.addLast(screenName)
        // Only the most recent entries are kept.
        while (screenSequence.size > MAX_SEQUENCE) screenSequence.removeFirst()
    }

    fun addAction(actionName: String) = synchronized(actionSequence) {
        actionSequence.addLast(actionName)
        // A 21st action drops the oldest one, leaving 20 again.
        while (actionSequence.size > MAX_SEQUENCE) actionSequence.removeFirst()
    }

    /**
     * A repeated key replaces its value; LinkedHashMap keeps each key at its first-insertion
     * position.
     */
    fun add(key: String, value: String) = synchronized(userValues) {
        userValues[key] = value
    }

    /**
     * The subclass builds the id from the collected data, the exception (if any) and the
     * providers; a failure comes back inside the Result.
     */
    abstract suspend fun generateIssueId(exception: Throwable?, analyticsProviders: Set<UserDataProvider>): Result<String>

    companion object {
        private const val MAX_SEQUENCE = 20

        /** The app context with the app's language; throws before LifecycleManagerImpl exists. */
        fun context(): Context = requireNotNull(LifecycleManagerImpl.instance).localizedContext
    }
}
