/*
 * Wraps a collector so that each AppSettings value sends on only its access token, with an empty
 * token forwarded as null.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings
import kotlinx.coroutines.flow.FlowCollector

class AccessTokenCollector(val upstream: FlowCollector<CharSequence?>): FlowCollector<AppSettings> {
    override suspend fun emit(value: AppSettings) {
        val token = value.accessToken

        val result = if (token.isEmpty()) null
        else token

        upstream.emit(result)
    }
}
