/*
 * Checks whether a URL answers an HTTP request with a 2xx status, reporting the outcome as a
 * Result rather than throwing; ping runs the blocking check on the IO dispatcher.
 */
package com.quanoria.android.apps.base.ui.lib.android.util

import java.net.HttpURLConnection
import java.net.URL
import kotlin.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun URL.ping(timeout: Duration): Result<Unit> =
    withContext(Dispatchers.IO) {
        pingBlocking(timeout)
    }

/** Opens an HTTP connection and fails unless the server answers with a 2xx code. */
fun URL.pingBlocking(timeout: Duration): Result<Unit> =
    runCatching {
        openConnection().let { it as HttpURLConnection }
            .apply {
                setRequestProperty("User-Agent", "Test")
                setRequestProperty("Connection", "close")
                connectTimeout = timeout.inWholeMilliseconds.toInt()
                readTimeout = timeout.inWholeMilliseconds.toInt()
                connect()
            }
            .let {
                // A non-2xx code makes require throw, which runCatching turns into a failure
                // carrying this message.
                require(it.responseCode in 200..299) { "Response code is ${it.responseCode}" }
            }
    }
