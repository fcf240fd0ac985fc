// Stand-in for com.google.firebase.remoteconfig (firebase-config, not served): the members the app
// calls. There is no Firebase project here: a fetch fails as with no network, and no values are held.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

open class FirebaseRemoteConfigException(message: String) : Exception(message)

class FirebaseRemoteConfigClientException(message: String) : FirebaseRemoteConfigException(message)

interface FirebaseRemoteConfigValue {
    fun asString(): String
}

class FirebaseRemoteConfig private constructor() {
    val all: Map<String, FirebaseRemoteConfigValue> get() = emptyMap()

    fun fetchAndActivate(): Task<Boolean> =
        Tasks.forException(FirebaseRemoteConfigClientException("No Firebase project on this machine"))

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
