package gpx

import org.joda.time.DateTime

/** One GPX point (wpt, rtept or trkpt): position, elevation ([thirdValue]), time and name. */
class GpxWaypoint(
    val latitude: Double,
    val longitude: Double,
    val thirdValue: Double?,
    val timestamp: DateTime?,
    val label: String?,
)

/** A GPX rte: its name and points in file order. */
class GpxRoute(
    val name: String?,
    val routePoints: List<GpxWaypoint>,
)

/** A GPX trkseg: its points in file order. */
class GpxTrackSegment(
    val trackPoints: List<GpxWaypoint>,
)

/** A GPX trk: its name and segments. */
class GpxTrack(
    val name: String?,
    val trackSegments: List<GpxTrackSegment>,
)

/** A whole GPX document: its waypoints, routes and tracks. */
class Gpx(
    val wayPoints: List<GpxWaypoint>,
    val routes: List<GpxRoute>,
    val tracks: List<GpxTrack>,
)
