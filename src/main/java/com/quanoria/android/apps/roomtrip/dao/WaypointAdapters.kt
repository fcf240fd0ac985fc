package com.quanoria.android.apps.roomtrip.dao

import androidx.room.RoomDatabase

@Suppress("UNCHECKED_CAST")
internal class WaypointAdapters(public val `database`: RoomDatabase) {
  /**
   * Kind 7 selects the waypoint insert, so its SQL and bindings must stay in step with the
   * waypoint branch of the adapter.
   */
  public val waypointInsertAdapter: TableInsertAdapter = TableInsertAdapter(7)

  /**
   * Kind 4 is the waypoint delete in the delete adapter, a different number from the insert kind.
   */
  public val waypointDeleteAdapter: EntityDeleteAdapter = EntityDeleteAdapter(4)
}
