package com.quanoria.android.apps.offlinemaps

/** The offline maps screen before the stored maps have been read. */
object LoadingState : OfflineMapMarker
