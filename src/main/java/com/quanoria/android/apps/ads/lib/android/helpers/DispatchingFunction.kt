/*
 * Holds one function object whose integer selector, fixed at construction, picks among unrelated
 * small conversions and actions on a single untyped argument. The branches show the rewarded-ad
 * dialog, format ad adapter status text, write a KML line style, set Paint flags, pick a map
 * source URL, turn network API models into app models, and read park resort and trip rows from a
 * database connection. Each branch casts its argument to the type it expects, so the caller must
 * pair each selector with the right argument type; a mismatched argument throws instead of
 * producing a default. No state is shared between calls beyond the selector.
 */
package com.quanoria.android.apps.ads.lib.android.helpers

import callbacks.ValueCallback

import android.graphics.Color
import android.graphics.Paint

import androidx.compose.ui.semantics.s
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.fragment.app.FragmentActivity

import com.quanoria.android.apps.ads.lib.android.dialog.RewardedDialog
import com.quanoria.android.apps.networkmap.model.NetworkMapSource
import com.quanoria.android.apps.networktrip.model.FileUploadApi
import com.quanoria.android.apps.networktrip.model.RalneNoResultApi
import com.quanoria.android.apps.networktrip.model.ParkResortApi
import com.quanoria.android.apps.networktrip.model.SkiResortApi
import com.quanoria.android.apps.networktrip.model.SkiResortsResultApi
import com.google.android.gms.ads.initialization.AdapterStatus

import app.data.room.RoomParkResort
import app.data.room.RoomTrip
import app.trip.model.RalneNo
import app.trip.model.RalneNoFeature
import app.trip.model.RalneNoPageResult
import app.trip.model.ParkResort
import app.trip.model.ParkTrail

import activitylist.ActivityListModel
import comparators.PriorityComparator
import kml.KmlXmlHelper
import timespan.TimeSpanActivitiesResult
import wrappers.ValueWrapper

import com.quanoria.android.apps.recommendation.lib.android.feedback.FeedbackManager

import kotlin.random.Random
import kotlin.time.DurationUnit

import org.xmlpull.v1.XmlSerializer

// Several small callbacks merged into one class; [selector] picks which one runs.
class DispatchingFunction(val selector: Int) : (Any?) -> Any? {
  /**
   * Any selector not listed below, including negative ones, falls to the last branch, which needs
   * a ValueWrapper argument.
   */
  override fun invoke(p0: Any?): Any? = when (selector) {
    // Selectors 0, 4, 7, 18 and 19 do nothing and return Unit.
    0 -> Unit
    1 -> {
      val activity = p0 as FragmentActivity
      // The bundle is built on every call, but only a newly created dialog receives it; a dialog
      // found by tag keeps the arguments it was created with.
      val bundle = C7.b_2.c(Pair("duration", Wa.a_2.j(AdvertHelper.currentAdConfig.adsSettings.rewardedTimeout)))
      val fragmentManager = activity.supportFragmentManager
      // Looking up the tag first means repeated calls reuse one dialog instead of stacking several
      // under the same tag.
      val existing = fragmentManager.findFragmentByTag("RewardedAdDialog") as RewardedDialog?
      if (existing != null) {
        existing.showDialog(fragmentManager, activity, "RewardedAdDialog")
      } else {
        // The instance is created through its no-argument constructor, so RewardedDialog must keep
        // one.
        RewardedDialog::class.java.getDeclaredConstructor().newInstance().apply {
          arguments = bundle
          showDialog(fragmentManager, activity, "RewardedAdDialog")
        }
      }
      Unit
    }
    // Builds text such as "(name=OK(latency))" for a ready adapter or
    // "(name=NOT_READY(description))" otherwise, where name is the pair's first element.
    2 -> {
      val pair = p0 as Pair<*, *>
      val status = pair.second as AdapterStatus
      val builder = StringBuilder("(")
      builder.append(pair.first as String)
      builder.append("=")
      // Only READY reports latency; every other state falls into the NOT_READY text with the
      // adapter's own description.
      if (status.initializationState == AdapterStatus.State.READY) {
        builder.append("OK(" + Wa.a_2.l(Ob.a_2.F(status.latency, DurationUnit.MILLISECONDS)) + ")")
      } else {
        builder.append("NOT_READY(" + status.description + ")")
      }
      builder.append(")").toString()
    }
    // Reports true only for a failed Result; a null argument gives false, the same as a success.
    3 -> (p0 as Result<*>?)?.isFailure ?: false
    4 -> Unit
    5 -> {
      val serializer = p0 as XmlSerializer
      // The id attribute is written before LineStyle opens, so it belongs to whatever element the
      // caller has just started.
      KmlXmlHelper.attribute(serializer, "id", "red")
      serializer.startTag("", "LineStyle")
      KmlXmlHelper.textElement(serializer, "color", "C81400FF")
      // The colour and width are fixed strings, so every style written here looks the same.
      KmlXmlHelper.textElement(serializer, "width", "8")
      serializer.endTag("", "LineStyle")
      Unit
    }
    6 -> {
      val pair = p0 as Pair<*, *>
      "(${pair.first}=${pair.second})"
    }
    7 -> Unit
    // Selectors 8 and 9 share this branch and change the given Paint in place.
    8, 9 -> {
      val paint = p0 as Paint
      paint.isAntiAlias = true
      paint.isDither = true
      Unit
    }
    10 -> {
      var sources = p0 as List<NetworkMapSource>?
      if (sources != null) {
        // Only the sources sharing the top priority are candidates for the random pick.
        if (sources.isNotEmpty()) {
          // Whichever priority the comparator places first sets the filter; for priorities 2, 1, 2
          // where 2 sorts first, both sources with priority 2 remain.
          val sorted = sources.sortedWith(PriorityComparator(3))
          sources = sorted.filter { it.priority == sorted.first().priority }
        }
        // An empty list gives null through randomOrNull, the same result as a null list.
        sources.randomOrNull()?.url
      } else {
        null
      }
    }
    11 -> {
      // A null response throws instead of returning an empty page.
      val api = p0 as RalneNoResultApi? ?: throw IllegalArgumentException()
      // The next-page value is carried over unchanged, and each spot's features are mapped in
      // their original order.
      RalneNoPageResult(
        api.next,
        api.results.map { spot ->
          RalneNo(
            spot.id,
            spot.title,
            spot.latitude,
            spot.longitude,
            spot.bodyOfWater,
            spot.features.map { feature -> RalneNoFeature(feature.id, feature.title) }
          )
        }
      )
    }
    12 -> {
      // Each resort keeps its order, and a resort whose trails are null gets an empty trail list
      // instead of failing.
      val resorts = p0 as List<ParkResortApi>? ?: throw IllegalArgumentException()
      resorts.map { resort ->
        val trails = resort.trails?.map { trail ->
          val color = trail.colorHex?.let { Color.parseColor(it) }
          // Trails without a colour get a random one.
          val red = if (color != null) Color.red(color) else Random.Default.nextInt(255)
          // Color.parseColor throws on a string it cannot read; a colour such as "#FF8000" gives
          // red 255, green 128, blue 0.
          val green = if (color != null) Color.green(color) else Random.Default.nextInt(255)
          // nextInt(255) yields 0 to 254, so a random channel never reaches 255.
          val blue = if (color != null) Color.blue(color) else Random.Default.nextInt(255)
          ParkTrail(
            trail.id,
            trail.name,
            trail.startLatitude,
            trail.startLongitude,
            trail.endLatitude,
            trail.endLongitude,
            trail.encodedPath,
            trail.distance,
            trail.vertical,
            red,
            green,
            blue
          )
        } ?: emptyList()
        ParkResort(resort.id, resort.latitude, resort.longitude, resort.name, trails)
      }
    }
    // Selectors 13 and 15 run the same conversion on the same response type.
    13 -> {
      val api = p0 as SkiResortsResultApi? ?: throw IllegalArgumentException()
      org.osmdroid.tileprovider.modules.q_2.H(api)
    }
    14 -> {
      val resorts = p0 as List<SkiResortApi>? ?: throw IllegalArgumentException()
      resorts.map { org.osmdroid.tileprovider.modules.d_2.y(it) }
    }
    15 -> {
      val api = p0 as SkiResortsResultApi? ?: throw IllegalArgumentException()
      org.osmdroid.tileprovider.modules.q_2.H(api)
    }
    16 -> true
    // Throws when either the response or its url is null, so callers get a non-null url or an
    // exception.
    17 -> (p0 as FileUploadApi?)?.url ?: throw IllegalArgumentException()
    18 -> Unit
    19 -> Unit
    // Always returns a new empty list, whatever the argument.
    20 -> emptyList<Any?>()
    21 -> {
      (p0 as A4.d_2).o(FeedbackManager.feedbackKey, true)
      Unit
    }
    22 -> {
      val connection = p0 as O1.a_2
      // Removes every row of park_resort in one statement, with no filter.
      val statement = connection.e0("DELETE FROM park_resort")
      try {
        statement.a0()
      } finally {
        // Closing in finally releases the statement even when the delete throws.
        statement.close()
      }
      Unit
    }
    23 -> {
      val connection = p0 as O1.a_2
      val statement = connection.e0("SELECT * FROM park_resort")
      try {
        // Column positions are resolved once by name before the loop, and a missing column throws
        // before any row is read.
        val idIndex = androidx.room.util.getColumnIndexOrThrow(statement, "id")
        val latitudeIndex = androidx.room.util.getColumnIndexOrThrow(statement, "latitude")
        val longitudeIndex = androidx.room.util.getColumnIndexOrThrow(statement, "longitude")
        val nameIndex = androidx.room.util.getColumnIndexOrThrow(statement, "name")
        val parkTrailsIndex = androidx.room.util.getColumnIndexOrThrow(statement, "park_trails")
        val resorts = ArrayList<RoomParkResort>()
        // Adds one resort per pass for as long as the call returns true, so a table with no rows
        // gives an empty list.
        while (statement.a0()) {
          resorts.add(
            RoomParkResort(
              statement.getLong(idIndex),
              statement.getDouble(latitudeIndex),
              statement.getDouble(longitudeIndex),
              statement.u(nameIndex),
              statement.u(parkTrailsIndex)
            )
          )
        }
        resorts
      } finally {
        // The statement is closed whether the rows are read fully or an exception escapes, and the
        // list is returned only on success.
        statement.close()
      }
    }
    24, 25 -> {
      val connection = p0 as O1.a_2
      // Selector 24 leaves out trips still in progress; selector 25 returns every trip, both
      // newest first by date.
      val sql = if (selector == 24) {
        "SELECT * FROM trip WHERE in_progress = 0 ORDER BY date DESC"
      } else {
        "SELECT * FROM trip ORDER BY date DESC"
      }
      val statement = connection.e0(sql)
      try {
        val tripIdIndex = androidx.room.util.getColumnIndexOrThrow(statement, "trip_id")
        val currentUserIdIndex = androidx.room.util.getColumnIndexOrThrow(statement, "current_user_id")
        val fromWatchIndex = androidx.room.util.getColumnIndexOrThrow(statement, "from_watch")
        // Stored as an integer; any value other than 0 becomes true in RoomTrip.
        val synchronizedIndex = androidx.room.util.getColumnIndexOrThrow(statement, "synchronized_new")
        val inProgressIndex = androidx.room.util.getColumnIndexOrThrow(statement, "in_progress")
        val nameIndex = androidx.room.util.getColumnIndexOrThrow(statement, "name")
        val dateIndex = androidx.room.util.getColumnIndexOrThrow(statement, "date")
        val modifyTimeIndex = androidx.room.util.getColumnIndexOrThrow(statement, "modify_time")
        val activityTypeIndex = androidx.room.util.getColumnIndexOrThrow(statement, "activity_type")
        val activityTypeEnumIndex = androidx.room.util.getColumnIndexOrThrow(statement, "activity_type_enum")
        val timeElapsedIndex = androidx.room.util.getColumnIndexOrThrow(statement, "time_elapsed")
        val downhillTimeElapsedIndex = androidx.room.util.getColumnIndexOrThrow(statement, "downhill_time_elapsed")
        val uphillTimeElapsedIndex = androidx.room.util.getColumnIndexOrThrow(statement, "uphill_time_elapsed")
        val restTimeElapsedIndex = androidx.room.util.getColumnIndexOrThrow(statement, "rest_time_elapsed")
        val totalDistanceIndex = androidx.room.util.getColumnIndexOrThrow(statement, "total_distance")
        val uphillDistanceIndex = androidx.room.util.getColumnIndexOrThrow(statement, "uphill_distance")
        val downhillDistanceIndex = androidx.room.util.getColumnIndexOrThrow(statement, "downhill_distance")
        val caloriesIndex = androidx.room.util.getColumnIndexOrThrow(statement, "calories")
        val avgSpeedIndex = androidx.room.util.getColumnIndexOrThrow(statement, "avg_speed")
        val maxSpeedIndex = androidx.room.util.getColumnIndexOrThrow(statement, "max_speed")
        val paceIndex = androidx.room.util.getColumnIndexOrThrow(statement, "pace")
        val previewImageIndex = androidx.room.util.getColumnIndexOrThrow(statement, "preview_image")
        val localPhotoPathIndex = androidx.room.util.getColumnIndexOrThrow(statement, "local_photo_path")
        val lowestElevationIndex = androidx.room.util.getColumnIndexOrThrow(statement, "lowest_elevation")
        val highestElevationIndex = androidx.room.util.getColumnIndexOrThrow(statement, "highest_elevation")
        val trips = ArrayList<RoomTrip>()
        // Numeric columns are read as long or double and narrowed to Int or Float; only
        // preview_image and local_photo_path are checked for SQL NULL, and they become null in
        // RoomTrip.
        while (statement.a0()) {
          trips.add(
            RoomTrip(
              statement.u(tripIdIndex),
              statement.getLong(currentUserIdIndex).toInt(),
              statement.getLong(fromWatchIndex).toInt(),
              statement.getLong(synchronizedIndex).toInt() != 0,
              statement.getLong(inProgressIndex).toInt(),
              statement.u(nameIndex),
              statement.getLong(dateIndex),
              statement.getLong(modifyTimeIndex),
              statement.getLong(activityTypeIndex).toInt(),
              statement.u(activityTypeEnumIndex),
              statement.getLong(timeElapsedIndex),
              statement.getLong(downhillTimeElapsedIndex),
              statement.getLong(uphillTimeElapsedIndex),
              statement.getLong(restTimeElapsedIndex),
              statement.getDouble(totalDistanceIndex).toFloat(),
              statement.getDouble(uphillDistanceIndex).toFloat(),
              statement.getDouble(downhillDistanceIndex).toFloat(),
              statement.getDouble(caloriesIndex).toFloat(),
              statement.getDouble(avgSpeedIndex).toFloat(),
              statement.getDouble(maxSpeedIndex).toFloat(),
              statement.getDouble(paceIndex).toFloat(),
              if (statement.isNull(previewImageIndex)) null else statement.getBlob(previewImageIndex),
              if (statement.isNull(localPhotoPathIndex)) null else statement.u(localPhotoPathIndex),
              statement.getDouble(lowestElevationIndex).toFloat(),
              statement.getDouble(highestElevationIndex).toFloat()
            )
          )
        }
        trips
      } finally {
        // Closed in finally, so an error while building a RoomTrip still releases the statement.
        statement.close()
      }
    }
    26 -> {
      (p0 as androidx.compose.foundation.text.KeyboardActionScope).a(7)
      Unit
    }
    27 -> {
      s.a.a(p0 as SemanticsPropertyReceiver, true)
      Unit
    }
    // Wraps the result's activity list unchanged in a new ActivityListModel.
    28 -> ActivityListModel((p0 as TimeSpanActivitiesResult).data.timeSpanActivitiesList)
    else -> (p0 as ValueWrapper).value
  }
}
