/*
 * Wraps a collector so that each AppSettings value sends on only its current user id, or null when
 * none is stored.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings
import kotlinx.coroutines.flow.FlowCollector

class CurrentUserIdCollector(val upstream: FlowCollector<Long?>): FlowCollector<AppSettings> {
    override suspend fun emit(value: AppSettings) {
        val userId = value.currentUserId
        // -1 marks that no user is stored
        val id = if(userId == -1L) null else userId
        upstream.emit(id)
    }
}
