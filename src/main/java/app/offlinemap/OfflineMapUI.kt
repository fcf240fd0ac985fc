/*
 * Holds one offline map's id, name, bounds and mutable selection flag.
 */
package app.offlinemap

import app.trip.model.MapBoundsHolder

data class OfflineMapUI(
    val id: Long,
    val name: String,
    var isSelected: Boolean,
    val box: MapBoundsHolder
)
