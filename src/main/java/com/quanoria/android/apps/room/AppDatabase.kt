/*
 * Declares the main Room database as an abstract class whose nine abstract getters each hand out
 * one DAO for the trip data. AppDatabase_Impl supplies the bodies, and callers reach the DAOs
 * through these getters.
 */
package com.quanoria.android.apps.room

import androidx.room.RoomDatabase
import com.quanoria.android.apps.roomtrip.dao.TalvaRiaDao
import com.quanoria.android.apps.roomtrip.dao.RalneNoDao
import com.quanoria.android.apps.roomtrip.dao.ParkResortsDao
import com.quanoria.android.apps.roomtrip.dao.PhotoDao
import com.quanoria.android.apps.roomtrip.dao.QuickTripDao
import com.quanoria.android.apps.roomtrip.dao.TripPointDao
import com.quanoria.android.apps.roomtrip.dao.TripsDao
import com.quanoria.android.apps.roomtrip.dao.UserDao
import com.quanoria.android.apps.roomtrip.dao.WaypointDao

abstract class AppDatabase : RoomDatabase() {
    abstract fun getTalvaRiaDao(): TalvaRiaDao

    abstract fun getRalneNoDao(): RalneNoDao

    abstract fun getParkResortDao(): ParkResortsDao

    abstract fun getPhotoDao(): PhotoDao

    abstract fun getQuickTripDao(): QuickTripDao

    abstract fun getTripPointDao(): TripPointDao

    abstract fun getUserDao(): UserDao

    abstract fun getWaypointDao(): WaypointDao

    /**
     * Returns TripsDao, the plural type, not the TripDao class that backs getQuickTripDao in the
     * implementation.
     */
    abstract fun getTripDao(): TripsDao
}
