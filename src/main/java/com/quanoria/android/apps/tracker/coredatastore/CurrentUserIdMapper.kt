package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each settings value to its current user id, using -1 as the stored marker for none.
 */
class CurrentUserIdMapper(
    @JvmField val downstream: FlowCollector<Long?>
) : FlowCollector<AppSettings> {
    // A stored id of -1 is emitted as no current user
    override suspend fun emit(value: AppSettings) =
        downstream.emit(if (value.currentUserId == -1L) null else value.currentUserId)
}
