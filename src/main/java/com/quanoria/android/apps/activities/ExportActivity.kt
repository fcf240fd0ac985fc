/*
 * Exports an activity's trip as GPX, KML or KMZ and shares the file. The trip and its details are
 * loaded from the repository, turned into XML by TripXmlExporter and written by ExportFileManager,
 * and the Uri that comes back goes to ShareHelper.
 */
package com.quanoria.android.apps.activities

import android.net.Uri
import com.quanoria.android.apps.datatrip.ExportFileManager
import com.quanoria.android.apps.datatrip.TripCallback
import com.quanoria.android.apps.datatrip.TripXmlExporter
import com.quanoria.android.apps.datatrip.TripsRepositoryImplementation
import model.ActivityUiState
import result.SuccessResponse
import java.io.File

internal suspend fun exportActivity(
  tripsRepository: TripCallback,
  fileManager: ExportFileManager,
  shareHelper: ShareHelper,
  activity: ActivityUiState,
  type: ExportType,
) {
  val result = (tripsRepository as TripsRepositoryImplementation).getTripWithDetails(activity.id.toString())
  // Any result other than success ends the export quietly, and nothing is written or shared.
  if (result !is SuccessResponse) return

  val tripWithData = result.data
  when (type) {
    ExportType.GPX -> {
      val gpxUri = fileManager.writeExportFile("export.gpx", TripXmlExporter.toGpx(tripWithData))
      // A null Uri from the file manager skips sharing.
      if (gpxUri != null) shareHelper.share(gpxUri)
    }

    ExportType.KML -> {
      val kmlUri = fileManager.writeExportFile("export.kml", TripXmlExporter.toKml(tripWithData, tripWithData.trip.name.toString()))
      if (kmlUri != null) shareHelper.share(kmlUri)
    }

    ExportType.KMZ -> {
      val kmlContent = TripXmlExporter.toKml(tripWithData, tripWithData.trip.name.toString())
      // Photos from every trip point are merged into one list, and a photo without a localPath
      // becomes a null entry in the list given to exportTrack.
      val allPhotos = tripWithData.tripPoints.flatMap { it.photos }
      val kmzUri = fileManager.exportTrack(kmlContent, ArrayList(allPhotos.map { photo -> photo.localPath?.let { Uri.fromFile(File(it)) } }))
      if (kmzUri != null) shareHelper.share(kmzUri)
    }
  }
}
