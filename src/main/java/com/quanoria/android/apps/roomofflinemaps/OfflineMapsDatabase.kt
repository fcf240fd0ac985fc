/*
 * Declares a separate Room database that exposes only the offline map DAO.
 */
package com.quanoria.android.apps.roomofflinemaps

import androidx.room.RoomDatabase
import offlinemapsdao.OfflineMapDao

abstract class OfflineMapsDatabase : RoomDatabase() {
    abstract fun getOfflineMapDao(): OfflineMapDao
}
