/*
 * Clears the import status by emitting null into importStatus.
 */
package com.quanoria.android.apps.history

internal suspend fun HistoryViewModel.dismissImport() {
    importStatus.emit(null)
}
