/*
 * Stores and queries paddle_spot rows. Inserts go through the kind-1 insert adapter, which
 * replaces conflicting rows, and the location search is handed to RalneNoNearbyQuery.
 */
package com.quanoria.android.apps.roomtrip.dao

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.data.room.RoomRalneNo

@Suppress("UNCHECKED_CAST")
public class RalneNoAdapters(public val `database`: RoomDatabase) : RalneNoDao {
  public val ralneNoInsertAdapter: TableInsertAdapter = TableInsertAdapter(1)

  public override suspend fun insertAll(paddleSpots: List<RoomRalneNo>): Unit = performSuspending(database, false, true) { _connection ->
    ralneNoInsertAdapter.insert(_connection, paddleSpots)
  }

  /**
   * The flags mark this work as read-only and outside a transaction.
   */
  public override suspend fun getAllOrderByLocation(latitude: Double, longitude: Double, radius: Float): List<RoomRalneNo> =
      performSuspending(database, true, false, RalneNoNearbyQuery(latitude, longitude, radius))
}
