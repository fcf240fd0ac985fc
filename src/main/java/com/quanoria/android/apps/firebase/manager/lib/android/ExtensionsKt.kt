/*
 * Small helpers for the Firebase manager: a permission check, parsing of the logged user property
 * list from the analytics store, accessors for Firebase Analytics, Crashlytics and Remote Config,
 * a volume-to-percent formatter and an HTTP reachability check. The three Firebase accessors throw
 * if LifecycleManagerImpl.instance is not yet set, and return null while no activity is current,
 * so callers must handle both cases.
 */
@file:JvmName("ExtensionsKt")

package com.quanoria.android.apps.firebase.manager.lib.android

import analytics.Analytics
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.net.HttpURLConnection
import java.net.URL
import kotlin.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * True only if every named permission is granted; with no arguments, all() on the empty array
 * yields true.
 */
fun Context.arePermissionsGranted(vararg permissions: String): Boolean = permissions.all {
    ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
}

/**
 * Splits a comma-separated string, trims each entry and drops blanks and duplicates, so " a, b,,a"
 * gives {a, b}; a missing value gives an empty set.
 */
internal fun getLoggedUserProperties(): Set<String> =
    (Analytics.store.properties()["loggedUserProperties"] as String?)?.split(",")?.map { it.trim() }?.filter { it.isNotBlank() }?.toSet()
        .orEmpty()

fun getFirebaseAnalytics() = requireNotNull(LifecycleManagerImpl.instance).currentActivity?.let {
    Firebase.analytics
}

fun getCrashlytics() = requireNotNull(LifecycleManagerImpl.instance).currentActivity?.let {
    Firebase.crashlytics
}

fun getFirebaseRemoteConfig() = requireNotNull(LifecycleManagerImpl.instance).currentActivity?.let {
    FirebaseRemoteConfig.getInstance()
}

// The same three, under the names FirebaseManagerImpl reads.
val firebaseAnalytics @JvmName("currentFirebaseAnalytics") get() = getFirebaseAnalytics()

val crashlytics @JvmName("currentCrashlytics") get() = getCrashlytics()

val firebaseRemoteConfig @JvmName("currentFirebaseRemoteConfig") get() = getFirebaseRemoteConfig()

internal fun AudioManager.getVolumePercent(streamType: Int): String {
    val min =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) getStreamMinVolume(streamType) else 0
    val max = getStreamMaxVolume(streamType)
    val current = getStreamVolume(streamType)
    // Scales the current level within [min, max]: with min 0, max 15 and current 6 this is 40.0,
    // returned as "40%".
    val percent = 100 * ((current - min) / (max - min).toDouble())
    return "${percent.toInt()}%"
}

internal suspend fun URL.ping(timeout: Duration) = withContext(Dispatchers.IO) {
    pingBlocking(timeout)
}

/**
 * Any connection error, or a status code outside 200..299, becomes a failed Result instead of a
 * thrown exception; ping runs this same check on the IO dispatcher.
 */
internal fun URL.pingBlocking(timeout: Duration) = runCatching {
    val conn = openConnection() as HttpURLConnection
    conn.setRequestProperty("User-Agent", "Test")
    conn.setRequestProperty("Connection", "close")
    conn.connectTimeout = timeout.inWholeMilliseconds.toInt()
    conn.readTimeout = timeout.inWholeMilliseconds.toInt()
    conn.connect()
    require(conn.responseCode in 200..299) { "Response code is ${conn.responseCode}" }
}
