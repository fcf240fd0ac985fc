/*
 * Record of a map area saved after a download, with optional name, trip and resort ids.
 */
package com.quanoria.android.apps.map

import org.osmdroid.util.BoundingBox

data class DownloadData(
    val box: BoundingBox,
    val name: String?,
    val tripId: String?,
    val skiResortId: Long?
)
