/*
 * Decides, from counters and timestamps kept in a PreferencesStore, whether a named action may run
 * now. tryAcquire counts each call and passes only when three checks allow it: the per-name
 * interval, the interval shared by all limiters on the store, and the call count. A pass resets
 * all three. A null limit switches its check off, and while the first-time flag has never been
 * written the outcome of the first call is set by allowByDefault.
 */
package com.quanoria.android.apps.lifecycle.manager.lib.android

import kotlin.time.Duration
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import preferencekeys.booleanPreferenceKey
import preferencekeys.longPreferenceKey
import app.prefs.store.PreferenceKey
import app.prefs.store.PreferencesStore

class CallLimiter(
    private val store: PreferencesStore,
    name: String,
    private val minTime: Duration?,
    private val minNumberOfCalls: Int?,
    private val sharedMinTime: Duration?,
    private val allowByDefault: Boolean,
) {

    private val lastTimeKey = longPreferenceKey("lastTime_$name")
    private val numberOfCallsKey = PreferenceKey("numberOfCalls_$name")

    /**
     * Has no name suffix, so every limiter on the same store reads and resets this one timestamp.
     */
    private val sharedLastTimeKey = longPreferenceKey("sharedLastTime")

    init {
        require(minTime == null || !minTime.isNegative()) { "minTime has to be positive" }
        require(minNumberOfCalls == null || minNumberOfCalls >= 0) { "minNumberOfCalls has to be positive" }
        require(sharedMinTime == null || !sharedMinTime.isNegative()) { "sharedMinTime has to be positive" }
    }

    /**
     * With no stored time it records now and answers false, so the interval starts on first use;
     * e.g. time = 1 h and a stored time 61 min ago gives true.
     */
    private fun isMinTimePassed(key: PreferenceKey, time: Duration?): Boolean {
        val nowDuration = if (time != null) {
            val lastTime = store.snapshot().get<Long>(key)?.let { Instant.fromEpochMilliseconds(it) }
            if (lastTime == null) {
                // Init value
                store.edit {
                    this[key] = Clock.System.now().toEpochMilliseconds()
                }
                false
            } else {
                val passedTime = Clock.System.now() - lastTime
                passedTime > time
            }
        } else true
        return nowDuration
    }

    private val firstTimeKey = booleanPreferenceKey("firstTime_$name")

    fun tryAcquire(): Boolean {
        // Falls back to allowByDefault only while the flag has never been written; once the
        // first-time branch runs it stores false.
        val isFirstTime = store.snapshot().get<Boolean>(firstTimeKey) ?: allowByDefault

        if (isFirstTime) {
            store.edit { this[firstTimeKey] = false }
            store.edit { this[numberOfCallsKey] = 0 }
            store.edit { this[lastTimeKey] = Clock.System.now().toEpochMilliseconds() }
            store.edit { this[sharedLastTimeKey] = Clock.System.now().toEpochMilliseconds() }
            return true
        }

        // The count is raised before any check, so a refused call still counts toward
        // minNumberOfCalls.
        val numberOfCalls = store.snapshot().get<Int>(numberOfCallsKey) ?: 0
        store.edit {
            this[numberOfCallsKey] = numberOfCalls + 1
        }

        val nowTimePassed = isMinTimePassed(lastTimeKey, minTime)
        val nowSharedTimePassed = isMinTimePassed(sharedLastTimeKey, sharedMinTime)
        // Reads the value just written; with minNumberOfCalls = 3 the third call after a reset is
        // the first that can pass.
        val nowNumberOfCalls = minNumberOfCalls?.let { val snapValue = store.snapshot().get<Int>(numberOfCallsKey) ?: 0
            snapValue >= it
        } ?: true

        val result = nowTimePassed && nowNumberOfCalls && nowSharedTimePassed

        if (result) {
            store.edit { this[numberOfCallsKey] = 0 }
            store.edit { this[lastTimeKey] = Clock.System.now().toEpochMilliseconds() }
            store.edit { this[sharedLastTimeKey] = Clock.System.now().toEpochMilliseconds() }
        }

        return result
    }
}
