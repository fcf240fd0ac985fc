/*
 * Describes a circle for the map: its centre, its radius and its border and fill colours.
 */
package com.quanoria.android.apps.map

import androidx.compose.ui.graphics.Color

import org.osmdroid.util.GeoPoint

data class MapRadius(
    val center: GeoPoint,
    val radius: Float,
    val borderColor: Color,
    val fillColor: Color,
)
