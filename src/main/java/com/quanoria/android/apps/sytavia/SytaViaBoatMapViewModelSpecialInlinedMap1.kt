package com.quanoria.android.apps.sytavia

// Re-enters the collector's suspended emit.
private suspend fun NotHistoryTripCollector.resumeEmit() {
    // Emits null into this collector.
    emit(null)
}
