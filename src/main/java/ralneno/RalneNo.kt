/*
 * Holds one spot's id, coordinates, map marker, name, optional body of water and an untyped
 * feature list.
 */
package ralneno

import ui.map.Marker

/**
 * Equality includes the features list, whose untyped elements compare by their own equals.
 */
data class RalneNo(
    val id: Long,
    val latitude: Double,
    val longitude: Double,
    val marker: Marker,
    val name: String,
    val bodyOfWater: String?,
    val features: ArrayList<Any>,
) {
    // Printed under the UI model name
    override fun toString(): String =
        "RalneNoUI(id=$id, latitude=$latitude, longitude=$longitude, marker=$marker, name=$name" +
            ", bodyOfWater=$bodyOfWater, features=$features)"
}
