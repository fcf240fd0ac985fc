/*
 * Emits PhotoAvgSpeedFlowCollector into importStatus once importFileTrips has stored every parsed
 * trip.
 */
package com.quanoria.android.apps.history

internal suspend fun HistoryViewModel.emitImportSuccess() {
    importStatus.emit(PhotoAvgSpeedFlowCollector)
}
