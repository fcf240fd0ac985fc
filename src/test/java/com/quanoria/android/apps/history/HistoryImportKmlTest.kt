/*
 * Drives HistoryViewModel.import on files written into the cache directory, then checks the
 * reported ImportResult and what reached the trips repository. A KML line with one coordinate
 * tuple per line is stored with all three of its points. Text that is not XML gives an error, and
 * no trip is stored. The import helper builds a new view model for each call over the fixture's
 * repository and settings, registers it for teardown, starts the import and blocks until
 * importStatus becomes non-null.
 */
package com.quanoria.android.apps.history

import android.net.Uri
import app.format.AlertDisplay
import app.format.UnitFormatter
import com.quanoria.android.apps.datatrip.TripXmlExporter
import com.quanoria.android.apps.resetMainAfter
import com.quanoria.android.apps.unused
import com.quanoria.android.apps.uitrip.FlatWater
import com.quanoria.android.apps.uitrip.TripsFixture
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** Importing a KML file into the history, and a file the import can't read. */
@OptIn(ExperimentalCoroutinesApi::class)
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class HistoryImportKmlTest {
    @get:Rule
    val stored = TripsFixture()

    @Before
    fun setUp() {
        Dispatchers.setMain(Dispatchers.IO.limitedParallelism(1))
    }

    @After
    fun tearDown() {
        resetMainAfter(stored.viewModels)
    }

    /** Writes [text] to the file [name], imports it as the history's picker hands it over and waits for the outcome. */
    private fun import(name: String, text: String, isKml: Boolean): ImportResult = with(stored) {
        // The file goes in the context's cache directory; import receives a file Uri for it.
        val file = File(context.cacheDir, name).apply { writeText(text) }
        val viewModel = HistoryViewModel(
            accountRepository, TripXmlExporter(FlatWater), trips, preferences, unused<AlertDisplay>(), UnitFormatter(context), context,
        ).also { viewModels.put("history", it) }
        viewModel.import(Uri.fromFile(file), isKml)
        // A null status means no outcome yet; first waits for the outcome, !! unwraps it, and the
        // wait fails after 10 s if none comes.
        runBlocking { withTimeout(10_000) { viewModel.importStatus.first { it != null } }!! }
    }

    @Test
    fun aKmlLineLaidOutOnePointALineImportsWithAllItsPoints() {
        // Points as "longitude,latitude,altitude", one a line as KML files are usually laid out
        // (whitespace, not only spaces, parts them).
        val kml = """<?xml version="1.0" encoding="UTF-8"?>
            |<kml xmlns="http://www.opengis.net/kml/2.2"><Document><Placemark><name>Cove</name>
            |<LineString><coordinates>
            |    13.6,45.1,2
            |    13.601,45.1005,3.5
            |    13.603,45.102,1
            |</coordinates></LineString>
            |</Placemark></Document></kml>""".trimMargin()

        // isKml = true sends the file to the KML reader.
        assertEquals(ImportResult.Success, import("cove.kml", kml, true))

        val points = runBlocking {
            // The trip list can be empty while the import is still writing, so the flow is awaited
            // until it holds the single trip.
            val trip = withTimeout(10_000) { stored.trips.getAllTripsFlow().first { it.isNotEmpty() } }.single()
            stored.trips.getTripWithData(trip)!!.tripPoints
        }
        // Latitudes come from the second field of each tuple, in file order.
        assertEquals(listOf(45.1, 45.1005, 45.102), points.map { it.latitude })
        assertEquals(listOf(13.6, 13.601, 13.603), points.map { it.longitude })
    }

    @Test
    fun aFileThatIsNotXmlReportsAnErrorAndStoresNothing() {
        // A .gpx name with isKml false sends the text to the GPX reader.
        assertEquals(ImportResult.Error, import("notes.gpx", "not a track", false))

        // Only the first emission is read, with no waiting; an empty list means nothing was
        // written.
        assertEquals(0, runBlocking { stored.trips.getAllTripsFlow().first() }.size)
    }
}
