/*
 * Reads a KML or GPX file from a content Uri, builds trips from it, stores them, and reports the
 * outcome through importStatus. importFileTrips opens the stream, picks a parser by isGpx, and
 * passes both the activity type (WALKING when none is chosen) and the current user id (0 when
 * absent) to the trip builders. Each parser returns null on any exception, an empty list when
 * nothing usable was found, or the built trips. A null result emits failure, an empty list emits
 * the empty status, and a non-empty list is added to the repository trip by trip before success is
 * emitted, all status emits running on Dispatchers.Main.
 */
package com.quanoria.android.apps.history

import android.net.Uri
import android.util.Xml
import com.quanoria.android.apps.datatrip.KmlImportItem
import com.quanoria.android.apps.datatrip.TripsRepositoryImplementation
import com.quanoria.android.apps.datatrip.TripXmlExporter
import com.quanoria.android.apps.tracker.coredatastore.TrackerDataStore
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import app.camera.util.createSailingTripFromPoints
import app.camera.util.createTripFromGpx
import app.camera.util.createTripFromLocations
import app.camera.util.createTripFromRoute
import trip.TripWithData
import java.io.InputStream
import javax.xml.parsers.DocumentBuilderFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Merges the points of every coordinates element into one trip, so the result is always a
 * one-element list or null; for example, "10.5,59.9,12" gives lat 59.9, lng 10.5 and alt 12f.
 */
private fun parseKmlTrips(stream: InputStream, exporter: TripXmlExporter, type: ActivityType, longValue: Long): List<TripWithData>? {
    return try {
        // Simple KML coordinate extraction; each entry is "longitude,latitude,altitude"
        val doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(stream)
        doc.documentElement.normalize()
        val coords = doc.getElementsByTagName("coordinates")
        val importItems = mutableListOf<KmlImportItem>()
        for (i in 0 until coords.length) {
            // A coordinates element with no text child throws here, which turns the whole file
            // into a null result.
            val text = coords.item(i).firstChild.nodeValue!!
            val lines = text.trim().split(Regex("\\s+"))
            for (line in lines) {
                // Trimming and then splitting blank text gives a single empty entry, which is
                // skipped here.
                if (line.isEmpty()) continue
                val parts = line.split(",")
                // An entry with fewer than two comma-separated parts throws, and the whole import
                // fails.
                val lat = parts[1].toDouble()
                val lng = parts[0].toDouble()
                val alt = parts.getOrNull(2)?.toFloatOrNull() ?: 0f
                importItems.add(KmlImportItem(lat, lng, alt))
            }
        }
        listOf(createTripFromLocations(ArrayList(importItems), exporter.geoUtils, type, longValue))
    } catch (e: Exception) {
        null
    }
}

/**
 * Builds one trip per route and then one per track, and hands the file's waypoints to each
 * builder; use closes the stream after parsing.
 */
private fun parseGpxTrips(stream: InputStream, exporter: TripXmlExporter, type: ActivityType, longValue: Long): List<TripWithData>? {
    return try {
        val gpx = stream.use {
            val parser = Xml.newPullParser()
            parser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", true)
            parser.setInput(it, null)
            // Moves the parser to the root element, which readGpx expects as its starting
            // position.
            parser.nextTag()
            gpx.GpxParser.readGpx(parser)
        }
        val result = mutableListOf<TripWithData>()
        for (rte in gpx.routes) {
            result.add(createTripFromRoute(rte, exporter.geoUtils, gpx.wayPoints, type, longValue))
        }
        for (trk in gpx.tracks) {
            result.add(createTripFromGpx(trk, exporter.geoUtils, gpx.wayPoints, type, longValue))
        }
        // Only when the file has no routes and no tracks do the waypoints alone become a single
        // trip; with no waypoints either, the empty list leads to the empty status.
        if (result.isEmpty()) {
            val wpts = gpx.wayPoints
            println("============= import ${wpts.size}")
            if (wpts.isNotEmpty()) {
                result.add(createSailingTripFromPoints(wpts, exporter.geoUtils, type, longValue))
            }
        }
        result
    } catch (e: Exception) {
        null
    }
}

internal suspend fun HistoryViewModel.importFileTrips(scope: CoroutineScope, uri: Uri, isGpx: Boolean, choosenActivityType: ActivityType?) {
    // If the resolver returns null, the function returns without emitting any status.
    val stream = context.contentResolver.openInputStream(uri) ?: return
    val type = choosenActivityType ?: ActivityType.WALKING
    val longValue = (preferences as TrackerDataStore).getCurrentUserId() ?: 0L
    val list = if (!isGpx) {
        parseKmlTrips(stream, exportManager, type, longValue)
    } else {
        parseGpxTrips(stream, exportManager, type, longValue)
    }

    if (list == null) {
        scope.launch(Dispatchers.Main) {
            emitImportFailure()
        }
    } else if (list.isEmpty()) {
        // Unlike the other branches, this waits for the emit to finish before returning.
        withContext(Dispatchers.Main) {
            emitImportEmpty()
        }
    } else {
        // All trips are stored before the success status is emitted.
        for (trip in list) {
            (tripsRepository as TripsRepositoryImplementation).addTrip(trip, false)
        }
        scope.launch(Dispatchers.Main) {
            emitImportSuccess()
        }
    }
}
