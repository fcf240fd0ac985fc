/*
 * Draws a still map preview of the offline maps. The first item marked selected supplies the area
 * that is handed to OSMMap as its bounding box, and the camera starts over the whole world. A
 * transparent box stacked on top takes every tap, so the preview can't be moved.
 */
package com.quanoria.android.apps.offlinemaps

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import app.offlinemap.OfflineMapUI
import com.evritec.osmandcompose.CameraState
import com.quanoria.android.apps.map.OSMMap
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import ui.map.MapDataUI
import java.util.ArrayList

@Composable
internal fun OfflineMapsContent(items: ArrayList<OfflineMapUI>) {
    Box(
        modifier = Modifier.clipToBounds(),
    ) {
        // Null when no item is selected or the selected one has no box; the corners go in the
        // order north, east, south, west that the osmdroid constructor takes.
        val selected = items.find { it.isSelected }?.box?.let {
            BoundingBox(it.northLatitude, it.eastLongitude, it.southLatitude, it.westLongitude)
        }
        // Remembered, so the start at (0, 0) with zoom 3 is built once and is not reset when the
        // selection changes.
        val cameraState = remember { CameraState(GeoPoint(0.0, 0.0), 3.0) }
        OSMMap(
            cameraState = cameraState,
            data = remember { MapDataUI() },
            tileSource = null,
            tilesOverlays = emptyList(),
            onMapMove = {},
            modifier = Modifier.clipToBounds(),
            boundingBox = selected,
            hideBoundingBox = false,
        )

        // Consumes touches on the map preview without a click indication.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {},
                ),
        )
    }
}
