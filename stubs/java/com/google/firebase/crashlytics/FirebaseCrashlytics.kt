// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (firebase-crashlytics): the
// members the app calls. Recorded exceptions and keys stay in memory; no previous run crashed.
package com.google.firebase.crashlytics

import com.google.firebase.Firebase

class FirebaseCrashlytics private constructor() {
    val recordedExceptions = mutableListOf<Throwable>()
    val customKeys = mutableMapOf<String, String>()
    var userId: String? = null
        private set

    fun didCrashOnPreviousExecution(): Boolean = false

    fun recordException(throwable: Throwable) {
        recordedExceptions += throwable
    }

    fun setCustomKey(key: String, value: String) {
        // There is no limit here, while Crashlytics keeps at most 64 keys and truncates values
        // past 1 kB.
        customKeys[key] = value
    }

    fun setUserId(id: String) {
        userId = id
    }

    companion object {
        internal val instance = FirebaseCrashlytics()
    }
}

class KeyValueBuilder(private val crashlytics: FirebaseCrashlytics) {
    fun key(key: String, value: String) = crashlytics.setCustomKey(key, value)
}

val Firebase.crashlytics: FirebaseCrashlytics get() = FirebaseCrashlytics.instance

fun FirebaseCrashlytics.setCustomKeys(init: KeyValueBuilder.() -> Unit) = KeyValueBuilder(this).init()
