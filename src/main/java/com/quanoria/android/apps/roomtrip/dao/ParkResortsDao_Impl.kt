/*
 * Writes park_resort rows through Room: a bulk insert through the shared insert adapter, a
 * full-table delete, and an update that runs the inherited logic inside one transaction.
 */
package com.quanoria.android.apps.roomtrip.dao

import androidx.room.RoomDatabase
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import sqlite.SqlStatement
import app.data.room.RoomParkResort

public class ParkResortsDao_Impl(@JvmField val __db: RoomDatabase) : ParkResortsDao() {
  /**
   * Kind 2 selects the park_resort INSERT OR REPLACE statement, in which an id of 0 is sent as
   * NULL.
   */
  public val insertAdapter: TableInsertAdapter = TableInsertAdapter(2)

  public override suspend fun insertAll(resorts: List<RoomParkResort>): Unit = performSuspending(__db, false, true) { _connection ->
    insertAdapter.insert(_connection, resorts)
  }

  public override suspend fun deleteAll() {
    val _sql: String = "DELETE FROM park_resort"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        // A single step runs the DELETE; it has no WHERE clause, so every park_resort row is
        // removed.
        _stmt.step()
        Unit
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateResorts(resorts: List<RoomParkResort>) {
    // The base class's updateResorts body runs inside this transaction, so all of its steps commit
    // or roll back together.
    performInTransactionSuspending(__db) {
      super@ParkResortsDao_Impl.updateResorts(resorts)
    }
  }
}
