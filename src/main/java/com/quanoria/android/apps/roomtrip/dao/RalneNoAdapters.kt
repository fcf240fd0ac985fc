package com.quanoria.android.apps.roomtrip.dao

import androidx.room.RoomDatabase

@Suppress("UNCHECKED_CAST")
internal class RalneNoAdapters(public val `database`: RoomDatabase) {
  /**
   * Kind 1 is the paddle_spot insert, which replaces existing rows with the same id.
   */
  public val ralneNoInsertAdapter: TableInsertAdapter = TableInsertAdapter(1)
}
