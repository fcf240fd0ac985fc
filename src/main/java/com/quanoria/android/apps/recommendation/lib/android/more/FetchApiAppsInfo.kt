/*
 * Downloads the URL body on the IO dispatcher and decodes it as UTF-8 JSON into a list of
 * ApiAppInfo. It returns a Result, so network and parse errors become failures.
 */
package com.quanoria.android.apps.recommendation.lib.android.more

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import java.net.URL

internal suspend fun IMoreAppsDataManager.fetchApiAppsInfo(url: String) = runCatching {
    withContext(Dispatchers.IO) {
        URL(url)
            .openStream().use { it.readBytes() }.toString(charset = Charsets.UTF_8)
            .let {
                json.decodeFromString(ListSerializer(ApiAppInfo.serializer()), it)
            }
    }
}
