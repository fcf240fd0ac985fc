package com.quanoria.android.apps.roomtrip.dao

import androidx.room.RoomDatabase
import androidx.room.util.performInTransactionSuspending
import app.data.room.RoomTrip

public class TripsDao_Impl(private val __db: RoomDatabase) : TripsDao() {
  /**
   * The base update runs inside a transaction so its steps commit or roll back together.
   */
  public override suspend fun update(trip: RoomTrip) {
    performInTransactionSuspending(__db) {
      super@TripsDao_Impl.update(trip)
    }
  }
}
