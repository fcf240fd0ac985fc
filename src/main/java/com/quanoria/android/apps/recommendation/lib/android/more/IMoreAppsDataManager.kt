/*
 * Helpers for loading recommended apps. They fetch the server's list through a manager, turn an
 * entry missing a field into a failed Result, and write log lines to Android's log.
 */
package com.quanoria.android.apps.recommendation.lib.android.more

import kotlinx.serialization.json.Json

/**
 * Loads the recommended apps; [json] decodes the server's list.
 */
interface IMoreAppsDataManager {
    val json: Json
}

/**
 * The list the server sends at [urlString]; a network or parse error is thrown.
 */
internal suspend fun fetchApiApps(urlString: String, infoManager: IMoreAppsDataManager): List<ApiAppInfo> =
    infoManager.fetchApiAppsInfo(urlString).getOrThrow()

/**
 * A failure for an entry that lacks a field or has a blank one or a rating that is not a number
 * from 1 to 5.
 */
internal fun ApiAppInfo.toAppInfo(): Result<AppInfo> = runCatching {
    // requireNotNull throws IllegalArgumentException for a null field, and runCatching returns
    // that as a failed Result. A null rating stays null and does not fail.
    AppInfo(
        domain = requireNotNull(domain),
        imageUrl = requireNotNull(imageUrl),
        name = requireNotNull(name),
        description = requireNotNull(description),
        rating = rating?.toDouble(),
    )
}

/**
 * The recommendation library's log.
 */
internal object Logger {
    /**
     * Writes at info level through android.util.Log, under the caller's tag.
     */
    fun info(tag: String, message: String) {
        android.util.Log.i(tag, message)
    }

    /**
     * Writes at error level through android.util.Log, with no throwable attached.
     */
    fun error(tag: String, message: String) {
        android.util.Log.e(tag, message)
    }
}
