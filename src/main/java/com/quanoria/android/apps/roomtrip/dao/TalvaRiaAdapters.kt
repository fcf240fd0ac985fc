package com.quanoria.android.apps.roomtrip.dao

import androidx.room.RoomDatabase

@Suppress("UNCHECKED_CAST")
internal class TalvaRiaAdapters(public val `database`: RoomDatabase) {
  /**
   * Insert and delete both use kind 0, which is boat_log in each adapter.
   */
  public val talvaRiaInsertAdapter: TableInsertAdapter = TableInsertAdapter(0)

  public val talvaRiaDeleteAdapter: EntityDeleteAdapter = EntityDeleteAdapter(0)
}
