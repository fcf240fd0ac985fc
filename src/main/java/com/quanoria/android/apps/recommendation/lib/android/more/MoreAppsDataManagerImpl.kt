/*
 * Keeps a list of recommended apps and refetches it from the backend only after the cached copy is
 * seven days old. At construction, the stored JSON is decoded into appsInfo. If decoding fails the
 * whole cache is dropped, and any entry whose conversion fails is skipped. loadAppsInfoIfNeeded
 * checks the cache age and fetches on the IO dispatcher through loadApiAppsInfo. It then replaces
 * the in-memory list and persists the raw API list and the load time. Construction requires
 * LifecycleManagerImpl.instance to be set already, or requireNotNull throws.
 */
package com.quanoria.android.apps.recommendation.lib.android.more

import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl
import com.quanoria.android.apps.tracker.corenetwork.BackendUrl
import java.util.Locale
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import preferencekeys.longPreferenceKey
import preferencekeys.stringPreferenceKey
import storage.createPreferencesStore

internal class MoreAppsDataManagerImpl internal constructor() : IMoreAppsDataManager {

    private val storage =
        requireNotNull(LifecycleManagerImpl.instance).localizedContext
            .createPreferencesStore("recommendation-lib-android")

    private val appId = requireNotNull(LifecycleManagerImpl.instance).appId
    override val json = Json { ignoreUnknownKeys = true }

    /**
     * The raw ApiAppInfo JSON is stored rather than the converted list, so entries are converted
     * again on every construction.
     */
    private var appsInfo: List<AppInfo>? =
        storage.snapshot().get<String>(CACHED_APPS_KEY)
            ?.let { runCatching { json.decodeFromString(ListSerializer(ApiAppInfo.serializer()), it) }.getOrNull() }
            ?.mapNotNull { app -> app.toAppInfo().getOrNull() }

    /** The loaded list, null until one is loaded or cached. */
    val apps: List<AppInfo>? get() = appsInfo

    /**
     * Any exception from the fetch, including one thrown inside withContext, becomes a failed
     * Result.
     */
    private suspend fun loadApiAppsInfo(): Result<List<ApiAppInfo>> = runCatching {
        // The default locale's language code is sent as a query parameter.
        val language = Locale.getDefault().language
        val urlString = BackendUrl.resolve("https://apps.example/api/recommend/android/${appId}?language=${language}&format=json")
        withContext(Dispatchers.IO) {
            fetchApiApps(
                urlString = urlString,
                infoManager = this@MoreAppsDataManagerImpl,
            )
        }
    }

    suspend fun loadAppsInfoIfNeeded(): Result<Boolean> {
        val start = Clock.System.now()
        return runCatching {
            val appsInfo = appsInfo

            // A cached list younger than CACHE_DURATION is kept without a new request.
            if (appsInfo != null) {
                val now = Clock.System.now()
                // A missing timestamp counts as epoch zero, so the cache is treated as expired.
                val loadDate = storage.snapshot().get<Long>(LOAD_DATE_KEY) ?: 0L
                val elapsed = now - Instant.fromEpochMilliseconds(loadDate)
                // For example, a list loaded six days ago gives an elapsed time below seven days,
                // so the call returns false without a request.
                if (CACHE_DURATION > elapsed) {
                    return@runCatching false
                }
            }

            val apiAppsInfo = loadApiAppsInfo().getOrThrow()

            // If every entry fails conversion, the throw fails the Result before anything is
            // assigned or stored, so the previous cache stays in place.
            val newAppsInfo = apiAppsInfo
                .mapNotNull { app -> app.toAppInfo().getOrNull() }
                .takeIf { it.isNotEmpty() } ?: throw IllegalArgumentException("Apps info is empty")

            this@MoreAppsDataManagerImpl.appsInfo = newAppsInfo

            storage.edit {
                this[CACHED_APPS_KEY] = json.encodeToString(ListSerializer(ApiAppInfo.serializer()), apiAppsInfo)
            }

            // The timestamp is written only after a non-empty list is saved, so a failed fetch
            // keeps the old time and the next call retries.
            val loadDate = Clock.System.now()
            storage.edit {
                this[LOAD_DATE_KEY] = loadDate.toEpochMilliseconds()
            }

            return@runCatching true
        }.also {
            // A result of false means the fresh cache was kept, so nothing is logged.
            if (it.getOrNull() == true) {
                val now = Clock.System.now()
                Logger.info(
                    "halo_recommendation",
                    "Loaded new recommendation in ${now - start}",
                )
            }
            it.exceptionOrNull()?.let { exception ->
                val now = Clock.System.now()
                Logger.error(
                    "halo_recommendation",
                    "Failed to load recommendation $exception in ${now - start}",
                )
            }
        }
    }

    private companion object {

        val CACHE_DURATION = 7.toDuration(DurationUnit.DAYS)

        val LOAD_DATE_KEY = longPreferenceKey("loadDate")
        val CACHED_APPS_KEY = stringPreferenceKey("cachedAppsInfoV3")
    }
}
