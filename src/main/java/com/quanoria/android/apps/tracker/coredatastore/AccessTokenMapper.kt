/*
 * Forwards the access token from each settings snapshot to the wrapped collector, sending null
 * when the stored token is empty.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings
import kotlinx.coroutines.flow.FlowCollector

class AccessTokenMapper(private val upstream: FlowCollector<String?>) : FlowCollector<AppSettings> {
    override suspend fun emit(value: AppSettings) {
        val token = value.accessToken
        upstream.emit(if (token.isEmpty()) null else token)
    }
}
