// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (firebase-analytics): the members the
// app calls. Events and user properties stay in memory; nothing is sent anywhere.
package com.google.firebase.analytics

import android.os.Bundle
import com.google.firebase.Firebase

class FirebaseAnalytics private constructor() {
    val events = mutableListOf<Pair<String, Bundle?>>()
    val userProperties = mutableMapOf<String, String?>()
    var userId: String? = null
        private set

    fun logEvent(name: String, params: Bundle?) {
        events += name to params
    }

    fun setUserProperty(name: String, value: String?) {
        // A null value stays in the map as a null entry, while the SDK removes the property
        // instead.
        userProperties[name] = value
    }

    fun setUserId(id: String?) {
        userId = id
    }

    fun resetAnalyticsData() {
        events.clear()
        userProperties.clear()
        userId = null
    }

    object Event {
        const val SCREEN_VIEW = "screen_view"
    }

    object Param {
        const val SCREEN_NAME = "screen_name"
    }

    companion object {
        internal val instance = FirebaseAnalytics()
    }
}

val Firebase.analytics: FirebaseAnalytics get() = FirebaseAnalytics.instance
