/*
 * Builds and binds single-row DELETE statements for five tables, choosing the table from the
 * integer given at construction. createQuery supplies the SQL and bind fills its one placeholder
 * with the entity's key, so both must branch on the same tableKind value. Room's
 * EntityDeleteOrUpdateAdapter pairs the two calls for each entity.
 */
package com.quanoria.android.apps.roomtrip.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import app.data.room.RoomTalvaRia
import app.data.room.RoomPhoto
import app.data.room.RoomQuickTrip
import app.data.room.RoomTripPoint
import app.data.room.RoomWaypoint
import sqlite.SqlStatement

// Delete adapter for one table, selected by tableKind.
@Suppress("UNCHECKED_CAST")
public class EntityDeleteAdapter(private val tableKind: Int) : EntityDeleteOrUpdateAdapter<Any>() {
  /**
   * Kinds 0 to 3 pick boat_log, photo, quick_trip and trip_point; every other value, such as 4,
   * falls through to waypoint.
   */
  public override fun createQuery(): String = when (tableKind) {
      0 -> "DELETE FROM `boat_log` WHERE `log_id` = ?"
      1 -> "DELETE FROM `photo` WHERE `photo_id` = ?"
      2 -> "DELETE FROM `quick_trip` WHERE `primaryId` = ?"
      3 -> "DELETE FROM `trip_point` WHERE `primaryId` = ?"
      else -> "DELETE FROM `waypoint` WHERE `primaryId` = ?"
    }

  /**
   * The entity is cast to the class matching tableKind, so passing a different entity type throws
   * ClassCastException before anything is bound.
   */
  public override fun bind(statement: SqlStatement, entity: Any) {
    when (tableKind) {
      0 -> {
        val _tmpEntity = entity as RoomTalvaRia
        statement.bindText(1, _tmpEntity.primaryId)
      }
      1 -> {
        val _tmpEntity_1 = entity as RoomPhoto
        statement.bindText(1, _tmpEntity_1.photoId)
      }
      2 -> {
        val _tmpEntity_2 = entity as RoomQuickTrip
        val _tmpPrimaryId: Long? = _tmpEntity_2.primaryId
        // A null key is bound as NULL; since `primaryId = NULL` is never true in SQL, such an
        // entity deletes no row. The same holds for the two branches below.
        if (_tmpPrimaryId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpPrimaryId)
        }
      }
      3 -> {
        val _tmpEntity_3 = entity as RoomTripPoint
        val _tmpPrimaryId_1: Long? = _tmpEntity_3.primaryId
        if (_tmpPrimaryId_1 == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpPrimaryId_1)
        }
      }
      else -> {
        val _tmpEntity_4 = entity as RoomWaypoint
        val _tmpPrimaryId_2: Long? = _tmpEntity_4.primaryId
        if (_tmpPrimaryId_2 == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpPrimaryId_2)
        }
      }
    }
  }
}
