package com.quanoria.android.apps.sytavia

// Re-enters the collector's suspended emit.
private suspend fun SytaViaMarkerCollector.resumeEmit() {
    // Emits null into this collector.
    emit(null)
}
