/*
 * Converts each list of offline maps received from upstream into a ContentState and forwards it to
 * downstream. Each map becomes an OfflineMapUI entry with its four bounds copied into a
 * MapBoundsHolder. A cache size label is computed from the offline maps directory on every
 * emission.
 */
package com.quanoria.android.apps.offlinemaps

import android.content.Context
import android.text.format.Formatter
import com.quanoria.android.apps.datamap.MapRepositoryImpl
import com.telvilor.coreui.R
import fileutil.size
import kotlinx.coroutines.flow.FlowCollector
import app.trip.model.MapBoundsHolder
import app.trip.model.OfflineMap
import app.offlinemap.OfflineMapUI

class OfflineMapsStateMapper(
    val downstream: FlowCollector<ContentState>,
    val context: Context,
    val dataSource: MapRepositoryImpl
) : FlowCollector<List<OfflineMap>> {

    override suspend fun emit(value: List<OfflineMap>) {
        // Only the map at index 0 is marked selected, so three maps yield true, false, false; an
        // empty list still emits a state with no data and a freshly computed cache size.
        value.mapIndexed { index, map ->
            OfflineMapUI(
                id = map.id,
                name = map.name,
                isSelected = index == 0,
                box = MapBoundsHolder(
                    northLatitude = map.latitudeNorth,
                    eastLongitude = map.longitudeEast,
                    southLatitude = map.latitudeSouth,
                    westLongitude = map.longitudeWest
                )
            )
        }.let { downloadedMaps ->
            downstream.emit(
                value = ContentState(
                    cacheSize = context.getString(R.string.map_cache_size)
                        .plus(": ")
                        .plus(
                            Formatter.formatShortFileSize(
                                context,
                                dataSource.getOfflineMapsDir().size()
                            )
                        ),
                    data = ArrayList(downloadedMaps)
                )
            )
        }
    }
}
