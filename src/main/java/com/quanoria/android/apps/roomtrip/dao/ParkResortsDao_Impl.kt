package com.quanoria.android.apps.roomtrip.dao

import androidx.room.RoomDatabase
import androidx.room.util.performInTransactionSuspending
import app.data.room.RoomParkResort

public class ParkResortsDao_Impl(private val __db: RoomDatabase) : ParkResortsDao() {
  /**
   * The inherited body runs inside one transaction, so either all resorts are written or none are.
   */
  public override suspend fun updateResorts(resorts: List<RoomParkResort>) {
    // Suspending transaction keeps the database call off the caller's thread until the work
    // finishes.
    performInTransactionSuspending(__db) {
      super@ParkResortsDao_Impl.updateResorts(resorts)
    }
  }
}
