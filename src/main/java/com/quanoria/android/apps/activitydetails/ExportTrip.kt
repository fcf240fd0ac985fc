/*
 * Builds a GPX, KML or KMZ export from the trip's stored data and passes the resulting file URI to
 * the share helper. The trip is read from the repository flow only once, through first(). A
 * missing trip maps to EmptyResult, so nothing is written or shared. GPX and KML go through
 * writeExportFile. KMZ pairs the KML text with the trip's photo files through exportTrack.
 */
package com.quanoria.android.apps.activitydetails

import com.quanoria.android.apps.datatrip.TripXmlExporter
import com.quanoria.android.apps.datatrip.TripsRepositoryImplementation
import result.SuccessResponse
import trip.Photo
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import result.EmptyResult
import android.net.Uri
import java.io.File
import java.util.UUID

/**
 * Exports the trip as it is stored now, once: a later update of the trip shares nothing again.
 */
suspend fun ActivityDetailsViewModel.exportTrip(activityId: UUID, type: ExportType) {
  val idString = activityId.toString()

  (tripsRepository as TripsRepositoryImplementation).getTripFlow(idString).map { trip -> trip?.let { SuccessResponse(it) } ?: EmptyResult }.first().let { result ->
    if (result is SuccessResponse) {
      when (type) {
        ExportType.GPX -> {
          val gpxContent = TripXmlExporter.toGpx(result.data)
          val fileUri = fileManager.writeExportFile("export.gpx", gpxContent)
          // When the file manager returns a null URI, the share step is skipped.
          fileUri?.let { uri ->
            shareHelper.share(uri)
          }
        }

        ExportType.KML -> {
          // The trip's name is passed as a second argument, converted with toString().
          val kmlContent = TripXmlExporter.toKml(result.data, result.data.trip.name.toString())
          val fileUri = fileManager.writeExportFile("export.kml", kmlContent)
          fileUri?.let { uri ->
            shareHelper.share(uri)
          }
        }

        ExportType.KMZ -> {
          // Gathers the photos of every trip point into one flat list, in point order.
          val photos = mutableListOf<Photo>()

          result.data.tripPoints.forEach { info ->
            info.photos.forEach { photo ->
              photos += photo
            }
          }

          val kmlContent = TripXmlExporter.toKml(result.data, result.data.trip.name.toString())
          // Each photo becomes a file URI built from its localPath, or null when it has no path,
          // so the list keeps one entry per photo.
          val fileUri = fileManager.exportTrack(kmlContent, ArrayList(photos.map { photo -> photo.localPath?.let { Uri.fromFile(File(it)) } }))
          fileUri?.let { uri ->
            shareHelper.share(uri)
          }
        }
      }
    }
  }
}
