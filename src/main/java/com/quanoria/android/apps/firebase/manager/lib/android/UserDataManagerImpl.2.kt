package com.quanoria.android.apps.firebase.manager.lib.android

import android.content.Context
import android.hardware.SensorManager
import android.os.Build
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl
import helpers.FileUriHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import app.prefs.store.PreferenceKey
import app.prefs.store.PreferencesStore
import prefstore.PreferencesStores

/**
 * Reads and writes its own preference store; the constructor already needs the lifecycle manager
 * instance with a context, or requireNotNull throws.
 */
class UserDataManagerImpl {
    private val context: Context get() = requireNotNull(LifecycleManagerImpl.instance).context
    private val store = NoOpSensorListener()
    private val dataStore: PreferencesStore =
        PreferencesStores.create(context, "firebase-manager-lib-android")
    private val pendingUploads = mutableListOf<String>()
    private val uploadedIssues = mutableListOf<String>()
    private val userDataKeysPref = PreferenceKey<Set<String>>("userDataKeysKey")
    private val issueIdPrefix = "UDM_"
    private val currentVersionCodeKey = FileUriHelper.stringKey("CurrentVersionCode")
    private val previousIssueIdsKey = FileUriHelper.stringKey("previousIssuesIdsKey")
    private val previousIssueIdsSeparator = ";"
    private val lastInstallVersionCodeKey = "LastInstallVersionCode"
    private val userDataKeys = dataStore.snapshot()[userDataKeysPref].orEmpty().toSet()

    /**
     * Runs once per instance and records the previous version code whenever the stored one differs
     * from the installed one.
     */
    init {
        // Falls back to the installed version when no version code was stored yet.
        val lastInstallVersion = dataStore.snapshot()[currentVersionCodeKey]?.toLongOrNull()
            ?: currentVersionCode()
        dataStore.edit { p ->
            p[currentVersionCodeKey] = currentVersionCode().toString()
        }
        // After an update, remember the version code that was installed before.
        if (lastInstallVersion != currentVersionCode()) {
            dataStore.edit { p ->
                p[FileUriHelper.stringKey(lastInstallVersionCodeKey)] = lastInstallVersion.toString()
            }
        }
    }

    private fun currentVersionCode(): Long {
        val appContext = context
        val packageInfo = appContext.packageManager.getPackageInfo(appContext.packageName, 0)
        // longVersionCode exists from API 28; older releases only expose the int versionCode.
        return if (Build.VERSION.SDK_INT >= 28) {
            packageInfo.longVersionCode
        } else {
            packageInfo.versionCode.toLong()
        }
    }

    // Collects the stored values of the requested and the registered user data keys.
    private suspend fun getKeyValues(rawKeyList: Set<String>): List<Pair<String, String?>> = coroutineScope {
        val preferences = dataStore.snapshot()
        (rawKeyList + userDataKeys).map { key ->
            key to preferences[FileUriHelper.stringKey(key)]
        }
    }

    private suspend fun getUserDataString(e: Throwable?, rawKeyList: Set<String>): String {
        val keyValueList = getKeyValues(rawKeyList)
        return withContext(Dispatchers.IO) {
            userDataString(e, keyValueList)
        }
    }

    /**
     * Failures thrown during the upload come back as a failed Result instead of propagating.
     */
    private suspend fun uploadData(content: String): Result<String> =
        runCatching {
            val key = withContext(Dispatchers.IO) {
                uploadDataInBackground(content)
            }
            key
        }

    /**
     * The returned id is "E" plus the upload key when an exception is given, otherwise "S" plus
     * the key.
     */
    suspend fun generateIssueId(exception: Throwable?, rawKeyList: Set<String>): Result<String> {
        val content = getUserDataString(exception, rawKeyList)
        val sensorManager = context.getSystemService(SensorManager::class.java)
        sensorManager?.unregisterListener(store)

            return uploadData(content).map { key ->
                (if (exception != null) "E" else "S") + key
            }.onSuccess {
                val previousIssuesIds = loadPreviousIssueIds().toMutableList()
                previousIssuesIds.add(it)
                dataStore.edit { p -> p[previousIssueIdsKey] = previousIssuesIds.joinToString(previousIssueIdsSeparator) }
            }
    }

    /**
     * Blank entries are dropped, so an unset value or stray separators give an empty list rather
     * than one empty id.
     */
    private fun loadPreviousIssueIds(): List<String> {
        return dataStore.snapshot().get(previousIssueIdsKey).orEmpty()
            .split(previousIssueIdsSeparator).filter { it.isNotBlank() }
    }
}
