/*
 * Robolectric round trip of the GPX export. A trip of three points is stored through TripsFixture,
 * and exportActivity writes it and starts a share chooser. The test then reads the shared file
 * back through the content resolver, parses it with GpxParser and rebuilds a trip with
 * createTripFromGpx. It passes when the latitudes survive writing, sharing and parsing in their
 * order.
 */
package com.quanoria.android.apps.activities

import android.content.Intent
import android.net.Uri
import android.util.Xml
import com.quanoria.android.apps.datatrip.ExportFileManager
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.tracker.coremodel.trip.TripState
import com.quanoria.android.apps.uitrip.FlatWater
import com.quanoria.android.apps.uitrip.TripsFixture
import app.camera.util.createTripFromGpx
import gpx.GpxParser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import trip.Trip
import trip.TripPoint
import trip.TripWithData
import uistate.ActivityUiState
import java.util.Date
import java.util.UUID

/** A stored trip exported as GPX from the activity list goes to the share sheet as a file holding its points. */
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class ExportActivityTest {
    @get:Rule
    val stored = TripsFixture()

    @Test
    fun aStoredTripIsSharedAsAGpxFileWithItsPoints() = with(stored) {
        val id = UUID.randomUUID()
        // The points are 10,000 ms apart, so they sit at start, start + 10 s and start + 20 s,
        // which matches the trip's 20_000 ms duration.
        val start = 1_700_000_000_000L
        val latitudes = listOf(45.1, 45.1005, 45.102)
        // index serves as the point id and drives the time, the elapsed time, the longitude (13.6,
        // 13.601, 13.602) and the last float (0, 10, 20). Only the latitudes are checked.
        val points = latitudes.mapIndexed { index, latitude ->
            TripPoint(index.toLong(), id, null, Date(start + index * 10_000L), index * 10_000L, latitude, 13.6 + index * 0.001, 2f,
                1f, 10f, null, emptyList(), null, null, 10f * index)
        }
        val trip = Trip(id, 1L, "Bay", false, Date(start), Date(start), ActivityType.BOAT, 20_000L, 0L,
            0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, TripState.HISTORY, null, false, null)
        runBlocking {
            trips.addTrip(TripWithData(trip, points, emptyList(), emptyList(), emptyList<Any>(), emptyList()), true)
            exportActivity(trips, ExportFileManager(context), ShareHelper(context),
                ActivityUiState(id, "Bay", "", null, false, arrayListOf(), null, false, false), ExportType.GPX)
        }

        // This takes the first activity the context started and not yet consumed, which here is
        // the chooser from the export.
        val chooser = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the share intent in EXTRA_INTENT, and that intent carries the file's
        // content Uri in EXTRA_STREAM. These untyped getters are deprecated on newer API levels.
        @Suppress("DEPRECATION")
        val file = (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!).getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        val gpx = context.contentResolver.openInputStream(file)!!.use {
            val parser = Xml.newPullParser()
            parser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", true)
            parser.setInput(it, null)
            // nextTag moves past the XML prolog to the root element, which is where readGpx starts
            // reading.
            parser.nextTag()
            GpxParser.readGpx(parser)
        }
        // single throws unless the file holds exactly one track. The rebuilt trip's points come
        // from that track.
        val shared = createTripFromGpx(gpx.tracks.single(), FlatWater, gpx.wayPoints, ActivityType.BOAT, 0L)
        assertEquals(latitudes, shared.tripPoints.map { it.latitude })
    }
}
