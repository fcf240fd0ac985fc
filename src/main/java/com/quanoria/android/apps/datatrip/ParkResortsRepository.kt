package com.quanoria.android.apps.datatrip

import com.quanoria.android.apps.networktrip.ParkResortsDataSource
import com.quanoria.android.apps.networktrip.TripStopMarker
import com.quanoria.android.apps.roomtrip.RoomParkResortsDataSource
import com.quanoria.android.apps.tracker.coredatastore.FlowMarker
import com.quanoria.android.apps.tracker.coremodel.base.ApplicationType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import app.trip.model.ParkResort
import app.trip.model.ParkTrail
import androidx.compose.ui.graphics.Color
import org.osmdroid.util.GeoPoint
import ui.map.ParkResortRouteDataUI
import javax.inject.Inject

class ParkResortsRepository @Inject constructor(
    private val networkSource: TripStopMarker,
    internal val localSource: RoomParkResortsDataSource,
    private val preferences: FlowMarker,
    dispatcher: CoroutineDispatcher
) {
    /**
     * The empty handler swallows errors from launched work; the supervisor job keeps the scope
     * usable afterwards.
     */
    private val scope = CoroutineScope(dispatcher + SupervisorJob() + CoroutineExceptionHandler { _, _ -> })

    fun refresh() {
        // Compares against the bike type's value, so the fetch runs only when that value is
        // "boat".
        if ("boat" != ApplicationType.BIKE.value) return
        scope.launch {
            fetchAllParkResorts()
        }
    }

    private suspend fun fetchAllParkResorts() {
        ParkResortsRepositoryImpl(networkSource as ParkResortsDataSource, localSource, preferences, scope).fetch()
    }

    /** The stored park resorts, again after each change of the table. */
    fun offlineMapsFlow(): Flow<List<ParkResort>> = localSource.getAllParkResortsFlow()
}

/**
 * The trail's route from its encoded path (the polyline encoding: 5-bit chunks offset by 63, a set
 * 0x20 bit meaning more chunks follow, zig-zag signed deltas of 1e-5 degrees, latitude first).
 */
internal fun ParkTrail.decodePolyline(): ParkResortRouteDataUI {
    val polylines = ArrayList<ArrayList<Int>>()
    polylines.add(ArrayList())
    encodedPath.forEach {
        val decimal = it.code - 63
        polylines.last().add(decimal and 0x1f)
        if ((decimal and 0x20) == 0) {
            polylines.add(ArrayList())
        }
    }
    // The trailing group is empty after a finished value, or holds an unfinished one.
    polylines.removeAt(polylines.lastIndex)
    val deltas = polylines.map { coordinates ->
        var value = coordinates.mapIndexed { index, chunk -> chunk shl (index * 5) }.reduce { acc, chunk -> acc or chunk }
        if ((value and 1) > 0) {
            value = value xor -1
        }
        (value shr 1) / 100000.0
    }
    var latitude = 0.0
    var longitude = 0.0
    val points = ArrayList<GeoPoint>()
    for (index in 0 until deltas.size - 1 step 2) {
        // A pair of zero deltas adds no point.
        if (!(deltas[index] == 0.0 && deltas[index + 1] == 0.0)) {
            latitude += deltas[index]
            longitude += deltas[index + 1]
            points.add(GeoPoint(latitude, longitude))
        }
    }
    return ParkResortRouteDataUI(points, Color(colorR ?: 0, colorG ?: 0, colorB ?: 0), name)
}
