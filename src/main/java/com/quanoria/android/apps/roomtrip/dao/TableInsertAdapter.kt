/*
 * Builds and binds INSERT statements for nine tables, chosen by the integer given at construction.
 * createQuery and bind branch on the same value, so the column list in one and the bind indices in
 * the other must stay in step. Each entity field goes to the placeholder at the same position.
 * Booleans become 1 or 0, Float and Int values are widened to Double and Long, and nullable fields
 * are bound as NULL. The DAO classes create one adapter per table and pass it either lists or
 * single entities.
 */
package com.quanoria.android.apps.roomtrip.dao

import androidx.room.EntityInsertAdapter
import app.data.room.RoomTalvaRia
import app.data.room.RoomRalneNo
import app.data.room.RoomParkResort
import app.data.room.RoomPhoto
import app.data.room.RoomQuickTrip
import app.data.room.RoomTrip
import app.data.room.RoomTripPoint
import app.data.room.RoomWaypoint
import app.offlinemap2.OfflineMapEntity
import sqlite.SqlStatement

// Insert adapter for one table, selected by tableKind.
@Suppress("UNCHECKED_CAST")
public class TableInsertAdapter(private val tableKind: Int) : EntityInsertAdapter<Any>() {
  /**
   * Kinds 0 to 7 map to boat_log, paddle_spot, park_resort, photo, quick_trip, trip_point, trip
   * and waypoint; any other value selects offline_map_entity. The DAOs shown here use 0, 1, 2, 6
   * and 7.
   */
  public override fun createQuery(): String = when (tableKind) {
      // INSERT OR ABORT makes a constraint conflict fail the statement with an error and leaves
      // existing rows untouched. This applies to kinds 0, 4, 5, 6 and 7.
      0 ->
          "INSERT OR ABORT INTO `boat_log` (`log_id`,`trip_id`,`date`,`latitude`,`longitude`,`notes`,`heading`,`elapsed_time`,`elapsed_distance`,`engine_is_on`,`engine_time`,`engine_fuel_notes`,`temperature`,`wind_speed`,`wind_direction`,`cloudiness`,`humidity`,`pressure`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
      // INSERT OR REPLACE deletes any row that conflicts on a unique or primary key and then
      // inserts the new one. nullif(?, 0) turns a bound id of 0 into NULL, so an entity with id 0
      // never writes the literal key 0.
      1 ->
          "INSERT OR REPLACE INTO `paddle_spot` (`id`,`title`,`latitude`,`longitude`,`body_of_water`,`features`) VALUES (nullif(?, 0),?,?,?,?,?)"
      2 ->
          "INSERT OR REPLACE INTO `park_resort` (`id`,`latitude`,`longitude`,`name`,`park_trails`) VALUES (nullif(?, 0),?,?,?,?)"
      // photo also replaces on conflict but has no nullif, so its text photo_id is written exactly
      // as given.
      3 ->
          "INSERT OR REPLACE INTO `photo` (`photo_id`,`id`,`trip_id`,`trip_point_id`,`photo_byte`,`photo_url`,`local_photo_path`) VALUES (?,?,?,?,?,?,?)"
      4 ->
          "INSERT OR ABORT INTO `quick_trip` (`primaryId`,`trip_id`,`id`,`time_elapsed`,`distance`,`avg_speed`,`max_speed`) VALUES (?,?,?,?,?,?,?)"
      5 ->
          "INSERT OR ABORT INTO `trip_point` (`primaryId`,`id`,`trip_id`,`quick_trip_id`,`timestamp`,`latitude`,`longitude`,`elevation`,`min_elevation`,`max_elevation`,`time`,`avg_speed`,`max_speed`,`min_speed`,`distance`,`horizontal_accuracy`,`vertical_accuracy`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
      6 ->
          "INSERT OR ABORT INTO `trip` (`trip_id`,`current_user_id`,`from_watch`,`synchronized_new`,`in_progress`,`name`,`date`,`modify_time`,`activity_type`,`activity_type_enum`,`time_elapsed`,`downhill_time_elapsed`,`uphill_time_elapsed`,`rest_time_elapsed`,`total_distance`,`uphill_distance`,`downhill_distance`,`calories`,`avg_speed`,`max_speed`,`pace`,`preview_image`,`local_photo_path`,`lowest_elevation`,`highest_elevation`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
      7 ->
          "INSERT OR ABORT INTO `waypoint` (`primaryId`,`id`,`trip_id`,`description`,`trip_point_id`,`timestamp`,`latitude`,`longitude`,`elevation`) VALUES (?,?,?,?,?,?,?,?,?)"
      else ->
          "INSERT OR REPLACE INTO `offline_map_entity` (`id`,`name`,`longitude_west`,`latitude_north`,`longitude_east`,`latitude_south`,`trip_id`,`ski_resort_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"
    }

  /**
   * The cast in each branch must match tableKind, and a mismatched entity throws
   * ClassCastException. Placeholder indices start at 1.
   */
  public override fun bind(statement: SqlStatement, entity: Any) {
    when (tableKind) {
      0 -> {
        val _tmpEntity = entity as RoomTalvaRia
        // Eighteen values are bound for the eighteen boat_log columns, in the column order of the
        // kind-0 INSERT.
        statement.bindText(1, _tmpEntity.primaryId)
        statement.bindText(2, _tmpEntity.tripId)
        statement.bindLong(3, _tmpEntity.date)
        // bindDouble takes the index first and the value second, like bindLong and bindText.
        statement.bindDouble(4, _tmpEntity.latitude)
        statement.bindDouble(5, _tmpEntity.longitude)
        statement.bindText(6, _tmpEntity.notes)
        // The nullable Float heading and weather fields are bound as NULL when absent rather than
        // as 0, so a missing value stays distinct from zero. TalvaRiaAdapters reads them back with
        // a null check.
        val _tmpHeading: Float? = _tmpEntity.heading
        if (_tmpHeading == null) {
          statement.bindNull(7)
        } else {
          statement.bindDouble(7, _tmpHeading.toDouble())
        }
        statement.bindLong(8, _tmpEntity.elapsedTime)
        statement.bindDouble(9, _tmpEntity.elapsedDistance.toDouble())
        // The engine flag is stored as 1 or 0, and the reader in TalvaRiaAdapters turns any
        // nonzero value back into true.
        val _tmp: Int = if (_tmpEntity.isEngineOn) 1 else 0
        statement.bindLong(10, _tmp.toLong())
        statement.bindLong(11, _tmpEntity.engineTime)
        statement.bindText(12, _tmpEntity.engineNotes)
        val _tmpTemperature: Float? = _tmpEntity.temperature
        if (_tmpTemperature == null) {
          statement.bindNull(13)
        } else {
          statement.bindDouble(13, _tmpTemperature.toDouble())
        }
        val _tmpWindSpeed: Float? = _tmpEntity.windSpeed
        if (_tmpWindSpeed == null) {
          statement.bindNull(14)
        } else {
          statement.bindDouble(14, _tmpWindSpeed.toDouble())
        }
        val _tmpWindDirection: Float? = _tmpEntity.windDirection
        if (_tmpWindDirection == null) {
          statement.bindNull(15)
        } else {
          statement.bindDouble(15, _tmpWindDirection.toDouble())
        }
        val _tmpCloudiness: Float? = _tmpEntity.cloudiness
        if (_tmpCloudiness == null) {
          statement.bindNull(16)
        } else {
          statement.bindDouble(16, _tmpCloudiness.toDouble())
        }
        val _tmpHumidity: Float? = _tmpEntity.humidity
        if (_tmpHumidity == null) {
          statement.bindNull(17)
        } else {
          statement.bindDouble(17, _tmpHumidity.toDouble())
        }
        val _tmpPressure: Float? = _tmpEntity.pressure
        if (_tmpPressure == null) {
          statement.bindNull(18)
        } else {
          statement.bindDouble(18, _tmpPressure.toDouble())
        }
      }
      1 -> {
        val _tmpEntity_1 = entity as RoomRalneNo
        // This id feeds nullif(?, 0) in the paddle_spot SQL, so 0 becomes NULL.
        statement.bindLong(1, _tmpEntity_1.id)
        statement.bindText(2, _tmpEntity_1.title)
        statement.bindDouble(3, _tmpEntity_1.latitude)
        statement.bindDouble(4, _tmpEntity_1.longitude)
        val _tmpBodyOfWater: String? = _tmpEntity_1.bodyOfWater
        if (_tmpBodyOfWater == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpBodyOfWater)
        }
        statement.bindText(6, _tmpEntity_1.features)
      }
      2 -> {
        val _tmpEntity_2 = entity as RoomParkResort
        // As with paddle spots, a park resort id of 0 reaches the table as NULL through nullif.
        statement.bindLong(1, _tmpEntity_2.id)
        statement.bindDouble(2, _tmpEntity_2.latitude)
        statement.bindDouble(3, _tmpEntity_2.longitude)
        statement.bindText(4, _tmpEntity_2.name)
        statement.bindText(5, _tmpEntity_2.parkTrails)
      }
      3 -> {
        val _tmpEntity_3 = entity as RoomPhoto
        statement.bindText(1, _tmpEntity_3.photoId)
        // The Int id is widened to Long because bindLong is the only integer binder used here.
        statement.bindLong(2, _tmpEntity_3.id.toLong())
        val _tmpTripId: String? = _tmpEntity_3.tripId
        if (_tmpTripId == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpTripId)
        }
        val _tmpTripPointId: Int? = _tmpEntity_3.tripPointId
        if (_tmpTripPointId == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpTripPointId.toLong())
        }
        // The photo bytes go in as a BLOB when present. A null array, URL or local path is each
        // stored as NULL on its own.
        val _tmpPhotoByteArray: ByteArray? = _tmpEntity_3.photoByteArray
        if (_tmpPhotoByteArray == null) {
          statement.bindNull(5)
        } else {
          statement.bindBlob(5, _tmpPhotoByteArray)
        }
        val _tmpPhotoUrl: String? = _tmpEntity_3.photoUrl
        if (_tmpPhotoUrl == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpPhotoUrl)
        }
        val _tmpLocalPhotoPath: String? = _tmpEntity_3.localPhotoPath
        if (_tmpLocalPhotoPath == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpLocalPhotoPath)
        }
      }
      4 -> {
        val _tmpEntity_4 = entity as RoomQuickTrip
        // A null primaryId is bound as NULL into the primaryId column rather than left out,
        // because the column list is fixed.
        val _tmpPrimaryId: Long? = _tmpEntity_4.primaryId
        if (_tmpPrimaryId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpPrimaryId)
        }
        statement.bindText(2, _tmpEntity_4.tripId)
        statement.bindLong(3, _tmpEntity_4.id.toLong())
        statement.bindLong(4, _tmpEntity_4.timeElapsed)
        statement.bindDouble(5, _tmpEntity_4.distance.toDouble())
        statement.bindDouble(6, _tmpEntity_4.averageSpeed.toDouble())
        statement.bindDouble(7, _tmpEntity_4.maxSpeed.toDouble())
      }
      5 -> {
        val _tmpEntity_5 = entity as RoomTripPoint
        val _tmpPrimaryId_1: Long? = _tmpEntity_5.primaryId
        if (_tmpPrimaryId_1 == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpPrimaryId_1)
        }
        statement.bindLong(2, _tmpEntity_5.id.toLong())
        statement.bindText(3, _tmpEntity_5.tripId)
        // quickTripId is optional; a null leaves quick_trip_id NULL in the row.
        val _tmpQuickTripId: Int? = _tmpEntity_5.quickTripId
        if (_tmpQuickTripId == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpQuickTripId.toLong())
        }
        statement.bindLong(5, _tmpEntity_5.timestamp)
        statement.bindDouble(6, _tmpEntity_5.latitude)
        statement.bindDouble(7, _tmpEntity_5.longitude)
        // Float measurements are widened to Double for storage, and the readers in this package
        // narrow REAL columns back with toFloat.
        statement.bindDouble(8, _tmpEntity_5.elevation.toDouble())
        statement.bindDouble(9, _tmpEntity_5.minElevation.toDouble())
        statement.bindDouble(10, _tmpEntity_5.maxElevation.toDouble())
        statement.bindLong(11, _tmpEntity_5.time)
        statement.bindDouble(12, _tmpEntity_5.averageSpeed.toDouble())
        statement.bindDouble(13, _tmpEntity_5.maxSpeed.toDouble())
        statement.bindDouble(14, _tmpEntity_5.minSpeed.toDouble())
        statement.bindDouble(15, _tmpEntity_5.distance.toDouble())
        val _tmpHorizontalAccuracy: Float? = _tmpEntity_5.horizontalAccuracy
        if (_tmpHorizontalAccuracy == null) {
          statement.bindNull(16)
        } else {
          statement.bindDouble(16, _tmpHorizontalAccuracy.toDouble())
        }
        val _tmpVerticalAccuracy: Float? = _tmpEntity_5.verticalAccuracy
        if (_tmpVerticalAccuracy == null) {
          statement.bindNull(17)
        } else {
          statement.bindDouble(17, _tmpVerticalAccuracy.toDouble())
        }
      }
      6 -> {
        val _tmpEntity_6 = entity as RoomTrip
        statement.bindText(1, _tmpEntity_6.tripId)
        // fromWatch and inProgress are Int values stored as they are, while synchronizedNew is a
        // Boolean turned into 1 or 0. TripsDao_Impl later filters on in_progress = 0 and
        // in_progress = 1.
        statement.bindLong(2, _tmpEntity_6.currentUserId.toLong())
        statement.bindLong(3, _tmpEntity_6.fromWatch.toLong())
        val _tmp_1: Int = if (_tmpEntity_6.synchronizedNew) 1 else 0
        statement.bindLong(4, _tmp_1.toLong())
        statement.bindLong(5, _tmpEntity_6.inProgress.toLong())
        statement.bindText(6, _tmpEntity_6.name)
        statement.bindLong(7, _tmpEntity_6.date)
        statement.bindLong(8, _tmpEntity_6.modifyTime)
        statement.bindLong(9, _tmpEntity_6.activityType.toLong())
        statement.bindText(10, _tmpEntity_6.activityTypeEnum)
        statement.bindLong(11, _tmpEntity_6.timeElapsed)
        statement.bindLong(12, _tmpEntity_6.downhillTimeElapsed)
        statement.bindLong(13, _tmpEntity_6.uphillTimeElapsed)
        statement.bindLong(14, _tmpEntity_6.restTimeElapsed)
        statement.bindDouble(15, _tmpEntity_6.totalDistance.toDouble())
        statement.bindDouble(16, _tmpEntity_6.uphillDistance.toDouble())
        statement.bindDouble(17, _tmpEntity_6.downhillDistance.toDouble())
        statement.bindDouble(18, _tmpEntity_6.caloriesBurned.toDouble())
        statement.bindDouble(19, _tmpEntity_6.averageSpeed.toDouble())
        statement.bindDouble(20, _tmpEntity_6.maxSpeed.toDouble())
        statement.bindDouble(21, _tmpEntity_6.pace.toDouble())
        // The preview image and the local photo path are the only nullable trip fields.
        val _tmpPreviewImage: ByteArray? = _tmpEntity_6.previewImage
        if (_tmpPreviewImage == null) {
          statement.bindNull(22)
        } else {
          statement.bindBlob(22, _tmpPreviewImage)
        }
        val _tmpLocalPhotoPath_1: String? = _tmpEntity_6.localPhotoPath
        if (_tmpLocalPhotoPath_1 == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmpLocalPhotoPath_1)
        }
        // Placeholders 24 and 25 finish the 25-column trip list.
        statement.bindDouble(24, _tmpEntity_6.lowestElevation.toDouble())
        statement.bindDouble(25, _tmpEntity_6.highestElevation.toDouble())
      }
      7 -> {
        val _tmpEntity_7 = entity as RoomWaypoint
        // Waypoints bind nine values, and a null primaryId goes in as NULL.
        val _tmpPrimaryId_2: Long? = _tmpEntity_7.primaryId
        if (_tmpPrimaryId_2 == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpPrimaryId_2)
        }
        statement.bindLong(2, _tmpEntity_7.id.toLong())
        statement.bindText(3, _tmpEntity_7.tripId)
        statement.bindText(4, _tmpEntity_7.description)
        // tripPointId is a non-null Int here, unlike the nullable tripPointId of a photo.
        statement.bindLong(5, _tmpEntity_7.tripPointId.toLong())
        statement.bindLong(6, _tmpEntity_7.timestamp)
        statement.bindDouble(7, _tmpEntity_7.latitude)
        statement.bindDouble(8, _tmpEntity_7.longitude)
        statement.bindDouble(9, _tmpEntity_7.elevation.toDouble())
      }
      else -> {
        val _tmpEntity_8 = entity as OfflineMapEntity
        // The offline map id passes through nullif(?, 0) in the fallback SQL, so 0 is written as
        // NULL.
        statement.bindLong(1, _tmpEntity_8.id)
        statement.bindText(2, _tmpEntity_8.name)
        // The bounds are bound west, north, east, south, which follows the column order of the
        // statement.
        statement.bindDouble(3, _tmpEntity_8.longitudeWest)
        statement.bindDouble(4, _tmpEntity_8.latitudeNorth)
        statement.bindDouble(5, _tmpEntity_8.longitudeEast)
        statement.bindDouble(6, _tmpEntity_8.latitudeSouth)
        val _tmpTripId_1: String? = _tmpEntity_8.tripId
        if (_tmpTripId_1 == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpTripId_1)
        }
        // The trip link and the ski resort link are both optional and are stored as NULL when
        // absent.
        val _tmpSkiResortId: Long? = _tmpEntity_8.skiResortId
        if (_tmpSkiResortId == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpSkiResortId)
        }
      }
    }
  }
}
