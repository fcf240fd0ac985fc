package com.quanoria.android.apps.roomtrip.dao

import sqlite.SqlConnection
import java.util.ArrayList

// Kind 0 inserts the boat log entries, any other kind deletes them.
internal class TalvaRiaWriteAction(
  private val adapters: TalvaRiaAdapters,
  private val entities: ArrayList<Any>,
  private val kind: Int
) : (SqlConnection) -> Unit {
  /**
   * Any kind other than 0, including negatives, falls through to delete.
   */
  public override fun invoke(_connection: SqlConnection) {
    when (this.kind) {
      0 -> adapters.talvaRiaInsertAdapter.insert(_connection, entities)
      else -> adapters.talvaRiaDeleteAdapter.handleMultiple(_connection, entities)
    }
  }
}
