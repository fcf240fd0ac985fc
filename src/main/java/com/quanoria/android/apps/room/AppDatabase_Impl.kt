/*
 * Implements AppDatabase for Room: each DAO is built lazily on first request and reused for the
 * life of this database object, while the other overrides describe the schema to Room.
 * createOpenDelegate hands creating and opening the schema to DatabaseSchemaDelegate, which calls
 * back into initInvalidationTracker once a connection is open. The invalidation tracker and
 * clearAllTables name the same eleven tables, so the two lists must change together. No type
 * converters, auto migrations or auto migration specs are registered.
 */
package com.quanoria.android.apps.room

import androidx.room.InvalidationTracker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import com.quanoria.android.apps.roomtrip.dao.TalvaRiaDao
import com.quanoria.android.apps.roomtrip.dao.TalvaRiaAdapters
import com.quanoria.android.apps.roomtrip.dao.RalneNoDao
import com.quanoria.android.apps.roomtrip.dao.RalneNoAdapters
import com.quanoria.android.apps.roomtrip.dao.ParkResortsDao
import com.quanoria.android.apps.roomtrip.dao.ParkResortsDao_Impl
import com.quanoria.android.apps.roomtrip.dao.PhotoDao
import com.quanoria.android.apps.roomtrip.dao.LocationDao
import com.quanoria.android.apps.roomtrip.dao.QuickTripDao
import com.quanoria.android.apps.roomtrip.dao.TripDao
import com.quanoria.android.apps.roomtrip.dao.TripsDao
import com.quanoria.android.apps.roomtrip.dao.TripsDao_Impl
import com.quanoria.android.apps.roomtrip.dao.TripPointDao
import com.quanoria.android.apps.roomtrip.dao.RouteDao
import com.quanoria.android.apps.roomtrip.dao.UserDao
import com.quanoria.android.apps.roomtrip.dao.UserDao_Impl
import com.quanoria.android.apps.roomtrip.dao.WaypointDao
import com.quanoria.android.apps.roomtrip.dao.WaypointAdapters
import androidx.room.RoomOpenDelegateMarker
import kotlin.reflect.KClass
import app.db.provider.DatabaseSchemaDelegate

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class AppDatabase_Impl : AppDatabase() {
    // Not exposed through AppDatabase
    private val _tripDao: Lazy<TripsDao> = lazy {
        TripsDao_Impl(this)
    }

    private val _userDao: Lazy<UserDao> = lazy {
        UserDao_Impl(this)
    }

    private val _tripPointDao: Lazy<TripPointDao> = lazy {
        // Here and in several fields below, the built class is not named like the declared type;
        // each getter returns whatever class its lambda creates.
        RouteDao(this)
    }

    private val _quickTripDao: Lazy<QuickTripDao> = lazy {
        TripDao(this)
    }

    private val _photoDao: Lazy<PhotoDao> = lazy {
        LocationDao(this)
    }

    private val _waypointDao: Lazy<WaypointDao> = lazy {
        WaypointAdapters(this)
    }

    private val _talvaRiaDao: Lazy<TalvaRiaDao> = lazy {
        TalvaRiaAdapters(this)
    }

    private val _parkResortDao: Lazy<ParkResortsDao> = lazy {
        ParkResortsDao_Impl(this)
    }

    private val _ralneNoDao: Lazy<RalneNoDao> = lazy {
        RalneNoAdapters(this)
    }

    override fun createOpenDelegate(): RoomOpenDelegateMarker =
        DatabaseSchemaDelegate(
            database = this@AppDatabase_Impl,
        )

    protected override fun createInvalidationTracker(): InvalidationTracker {
        // Both maps stay empty: no table has a shadow table and no database view is tracked.
        val shadowTablesMap: LinkedHashMap<String, String> = LinkedHashMap()
        val viewTables: LinkedHashMap<String, Set<String>> = LinkedHashMap()
        // Only the table names passed here are tracked, so observers can watch changes to these
        // eleven tables alone.
        return InvalidationTracker(
            this@AppDatabase_Impl,
            shadowTablesMap, viewTables,
            "trip",
            "user",
            "trip_point",
            "quick_trip",
            "waypoint",
            "photo",
            "offline_map",
            "ski_resort",
            "boat_log",
            "park_resort",
            "paddle_spot"
        )
    }

    protected override fun getRequiredTypeConverterClasses(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
        val result: LinkedHashMap<KClass<*>, List<KClass<*>>> = LinkedHashMap()
        // Each of the nine DAOs maps to an empty list, so Room expects no type converter for any
        // of them.
        result.put(TripsDao::class, emptyList())
        result.put(UserDao::class, emptyList())
        result.put(TripPointDao::class, emptyList())
        result.put(QuickTripDao::class, emptyList())
        result.put(PhotoDao::class, emptyList())
        result.put(WaypointDao::class, emptyList())
        result.put(TalvaRiaDao::class, emptyList())
        result.put(ParkResortsDao::class, emptyList())
        result.put(RalneNoDao::class, emptyList())
        return result
    }

    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        // The set is empty, so no auto migration spec has to be supplied when the database is
        // built.
        val result: LinkedHashSet<KClass<out AutoMigrationSpec>> = LinkedHashSet()
        return result
    }

    public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
            AutoMigrationSpec>): List<Migration> {
        // No auto migrations are produced, whatever specs are passed in.
        val result: MutableList<Migration> = mutableListOf()
        return result
    }

    /**
     * Each getter returns the lazily created instance, the same object on every call.
     */
    public override fun getTalvaRiaDao(): TalvaRiaDao = _talvaRiaDao.value

    public override fun getRalneNoDao(): RalneNoDao = _ralneNoDao.value

    public override fun getParkResortDao(): ParkResortsDao = _parkResortDao.value

    public override fun getPhotoDao(): PhotoDao = _photoDao.value

    public override fun getQuickTripDao(): QuickTripDao = _quickTripDao.value

    public override fun getTripPointDao(): TripPointDao = _tripPointDao.value

    public override fun getUserDao(): UserDao = _userDao.value

    public override fun getWaypointDao(): WaypointDao = _waypointDao.value

    public override fun getTripDao(): TripsDao = _tripDao.value

    /**
     * Empties every table of the database in one transaction.
     */
    public override fun clearAllTables() {
        // Lists the same eleven tables as createInvalidationTracker, in the same order.
        super.performClear(false, "trip", "user", "trip_point", "quick_trip", "waypoint", "photo",
            "offline_map", "ski_resort", "boat_log", "park_resort", "paddle_spot")
    }

    /**
     * Lets the open delegate, which is not a subclass, start the invalidation tracker on open.
     */
    internal fun initInvalidationTracker(connection: androidx.sqlite.SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }
}
