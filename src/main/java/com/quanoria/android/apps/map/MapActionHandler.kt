/*
 * One callable object picks one of three behaviours by its kind number, using a captured value and
 * a shared mutable Compose state. Kind 0 aims a camera at the first point of the captured paths,
 * or else at the map state's active area or its location. Kind 1 clears the state flag and passes
 * the text to its PhotoPaceCollector's listener. Any other kind stores the captured selection in
 * the state and returns true.
 */
package com.quanoria.android.apps.map

import androidx.compose.runtime.MutableState

import com.evritec.osmandcompose.CameraProperty
import events.MapEvent
import mapmodel.GeoPath
import mapmodel.MapSelection
import mapmodel.MapState

internal class MapActionHandler(
    val captured: Any?,
    val state: MutableState<Any?>,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        when (kind) {
            0 -> {
                val property = obj as CameraProperty
                val paths = captured as List<GeoPath?>?
                if (paths != null && paths.isNotEmpty()) {
                    val firstPoint = paths.firstOrNull()
                        ?.points
                        ?.firstOrNull()
                    if (firstPoint != null) {
                        property.geoPoint = firstPoint
                        property.zoom = 18.0
                    }
                } else {
                    val area = (state.value as MapState).area
                    // An inactive area clears the bounding box, so the location's point and zoom
                    // take effect instead.
                    if (area != null && area.isActive)
                        property.boundingBox = (state.value as MapState).area?.toBoundingBox()
                    else {
                        property.boundingBox = null
                        (state.value as MapState).location?.also {
                            property.geoPoint = it
                            property.zoom = 18.0
                        }
                    }
                }
                return Unit
            }
            1 -> {
                state.value = false
                (captured as PhotoPaceCollector).listener.onText(obj as String)
                return Unit
            }
            else -> {
                obj as MapEvent
                state.value = captured as MapSelection
                return true
            }
        }
    }

}
