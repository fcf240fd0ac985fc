/*
 * Emits NothingImported into importStatus; importFileTrips calls this when parsing yields no
 * trips.
 */
package com.quanoria.android.apps.history

internal suspend fun HistoryViewModel.emitImportEmpty() {
    importStatus.emit(NothingImported)
}
