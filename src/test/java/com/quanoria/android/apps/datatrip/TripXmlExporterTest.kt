/*
 * Round-trips a three-point trip through TripXmlExporter and the import builders. The GPX output
 * is parsed by GpxParser and rebuilt by createTripFromGpx. The KML output has its coordinates text
 * split by hand into KmlImportItem values for createTripFromLocations. Further tests feed the same
 * three GPX waypoints straight to the builders to check waypoint matching, totalTime counted from
 * the first point, and distance over a track split into two segments. A stub GeoUtils returns an
 * empty ElevationSummary, and storedTrip builds a fresh trip on each call with its points listed
 * in reverse.
 */
package com.quanoria.android.apps.datatrip

import android.util.Xml
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.tracker.coremodel.trip.TripState
import app.camera.util.createSailingTripFromPoints
import app.camera.util.createTripFromGpx
import app.camera.util.createTripFromLocations
import app.camera.util.createTripFromRoute
import geo.GeoUtils
import gpx.GpxParser
import gpx.GpxRoute
import gpx.GpxTrack
import gpx.GpxTrackSegment
import gpx.GpxWaypoint
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import trip.ElevationSummary
import trip.Trip
import trip.TripPoint
import trip.TripWithData
import java.util.Date
import java.util.UUID
import javax.xml.parsers.DocumentBuilderFactory

/** Export and import: a trip written as GPX or KML reads back into a trip with the same points. */
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class TripXmlExporterTest {

    /**
     * analyzeSafely delegates to analyze, so both paths return the same summary with zero totals
     * whatever points they are given.
     */
    private val geoUtils = object : GeoUtils {
        override fun analyze(tripPoints: List<TripPoint>, totalTripDistance: Float?) =
            ElevationSummary(emptyList(), emptyList(), 0f, 0f, 0L, 0L, 0f, 0f, 0.0, 0, 0)
        override fun analyzeSafely(tripPoints: List<TripPoint>, totalTripDistance: Float?) =
            analyze(tripPoints, totalTripDistance)
    }

    /**
     * Fixed epoch milliseconds make every expected time exact; the points follow at 10 s steps.
     */
    private val start = 1_700_000_000_000L
    /**
     * Latitude, longitude and altitude for each point; the same triples feed storedTrip, gpxPoints
     * and the expected values.
     */
    private val coordinates = listOf(Triple(45.1, 13.6, 2f), Triple(45.1005, 13.601, 3.5f), Triple(45.102, 13.603, 1f))
    /**
     * GPX waypoints at 0, 10 000 and 20 000 ms after start, with the altitude widened to Double.
     */
    private val gpxPoints = coordinates.mapIndexed { index, (lat, lon, alt) ->
        GpxWaypoint(lat, lon, alt.toDouble(), DateTime(start + index * 10_000L), null)
    }

    private fun storedTrip(): TripWithData {
        val id = UUID.randomUUID()
        val trip = Trip(id, 1L, "Bay", false, Date(start), Date(start), ActivityType.WALKING, 0L, 0L,
            0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, TripState.HISTORY, null, false, null)
        // Stored out of time order: the GPX writer sorts by time.
        val points = coordinates.mapIndexed { index, (lat, lon, alt) ->
            TripPoint(index.toLong(), id, null, Date(start + index * 10_000L), index * 10_000L, lat, lon, alt,
                1f, 10f, null, emptyList(), null, null, 10f * index)
        }.reversed()
        // Empty lists for the trip's other data leave the points as the only content to export.
        return TripWithData(trip, points, emptyList(), emptyList(), emptyList<Any>(), emptyList())
    }

    @Test
    fun exportedGpxReadsBackAsATrackWithTheSamePoints() {
        val gpxText = TripXmlExporter.toGpx(storedTrip())

        // Namespace processing is on, so elements in the GPX namespace are matched by their local
        // names; nextTag moves the parser onto the root element before readGpx is called.
        val parser = Xml.newPullParser()
        parser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", true)
        parser.setInput(gpxText.byteInputStream(), null)
        parser.nextTag()
        val gpx = GpxParser.readGpx(parser)
        // The single track and the file's waypoints are imported as a walking trip for user 7,
        // which the last assertion checks.
        val imported = createTripFromGpx(gpx.tracks.single(), geoUtils, gpx.wayPoints, ActivityType.WALKING, 7L)

        val points = imported.tripPoints
        assertEquals(3, points.size)
        // The points come back in time order, matching coordinates, even though storedTrip listed
        // them reversed.
        coordinates.forEachIndexed { index, (lat, lon, alt) ->
            assertEquals(lat, points[index].latitude, 1e-9)
            assertEquals(lon, points[index].longitude, 1e-9)
            assertEquals(alt, points[index].altitude, 1e-6f)
            assertEquals(start + index * 10_000L, points[index].date.time)
        }
        // The imported trip's length and time come from its points.
        assertEquals(20_000L, imported.trip.timeElapsed)
        // totalDistance must equal the last point's running distance to within 1e-3.
        assertEquals(points.last().totalDistance, imported.trip.totalDistance, 1e-3f)
        assertEquals(7L, imported.trip.currentUserId)
    }

    @Test
    fun exportedKmlLineStringImportsAsTheSamePoints() {
        val kmlText = TripXmlExporter.toKml(storedTrip(), "Bay")

        // As the KML import reads it: every coordinates text, tuples "longitude,latitude,altitude".
        val doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(kmlText.byteInputStream())
        val coords = doc.getElementsByTagName("coordinates")
        // Tuples are split on single spaces only, with empty pieces dropped; parts[1] is the
        // latitude and parts[0] the longitude.
        val items = coords.item(0).firstChild.nodeValue.split(" ").filter { it.isNotEmpty() }.map {
            val parts = it.split(",")
            KmlImportItem(parts[1].toDouble(), parts[0].toDouble(), parts[2].toFloat())
        }
        val imported = createTripFromLocations(ArrayList(items), geoUtils, ActivityType.WALKING, 0L)

        // The KML line keeps the order the points are stored in.
        val expected = coordinates.reversed()
        // The expected order is the reversed coordinates, the opposite of the GPX result.
        assertEquals(expected.size, imported.tripPoints.size)
        expected.forEachIndexed { index, (lat, lon, alt) ->
            assertEquals(lat, imported.tripPoints[index].latitude, 1e-9)
            assertEquals(lon, imported.tripPoints[index].longitude, 1e-9)
            assertEquals(alt, imported.tripPoints[index].altitude, 1e-6f)
        }
    }

    @Test
    fun aGpxWaypointIsTiedToThePointClosestInTime() {
        // At start + 19 s the mark is 1 s from the third point (20 s) and 9 s from the second
        // point (10 s), so it is tied to the third point, whose id is expected to be 2.
        val mark = GpxWaypoint(45.102, 13.603, null, DateTime(start + 19_000L), "Buoy")
        val imported = createTripFromGpx(GpxTrack("Bay", listOf(GpxTrackSegment(gpxPoints))), geoUtils, listOf(mark), ActivityType.WALKING, 0L)

        assertEquals(2L, imported.waypoints.single().tripPointId)
    }

    @Test
    fun importedKmlPointsKeepTheTimeSinceTheFirstPoint() {
        // No times are given here, so the test checks only that totalTime equals each point's date
        // minus the first point's date, whatever dates the builder assigns.
        val items = coordinates.map { (lat, lon, alt) -> KmlImportItem(lat, lon, alt) }
        val points = createTripFromLocations(ArrayList(items), geoUtils, ActivityType.WALKING, 0L).tripPoints

        assertEquals(points.map { it.date.time - points.first().date.time }, points.map { it.totalTime })
    }

    @Test
    fun importedGpxRouteAndWaypointsKeepTheTimeSinceTheFirstPoint() {
        val imported = createTripFromRoute(GpxRoute("Bay", gpxPoints), geoUtils, emptyList(), ActivityType.WALKING, 0L)
        // A file with waypoints alone is read through the sailing builder.
        val sailing = createSailingTripFromPoints(gpxPoints, geoUtils, ActivityType.WALKING, 0L)

        // With points 10 s apart, both builders must give 0, 10 000 and 20 000 ms.
        assertEquals(listOf(0L, 10_000L, 20_000L), imported.tripPoints.map { it.totalTime })
        assertEquals(listOf(0L, 10_000L, 20_000L), sailing.tripPoints.map { it.totalTime })
    }

    @Test
    fun aGpxTrackOfTwoSegmentsMeasuresBoth() {
        val whole = createTripFromGpx(GpxTrack("Bay", listOf(GpxTrackSegment(gpxPoints))), geoUtils, emptyList(), ActivityType.WALKING, 0L)
        // The middle point ends the first segment and starts the second, so the split track has
        // four points.
        val split = GpxTrack("Bay", listOf(GpxTrackSegment(gpxPoints.take(2)), GpxTrackSegment(gpxPoints.drop(1))))
        val imported = createTripFromGpx(split, geoUtils, emptyList(), ActivityType.WALKING, 0L)

        // The distance equals that of the unsplit track, so the repeated middle point adds no
        // length and neither segment is left out.
        assertEquals(whole.trip.totalDistance, imported.trip.totalDistance, 1e-3f)
        // totalTime is still counted from the first point across the segment boundary, so the
        // repeated point appears twice at 10 000.
        assertEquals(listOf(0L, 10_000L, 10_000L, 20_000L), imported.tripPoints.map { it.totalTime })
    }
}
