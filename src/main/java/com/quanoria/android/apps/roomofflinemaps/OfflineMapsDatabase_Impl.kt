/*
 * Implements OfflineMapsDatabase for Room with a single table, offline_map_entity, kept apart from
 * the main database. Its one DAO is created on first request and then reused.
 * DatabaseSchemaDelegate handles creating and opening the schema and calls initInvalidationTracker
 * once connected. The tracker and clearAllTables both name offline_map_entity, so renaming the
 * table means changing both places. No type converters or auto migrations are registered.
 */
package com.quanoria.android.apps.roomofflinemaps

import androidx.room.RoomOpenDelegateMarker
import androidx.room.InvalidationTracker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import kotlin.reflect.KClass
import offlinemapsdao.OfflineMapDao
import offlinemapsdao.OfflineMapDao_Impl
import app.db.provider.DatabaseSchemaDelegate

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class OfflineMapsDatabase_Impl : OfflineMapsDatabase() {
    /**
     * Built only when getOfflineMapDao is first called; lazy locks that first creation, so
     * concurrent callers share one instance.
     */
    private val _offlineMapDao: Lazy<OfflineMapDao> = lazy {
        OfflineMapDao_Impl(this)
    }

    override fun createOpenDelegate(): RoomOpenDelegateMarker =
        DatabaseSchemaDelegate(
            database = this@OfflineMapsDatabase_Impl,
        )

    protected override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap: LinkedHashMap<String, String> = LinkedHashMap()
        val viewTables: LinkedHashMap<String, Set<String>> = LinkedHashMap()
        // Only offline_map_entity is watched, so observers of this database see changes to that
        // table alone.
        return InvalidationTracker(
            this@OfflineMapsDatabase_Impl, shadowTablesMap,
            viewTables, "offline_map_entity"
        )
    }

    protected override fun getRequiredTypeConverterClasses(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
        val result: LinkedHashMap<KClass<*>, List<KClass<*>>> = LinkedHashMap()
        // The DAO needs no type converters.
        result.put(OfflineMapDao::class, emptyList())
        return result
    }

    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val result: LinkedHashSet<KClass<out AutoMigrationSpec>> = LinkedHashSet()
        return result
    }

    public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
            AutoMigrationSpec>): List<Migration> {
        val result: MutableList<Migration> = mutableListOf()
        return result
    }

    /**
     * Returns the same DAO object on every call.
     */
    public override fun getOfflineMapDao(): OfflineMapDao = _offlineMapDao.value

    /**
     * Empties the offline map table in one transaction.
     */
    public override fun clearAllTables() {
        super.performClear(false, "offline_map_entity")
    }

    /**
     * Lets the open delegate, which is not a subclass, start the invalidation tracker on open.
     */
    internal fun initInvalidationTracker(connection: androidx.sqlite.SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }
}
