/*
 * Emits LifecycleBinder into importStatus; importFileTrips calls this when a parser returns null.
 */
package com.quanoria.android.apps.history

internal suspend fun HistoryViewModel.emitImportFailure() {
    importStatus.emit(LifecycleBinder)
}
