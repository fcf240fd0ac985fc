/*
 * Emits LifecycleBinder into importStatus, the same value the failure path emits.
 */
package com.quanoria.android.apps.history

internal suspend fun HistoryViewModel.emitImportLoaded() {
    importStatus.emit(LifecycleBinder)
}
