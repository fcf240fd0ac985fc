/*
 * Gathers device and app facts for the user-data report: permission state, volume, total RAM,
 * readable sizes, a root check and truncation to Firebase's length limits. Analytics forwards to
 * FirebaseManager.instance, and Log holds a shared queue of recent log lines. getAppContext and
 * formatSize go through UserDataManager.context(), so they throw if called before
 * LifecycleManagerImpl has an instance.
 */
package com.quanoria.android.apps.firebase.manager.lib.android

import android.app.ActivityManager
import android.content.Context
import android.media.AudioManager
import android.text.format.Formatter
import firebase.FirebaseManager
import java.io.File
import java.util.concurrent.ConcurrentLinkedQueue

// Helpers the user-data report (UserDataManagerImpl) and FirebaseManagerImpl read.

internal fun hasPermissions(context: Context, vararg permissions: String): Boolean =
    context.arePermissionsGranted(*permissions)

/**
 * The volume comes back as text from getVolumePercent for the given stream type.
 */
internal fun getVolumeLevel(audioManager: AudioManager, streamType: Int): String =
    audioManager.getVolumePercent(streamType)

internal fun getAppContext(): Context = UserDataManager.context()

/** A byte count as the system shows it, e.g. "1.50 GB". */
internal fun formatSize(bytes: Long): String = Formatter.formatFileSize(getAppContext(), bytes)

/**
 * Fills a fresh MemoryInfo through the ActivityManager and reads totalMem, the device's total RAM
 * in bytes.
 */
internal val Context.totalRam: Long
    get() = ActivityManager.MemoryInfo().also {
        (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(it)
    }.totalMem

/** True when an su binary is found in one of the usual places. */
internal fun isRooted(): Boolean =
    listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk")
        .any { File(it).exists() }

/** At most the first [max] characters (Firebase limits event and parameter lengths). */
internal fun String.trimMax(max: Int): String = take(max)

/**
 * The installed manager (firebase.FirebaseManager.instance) under the names the report uses.
 */
internal object Analytics {
    // Each call reads FirebaseManager.instance again rather than keeping a reference.
    fun getUserId(): String = FirebaseManager.instance.getUserId()
    fun getRemoteConfigMap(): Map<String, Any?> = FirebaseManager.instance.getRemoteConfig()
    fun getRemoteConfigId(): String? = FirebaseManager.instance.getRemoteConfigId()
    fun didCrashOnPreviousExecution(): Boolean = FirebaseManager.instance.isCrashlyticsEnabled()
}

/** Recent log lines for the report's LOGS section. */
internal object Log {
    /**
     * A ConcurrentLinkedQueue, so log lines can be added from any thread while the report iterates
     * over it.
     */
    val instance = ConcurrentLinkedQueue<String>()
}

internal typealias FirebaseActivityListener = FirebaseSessionHandler

internal typealias FirebaseAppStartListener = GoogleServicesHandler
