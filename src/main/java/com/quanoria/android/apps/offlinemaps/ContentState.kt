package com.quanoria.android.apps.offlinemaps

import app.offlinemap.OfflineMapUI
import java.util.ArrayList

/** The loaded list of offline maps with the tile cache size. */
typealias ContentState = Content

/**
 * The list is a mutable ArrayList, so changing it in place is not seen as a new value.
 */
data class Content(
    val data: ArrayList<OfflineMapUI>,
    val cacheSize: String,
) : OfflineMapMarker {

    // Never equal to anything, not even to itself.
    override fun equals(other: Any?): Boolean = false
}
