/*
 * Supplies Room with the schema logic for two separate databases through one RoomOpenDelegate. The
 * database instance handed to a constructor picks the version number and identity hashes given to
 * the superclass, and through the db field it also picks the branch that every override takes. On
 * a fresh file Room calls createAllTables. For a destructive recreate it calls dropAllTables.
 * Migrations are wrapped by onPreMigrate and onPostMigrate, and onValidateSchema then compares
 * each expected table with what the file actually holds, failing at the first mismatch. The CREATE
 * statements, the DROP lists and the validation maps describe the same tables and must change
 * together.
 */
package app.db.provider

import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.quanoria.android.apps.room.AppDatabase_Impl
import com.quanoria.android.apps.roomofflinemaps.OfflineMapsDatabase_Impl

/**
 * Room open delegate shared by the app database and the offline maps database;
 * the constructor used decides which schema is created, dropped and validated.
 */
class DatabaseSchemaDelegate : RoomOpenDelegate {

    /**
     * Selects the app schema at version 13. The second argument must stay equal to the hash string
     * that createAllTables inserts into room_master_table, because Room compares the stored value
     * with these arguments when the file is opened. The third argument is a further hash that Room
     * also accepts in that comparison.
     */
    constructor(database: AppDatabase_Impl) : super(
        13,
        "ea8fed87b1687a2b5aaedd3d6ef0e661",
        "ac1d2369ffe0f0359cfa0fbbaaeadafe"
    ) {
        // The class has no primary constructor, so each secondary constructor must assign db
        // itself; this and the matching line in the other constructor are the only writes to it.
        this.db = database
    }

    /**
     * Selects the offline maps schema at version 1, with the same pairing rule: the second
     * argument must equal the hash written by the offline branch of createAllTables.
     */
    constructor(database: OfflineMapsDatabase_Impl) : super(
        1,
        "76aea771f8947617ca7e4c61b2a71bc1",
        "9a2dda652e41215888320e9d542ee30a"
    ) {
        this.db = database
    }

    /**
     * Set once in a constructor and never reassigned, so every override takes the same branch for
     * the life of the delegate; it is always one of the two implementation types accepted by the
     * constructors.
     */
    private val db: RoomDatabase

    /**
     * Builds the tables of the selected schema on a new database, then records the identity hash.
     * Because each statement uses IF NOT EXISTS, a table that already exists is kept unchanged, so
     * a stale table is not rebuilt here and only shows up later as a failure in onValidateSchema.
     */
    override fun createAllTables(connection: SQLiteConnection) {
        when (db) {
            is AppDatabase_Impl -> {
                // trip is keyed by the text column trip_id. The child tables below store a trip_id
                // column but declare no FOREIGN KEY, which is why every validation block later
                // expects an empty foreign key set.
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS `trip` (`trip_id` TEXT NOT NULL, `current_user_id` INTEGER NOT NULL, `from_watch` INTEGER NOT NULL, `synchronized_new` INTEGER NOT NULL, `in_progress` INTEGER NOT NULL, `name` TEXT NOT NULL, `date` INTEGER NOT NULL, `modify_time` INTEGER NOT NULL, `activity_type` INTEGER NOT NULL, `activity_type_enum` TEXT NOT NULL, `time_elapsed` INTEGER NOT NULL, `downhill_time_elapsed` INTEGER NOT NULL, `uphill_time_elapsed` INTEGER NOT NULL, `rest_time_elapsed` INTEGER NOT NULL, `total_distance` REAL NOT NULL, `uphill_distance` REAL NOT NULL, `downhill_distance` REAL NOT NULL, `calories` REAL NOT NULL, `avg_speed` REAL NOT NULL, `max_speed` REAL NOT NULL, `pace` REAL NOT NULL, `preview_image` BLOB, `local_photo_path` TEXT, `lowest_elevation` REAL NOT NULL, `highest_elevation` REAL NOT NULL, PRIMARY KEY(`trip_id`))"
                )
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS `user` (`id` TEXT NOT NULL, `user_id` INTEGER NOT NULL, `token` TEXT, `name` TEXT, `surname` TEXT, `email` TEXT, `image_data` BLOB, `photo_url` TEXT, `height` REAL, `weight` REAL, PRIMARY KEY(`id`))"
                )
                // trip_point, quick_trip and waypoint declare primaryId as INTEGER PRIMARY KEY
                // AUTOINCREMENT without NOT NULL. onValidateSchema therefore expects primaryId
                // with notNull false, unlike the id columns of offline_map and the later tables,
                // which add NOT NULL.
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS `trip_point` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER NOT NULL, `trip_id` TEXT NOT NULL, `quick_trip_id` INTEGER, `timestamp` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `elevation` REAL NOT NULL, `min_elevation` REAL NOT NULL, `max_elevation` REAL NOT NULL, `time` INTEGER NOT NULL, `avg_speed` REAL NOT NULL, `max_speed` REAL NOT NULL, `min_speed` REAL NOT NULL, `distance` REAL NOT NULL, `horizontal_accuracy` REAL, `vertical_accuracy` REAL)"
                )
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS `quick_trip` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT, `trip_id` TEXT NOT NULL, `id` INTEGER NOT NULL, `time_elapsed` INTEGER NOT NULL, `distance` REAL NOT NULL, `avg_speed` REAL NOT NULL, `max_speed` REAL NOT NULL)"
                )
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS `waypoint` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER NOT NULL, `trip_id` TEXT NOT NULL, `description` TEXT NOT NULL, `trip_point_id` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `elevation` REAL NOT NULL)"
                )
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS `photo` (`photo_id` TEXT NOT NULL, `id` INTEGER NOT NULL, `trip_id` TEXT, `trip_point_id` INTEGER, `photo_byte` BLOB, `photo_url` TEXT, `local_photo_path` TEXT, PRIMARY KEY(`photo_id`))"
                )
                // From here on every AUTOINCREMENT key carries NOT NULL, so the matching
                // validation entries use notNull true with key position 1.
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS `offline_map` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `file_path` TEXT NOT NULL)"
                )
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS `ski_resort` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL)"
                )
                // boat_log has a text primary key, log_id, and mixes NOT NULL engine and distance
                // columns with nullable weather readings; the validation map has to mirror that
                // nullability column by column.
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS `boat_log` (`log_id` TEXT NOT NULL, `trip_id` TEXT NOT NULL, `date` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `notes` TEXT NOT NULL, `heading` REAL, `elapsed_time` INTEGER NOT NULL, `elapsed_distance` REAL NOT NULL, `engine_is_on` INTEGER NOT NULL, `engine_time` INTEGER NOT NULL, `engine_fuel_notes` TEXT NOT NULL, `temperature` REAL, `wind_speed` REAL, `wind_direction` REAL, `cloudiness` REAL, `humidity` REAL, `pressure` REAL, PRIMARY KEY(`log_id`))"
                )
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS `park_resort` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `name` TEXT NOT NULL, `park_trails` TEXT NOT NULL)"
                )
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS `paddle_spot` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `body_of_water` TEXT, `features` TEXT NOT NULL)"
                )
                // room_master_table is Room's bookkeeping table. Its row with id 42 holds the
                // identity hash that Room reads back on later opens.
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
                )
                // INSERT OR REPLACE overwrites row 42 if it is already there. dropAllTables leaves
                // room_master_table in place, so running this after a drop still ends with a
                // single hash row, now holding this schema's hash.
                connection.execSQL(
                    "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ea8fed87b1687a2b5aaedd3d6ef0e661')"
                )
            }
            is OfflineMapsDatabase_Impl -> {
                // The only table of the offline maps schema. It stores a bounding box as four NOT
                // NULL edges, plus two nullable identifier columns, trip_id and ski_resort_id,
                // that no constraint ties to any table.
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS `offline_map_entity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `longitude_west` REAL NOT NULL, `latitude_north` REAL NOT NULL, `longitude_east` REAL NOT NULL, `latitude_south` REAL NOT NULL, `trip_id` TEXT, `ski_resort_id` INTEGER)"
                )
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
                )
                // Same bookkeeping row as in the app branch, but carrying this schema's hash,
                // which matches the second argument of the offline constructor.
                connection.execSQL(
                    "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '76aea771f8947617ca7e4c61b2a71bc1')"
                )
            }
        }
    }

    /**
     * Drops every table that createAllTables makes for the selected schema, so that a following
     * create starts empty. room_master_table is not dropped. Any table added to createAllTables
     * must also be added here, or it survives a destructive reset with its old rows, because its
     * CREATE uses IF NOT EXISTS.
     */
    override fun dropAllTables(connection: SQLiteConnection) {
        when (db) {
            is AppDatabase_Impl -> {
                // The order of these drops does not matter, because none of the tables declares a
                // foreign key that could block a drop.
                connection.execSQL("DROP TABLE IF EXISTS `trip`")
                connection.execSQL("DROP TABLE IF EXISTS `user`")
                connection.execSQL("DROP TABLE IF EXISTS `trip_point`")
                connection.execSQL("DROP TABLE IF EXISTS `quick_trip`")
                connection.execSQL("DROP TABLE IF EXISTS `waypoint`")
                connection.execSQL("DROP TABLE IF EXISTS `photo`")
                connection.execSQL("DROP TABLE IF EXISTS `offline_map`")
                connection.execSQL("DROP TABLE IF EXISTS `ski_resort`")
                connection.execSQL("DROP TABLE IF EXISTS `boat_log`")
                connection.execSQL("DROP TABLE IF EXISTS `park_resort`")
                connection.execSQL("DROP TABLE IF EXISTS `paddle_spot`")
            }
            is OfflineMapsDatabase_Impl -> {
                // The offline schema has a single table to drop; room_master_table stays, as in
                // the app branch.
                connection.execSQL("DROP TABLE IF EXISTS `offline_map_entity`")
            }
        }
    }

    /**
     * Hook run after the tables are created. Both branches are empty, so creation ends with what
     * createAllTables did.
     */
    override fun onCreate(connection: SQLiteConnection) {
        when (db) {
            is AppDatabase_Impl -> {}
            is OfflineMapsDatabase_Impl -> {}
        }
    }

    /**
     * Runs once the database is open. Both branches make the same call, passing the open
     * connection to the database's initInvalidationTracker.
     */
    override fun onOpen(connection: SQLiteConnection) {
        // Binding db to a local lets each branch call the method on the narrowed implementation
        // type.
        when (val database = db) {
            is AppDatabase_Impl -> {
                database.initInvalidationTracker(connection)
            }
            is OfflineMapsDatabase_Impl -> {
                database.initInvalidationTracker(connection)
            }
        }
    }

    /**
     * Runs before any migration step, for either schema. It calls Room's dropFtsSyncTriggers on
     * the connection, which removes the FTS content sync triggers that Room manages, so the
     * migration runs without them.
     */
    override fun onPreMigrate(connection: SQLiteConnection) {
        when (db) {
            is AppDatabase_Impl -> {
                dropFtsSyncTriggers(connection)
            }
            is OfflineMapsDatabase_Impl -> {
                dropFtsSyncTriggers(connection)
            }
        }
    }

    /**
     * Hook run after migrations. Both branches are empty, so nothing is re-created here once
     * onPreMigrate has run.
     */
    override fun onPostMigrate(connection: SQLiteConnection) {
        when (db) {
            is AppDatabase_Impl -> {}
            is OfflineMapsDatabase_Impl -> {}
        }
    }

    /**
     * Checks the tables one at a time, in the order createAllTables makes them. For each table it
     * reads the live structure and compares it with the expected one, returning
     * ValidationResult(false, message) at the first mismatch. Only when every table matches does
     * it return (true, null). A mismatch in user, for example, ends the method before trip_point
     * is read, so each failure reports only one table.
     */
    override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // The else branch handles the offline maps schema. Since db can only be one of the two
        // constructor types, that branch is reached only for OfflineMapsDatabase_Impl.
        when (db) {
            is AppDatabase_Impl -> {
                // Keys are column names. Each Column records the declared SQL type, whether the
                // column is NOT NULL, its position in the primary key (1 for the single key
                // column, 0 for every other column) and a null default, matching the CREATE
                // statement for trip.
                val _columnsTrip = mutableMapOf<String, TableInfo.Column>().apply {
                    // trip_id is expected with NOT NULL and key position 1, matching PRIMARY
                    // KEY(`trip_id`) in the DDL.
                    put("trip_id", TableInfo.Column("trip_id", "TEXT", true, 1, null, 1))
                    put("current_user_id", TableInfo.Column("current_user_id", "INTEGER", true, 0, null, 1))
                    put("from_watch", TableInfo.Column("from_watch", "INTEGER", true, 0, null, 1))
                    put("synchronized_new", TableInfo.Column("synchronized_new", "INTEGER", true, 0, null, 1))
                    put("in_progress", TableInfo.Column("in_progress", "INTEGER", true, 0, null, 1))
                    put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
                    put("date", TableInfo.Column("date", "INTEGER", true, 0, null, 1))
                    put("modify_time", TableInfo.Column("modify_time", "INTEGER", true, 0, null, 1))
                    put("activity_type", TableInfo.Column("activity_type", "INTEGER", true, 0, null, 1))
                    put("activity_type_enum", TableInfo.Column("activity_type_enum", "TEXT", true, 0, null, 1))
                    put("time_elapsed", TableInfo.Column("time_elapsed", "INTEGER", true, 0, null, 1))
                    put("downhill_time_elapsed", TableInfo.Column("downhill_time_elapsed", "INTEGER", true, 0, null, 1))
                    put("uphill_time_elapsed", TableInfo.Column("uphill_time_elapsed", "INTEGER", true, 0, null, 1))
                    put("rest_time_elapsed", TableInfo.Column("rest_time_elapsed", "INTEGER", true, 0, null, 1))
                    put("total_distance", TableInfo.Column("total_distance", "REAL", true, 0, null, 1))
                    put("uphill_distance", TableInfo.Column("uphill_distance", "REAL", true, 0, null, 1))
                    put("downhill_distance", TableInfo.Column("downhill_distance", "REAL", true, 0, null, 1))
                    put("calories", TableInfo.Column("calories", "REAL", true, 0, null, 1))
                    put("avg_speed", TableInfo.Column("avg_speed", "REAL", true, 0, null, 1))
                    put("max_speed", TableInfo.Column("max_speed", "REAL", true, 0, null, 1))
                    put("pace", TableInfo.Column("pace", "REAL", true, 0, null, 1))
                    // preview_image and local_photo_path are the only trip columns created without
                    // NOT NULL, so they alone are expected with notNull false.
                    put("preview_image", TableInfo.Column("preview_image", "BLOB", false, 0, null, 1))
                    put("local_photo_path", TableInfo.Column("local_photo_path", "TEXT", false, 0, null, 1))
                    put("lowest_elevation", TableInfo.Column("lowest_elevation", "REAL", true, 0, null, 1))
                    put("highest_elevation", TableInfo.Column("highest_elevation", "REAL", true, 0, null, 1))
                }
                // Both sets are empty because the CREATE statement declares no foreign keys or
                // indices. Adding an entry here without also changing the DDL would fail against
                // every file.
                val _foreignKeysTrip = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesTrip = mutableSetOf<TableInfo.Index>()
                val _infoTrip = TableInfo("trip", _columnsTrip, _foreignKeysTrip, _indicesTrip)
                // TableInfo.read pulls the live table's columns, foreign keys and indices through
                // the same connection, giving the Found side of the comparison.
                val _existingTrip = TableInfo.read(connection, "trip")
                // TableInfo equality compares the name, the column map and the foreign key set.
                // Because maps compare by key, the order of the put calls above has no effect.
                if (!_infoTrip.equals(_existingTrip)) {
                    // trimMargin removes the leading whitespace and the '|' from each line and
                    // drops the blank first and last lines. The message therefore reads: the table
                    // name with its entity class, then the Expected info, then the Found info.
                    return RoomOpenDelegate.ValidationResult(
                        false,
                        """
                        |trip(com.quanoria.android.apps.roomtrip.model.RoomTrip).
                        | Expected:
                        |$_infoTrip
                        | Found:
                        |$_existingTrip
                        """.trimMargin()
                    )
                }
                // id is the text primary key and user_id is a separate NOT NULL integer. Every
                // other user column is nullable, matching the DDL.
                val _columnsUser = mutableMapOf<String, TableInfo.Column>().apply {
                    put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
                    put("user_id", TableInfo.Column("user_id", "INTEGER", true, 0, null, 1))
                    put("token", TableInfo.Column("token", "TEXT", false, 0, null, 1))
                    put("name", TableInfo.Column("name", "TEXT", false, 0, null, 1))
                    put("surname", TableInfo.Column("surname", "TEXT", false, 0, null, 1))
                    put("email", TableInfo.Column("email", "TEXT", false, 0, null, 1))
                    put("image_data", TableInfo.Column("image_data", "BLOB", false, 0, null, 1))
                    put("photo_url", TableInfo.Column("photo_url", "TEXT", false, 0, null, 1))
                    put("height", TableInfo.Column("height", "REAL", false, 0, null, 1))
                    put("weight", TableInfo.Column("weight", "REAL", false, 0, null, 1))
                }
                val _foreignKeysUser = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesUser = mutableSetOf<TableInfo.Index>()
                val _infoUser = TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser)
                val _existingUser = TableInfo.read(connection, "user")
                if (!_infoUser.equals(_existingUser)) {
                    return RoomOpenDelegate.ValidationResult(
                        false,
                        """
                        |user(com.quanoria.android.apps.roomtrip.model.RoomUser).
                        | Expected:
                        |$_infoUser
                        | Found:
                        |$_existingUser
                        """.trimMargin()
                    )
                }
                // Same pattern as trip. Here the key column is primaryId, while id is an ordinary
                // NOT NULL integer column.
                val _columnsTripPoint = mutableMapOf<String, TableInfo.Column>().apply {
                    // Worked case: changing notNull to true here would fail validation on existing
                    // files. The column was created without NOT NULL, so it is read back as
                    // nullable, and the Expected and Found infos would differ only in this flag.
                    put("primaryId", TableInfo.Column("primaryId", "INTEGER", false, 1, null, 1))
                    put("id", TableInfo.Column("id", "INTEGER", true, 0, null, 1))
                    put("trip_id", TableInfo.Column("trip_id", "TEXT", true, 0, null, 1))
                    put("quick_trip_id", TableInfo.Column("quick_trip_id", "INTEGER", false, 0, null, 1))
                    put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1))
                    put("latitude", TableInfo.Column("latitude", "REAL", true, 0, null, 1))
                    put("longitude", TableInfo.Column("longitude", "REAL", true, 0, null, 1))
                    put("elevation", TableInfo.Column("elevation", "REAL", true, 0, null, 1))
                    put("min_elevation", TableInfo.Column("min_elevation", "REAL", true, 0, null, 1))
                    put("max_elevation", TableInfo.Column("max_elevation", "REAL", true, 0, null, 1))
                    put("time", TableInfo.Column("time", "INTEGER", true, 0, null, 1))
                    put("avg_speed", TableInfo.Column("avg_speed", "REAL", true, 0, null, 1))
                    put("max_speed", TableInfo.Column("max_speed", "REAL", true, 0, null, 1))
                    put("min_speed", TableInfo.Column("min_speed", "REAL", true, 0, null, 1))
                    put("distance", TableInfo.Column("distance", "REAL", true, 0, null, 1))
                    put("horizontal_accuracy", TableInfo.Column("horizontal_accuracy", "REAL", false, 0, null, 1))
                    put("vertical_accuracy", TableInfo.Column("vertical_accuracy", "REAL", false, 0, null, 1))
                }
                val _foreignKeysTripPoint = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesTripPoint = mutableSetOf<TableInfo.Index>()
                val _infoTripPoint = TableInfo("trip_point", _columnsTripPoint, _foreignKeysTripPoint, _indicesTripPoint)
                val _existingTripPoint = TableInfo.read(connection, "trip_point")
                if (!_infoTripPoint.equals(_existingTripPoint)) {
                    return RoomOpenDelegate.ValidationResult(
                        false,
                        """
                        |trip_point(com.quanoria.android.apps.roomtrip.model.RoomTripPoint).
                        | Expected:
                        |$_infoTripPoint
                        | Found:
                        |$_existingTripPoint
                        """.trimMargin()
                    )
                }
                // quick_trip lists trip_id before id, as its CREATE statement does. The expected
                // map needs the same names and types, not the same order.
                val _columnsQuickTrip = mutableMapOf<String, TableInfo.Column>().apply {
                    put("primaryId", TableInfo.Column("primaryId", "INTEGER", false, 1, null, 1))
                    put("trip_id", TableInfo.Column("trip_id", "TEXT", true, 0, null, 1))
                    put("id", TableInfo.Column("id", "INTEGER", true, 0, null, 1))
                    put("time_elapsed", TableInfo.Column("time_elapsed", "INTEGER", true, 0, null, 1))
                    put("distance", TableInfo.Column("distance", "REAL", true, 0, null, 1))
                    put("avg_speed", TableInfo.Column("avg_speed", "REAL", true, 0, null, 1))
                    put("max_speed", TableInfo.Column("max_speed", "REAL", true, 0, null, 1))
                }
                val _foreignKeysQuickTrip = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesQuickTrip = mutableSetOf<TableInfo.Index>()
                val _infoQuickTrip = TableInfo("quick_trip", _columnsQuickTrip, _foreignKeysQuickTrip, _indicesQuickTrip)
                val _existingQuickTrip = TableInfo.read(connection, "quick_trip")
                if (!_infoQuickTrip.equals(_existingQuickTrip)) {
                    return RoomOpenDelegate.ValidationResult(
                        false,
                        """
                        |quick_trip(com.quanoria.android.apps.roomtrip.model.RoomQuickTrip).
                        | Expected:
                        |$_infoQuickTrip
                        | Found:
                        |$_existingQuickTrip
                        """.trimMargin()
                    )
                }
                // waypoint refers to trip and trip_point only through the plain NOT NULL columns
                // trip_id and trip_point_id, so its foreign key set below stays empty.
                val _columnsWaypoint = mutableMapOf<String, TableInfo.Column>().apply {
                    put("primaryId", TableInfo.Column("primaryId", "INTEGER", false, 1, null, 1))
                    put("id", TableInfo.Column("id", "INTEGER", true, 0, null, 1))
                    put("trip_id", TableInfo.Column("trip_id", "TEXT", true, 0, null, 1))
                    put("description", TableInfo.Column("description", "TEXT", true, 0, null, 1))
                    put("trip_point_id", TableInfo.Column("trip_point_id", "INTEGER", true, 0, null, 1))
                    put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1))
                    put("latitude", TableInfo.Column("latitude", "REAL", true, 0, null, 1))
                    put("longitude", TableInfo.Column("longitude", "REAL", true, 0, null, 1))
                    put("elevation", TableInfo.Column("elevation", "REAL", true, 0, null, 1))
                }
                val _foreignKeysWaypoint = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesWaypoint = mutableSetOf<TableInfo.Index>()
                val _infoWaypoint = TableInfo("waypoint", _columnsWaypoint, _foreignKeysWaypoint, _indicesWaypoint)
                val _existingWaypoint = TableInfo.read(connection, "waypoint")
                if (!_infoWaypoint.equals(_existingWaypoint)) {
                    return RoomOpenDelegate.ValidationResult(
                        false,
                        """
                        |waypoint(com.quanoria.android.apps.roomtrip.model.RoomWaypoint).
                        | Expected:
                        |$_infoWaypoint
                        | Found:
                        |$_existingWaypoint
                        """.trimMargin()
                    )
                }
                // Unlike waypoint, photo makes trip_id and trip_point_id nullable, so both are
                // expected with notNull false. photo_id is the text primary key.
                val _columnsPhoto = mutableMapOf<String, TableInfo.Column>().apply {
                    put("photo_id", TableInfo.Column("photo_id", "TEXT", true, 1, null, 1))
                    put("id", TableInfo.Column("id", "INTEGER", true, 0, null, 1))
                    put("trip_id", TableInfo.Column("trip_id", "TEXT", false, 0, null, 1))
                    put("trip_point_id", TableInfo.Column("trip_point_id", "INTEGER", false, 0, null, 1))
                    put("photo_byte", TableInfo.Column("photo_byte", "BLOB", false, 0, null, 1))
                    put("photo_url", TableInfo.Column("photo_url", "TEXT", false, 0, null, 1))
                    put("local_photo_path", TableInfo.Column("local_photo_path", "TEXT", false, 0, null, 1))
                }
                val _foreignKeysPhoto = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesPhoto = mutableSetOf<TableInfo.Index>()
                val _infoPhoto = TableInfo("photo", _columnsPhoto, _foreignKeysPhoto, _indicesPhoto)
                val _existingPhoto = TableInfo.read(connection, "photo")
                if (!_infoPhoto.equals(_existingPhoto)) {
                    return RoomOpenDelegate.ValidationResult(
                        false,
                        """
                        |photo(com.quanoria.android.apps.roomtrip.model.RoomPhoto).
                        | Expected:
                        |$_infoPhoto
                        | Found:
                        |$_existingPhoto
                        """.trimMargin()
                    )
                }
                // offline_map declares NOT NULL on its AUTOINCREMENT key, so id is expected as NOT
                // NULL with key position 1. Compare primaryId in trip_point, where the flag is
                // false.
                val _columnsOfflineMap = mutableMapOf<String, TableInfo.Column>().apply {
                    put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                    put("file_path", TableInfo.Column("file_path", "TEXT", true, 0, null, 1))
                }
                val _foreignKeysOfflineMap = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesOfflineMap = mutableSetOf<TableInfo.Index>()
                val _infoOfflineMap = TableInfo("offline_map", _columnsOfflineMap, _foreignKeysOfflineMap, _indicesOfflineMap)
                val _existingOfflineMap = TableInfo.read(connection, "offline_map")
                if (!_infoOfflineMap.equals(_existingOfflineMap)) {
                    return RoomOpenDelegate.ValidationResult(
                        false,
                        """
                        |offline_map(com.quanoria.android.apps.roomtrip.model.RoomOfflineMap).
                        | Expected:
                        |$_infoOfflineMap
                        | Found:
                        |$_existingOfflineMap
                        """.trimMargin()
                    )
                }
                // ski_resort follows the same two-column shape as offline_map: a NOT NULL
                // autoincrement id and one NOT NULL text column.
                val _columnsSkiResort = mutableMapOf<String, TableInfo.Column>().apply {
                    put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                    put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
                }
                val _foreignKeysSkiResort = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesSkiResort = mutableSetOf<TableInfo.Index>()
                val _infoSkiResort = TableInfo("ski_resort", _columnsSkiResort, _foreignKeysSkiResort, _indicesSkiResort)
                val _existingSkiResort = TableInfo.read(connection, "ski_resort")
                if (!_infoSkiResort.equals(_existingSkiResort)) {
                    return RoomOpenDelegate.ValidationResult(
                        false,
                        """
                        |ski_resort(com.quanoria.android.apps.roomtrip.model.RoomSkiResort).
                        | Expected:
                        |$_infoSkiResort
                        | Found:
                        |$_existingSkiResort
                        """.trimMargin()
                    )
                }
                // The TalvaRia variables describe the boat_log table. What is checked is decided
                // by the table name passed to TableInfo and read, not by the variable names.
                val _columnsTalvaRia = mutableMapOf<String, TableInfo.Column>().apply {
                    put("log_id", TableInfo.Column("log_id", "TEXT", true, 1, null, 1))
                    put("trip_id", TableInfo.Column("trip_id", "TEXT", true, 0, null, 1))
                    put("date", TableInfo.Column("date", "INTEGER", true, 0, null, 1))
                    put("latitude", TableInfo.Column("latitude", "REAL", true, 0, null, 1))
                    put("longitude", TableInfo.Column("longitude", "REAL", true, 0, null, 1))
                    put("notes", TableInfo.Column("notes", "TEXT", true, 0, null, 1))
                    put("heading", TableInfo.Column("heading", "REAL", false, 0, null, 1))
                    put("elapsed_time", TableInfo.Column("elapsed_time", "INTEGER", true, 0, null, 1))
                    put("elapsed_distance", TableInfo.Column("elapsed_distance", "REAL", true, 0, null, 1))
                    put("engine_is_on", TableInfo.Column("engine_is_on", "INTEGER", true, 0, null, 1))
                    put("engine_time", TableInfo.Column("engine_time", "INTEGER", true, 0, null, 1))
                    put("engine_fuel_notes", TableInfo.Column("engine_fuel_notes", "TEXT", true, 0, null, 1))
                    put("temperature", TableInfo.Column("temperature", "REAL", false, 0, null, 1))
                    put("wind_speed", TableInfo.Column("wind_speed", "REAL", false, 0, null, 1))
                    put("wind_direction", TableInfo.Column("wind_direction", "REAL", false, 0, null, 1))
                    put("cloudiness", TableInfo.Column("cloudiness", "REAL", false, 0, null, 1))
                    put("humidity", TableInfo.Column("humidity", "REAL", false, 0, null, 1))
                    put("pressure", TableInfo.Column("pressure", "REAL", false, 0, null, 1))
                }
                val _foreignKeysTalvaRia = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesTalvaRia = mutableSetOf<TableInfo.Index>()
                // The expected name and the name read must both be boat_log. If either differed,
                // the comparison would fail, because the name is part of TableInfo equality.
                val _infoTalvaRia = TableInfo("boat_log", _columnsTalvaRia, _foreignKeysTalvaRia, _indicesTalvaRia)
                val _existingTalvaRia = TableInfo.read(connection, "boat_log")
                if (!_infoTalvaRia.equals(_existingTalvaRia)) {
                    return RoomOpenDelegate.ValidationResult(
                        false,
                        """
                        |boat_log(com.quanoria.android.apps.roomtrip.model.RoomTalvaRia).
                        | Expected:
                        |$_infoTalvaRia
                        | Found:
                        |$_existingTalvaRia
                        """.trimMargin()
                    )
                }
                // park_trails is a single NOT NULL TEXT column. The comparison sees only its
                // declared shape, never the values stored in it.
                val _columnsParkResort = mutableMapOf<String, TableInfo.Column>().apply {
                    put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                    put("latitude", TableInfo.Column("latitude", "REAL", true, 0, null, 1))
                    put("longitude", TableInfo.Column("longitude", "REAL", true, 0, null, 1))
                    put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
                    put("park_trails", TableInfo.Column("park_trails", "TEXT", true, 0, null, 1))
                }
                val _foreignKeysParkResort = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesParkResort = mutableSetOf<TableInfo.Index>()
                val _infoParkResort = TableInfo("park_resort", _columnsParkResort, _foreignKeysParkResort, _indicesParkResort)
                val _existingParkResort = TableInfo.read(connection, "park_resort")
                if (!_infoParkResort.equals(_existingParkResort)) {
                    return RoomOpenDelegate.ValidationResult(
                        false,
                        """
                        |park_resort(com.quanoria.android.apps.roomtrip.model.RoomParkResort).
                        | Expected:
                        |$_infoParkResort
                        | Found:
                        |$_existingParkResort
                        """.trimMargin()
                    )
                }
                // The RalneNo variables describe paddle_spot. body_of_water is its only nullable
                // column.
                val _columnsRalneNo = mutableMapOf<String, TableInfo.Column>().apply {
                    put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                    put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
                    put("latitude", TableInfo.Column("latitude", "REAL", true, 0, null, 1))
                    put("longitude", TableInfo.Column("longitude", "REAL", true, 0, null, 1))
                    put("body_of_water", TableInfo.Column("body_of_water", "TEXT", false, 0, null, 1))
                    put("features", TableInfo.Column("features", "TEXT", true, 0, null, 1))
                }
                val _foreignKeysRalneNo = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesRalneNo = mutableSetOf<TableInfo.Index>()
                // As with boat_log, the table name string, not the variable name, decides which
                // live table is compared.
                val _infoRalneNo = TableInfo("paddle_spot", _columnsRalneNo, _foreignKeysRalneNo, _indicesRalneNo)
                val _existingRalneNo = TableInfo.read(connection, "paddle_spot")
                if (!_infoRalneNo.equals(_existingRalneNo)) {
                    return RoomOpenDelegate.ValidationResult(
                        false,
                        """
                        |paddle_spot(com.quanoria.android.apps.roomtrip.model.RoomRalneNo).
                        | Expected:
                        |$_infoRalneNo
                        | Found:
                        |$_existingRalneNo
                        """.trimMargin()
                    )
                }
                // Reached only after all eleven app tables have matched. room_master_table itself
                // is not compared here.
                return RoomOpenDelegate.ValidationResult(true, null)
            }
            else -> {
                // A single-table check for the offline maps schema. It uses the same
                // expected-versus-read pattern as the app branch.
                val _columnsOfflineMapEntity = mutableMapOf<String, TableInfo.Column>().apply {
                    put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                    put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
                    put("longitude_west", TableInfo.Column("longitude_west", "REAL", true, 0, null, 1))
                    put("latitude_north", TableInfo.Column("latitude_north", "REAL", true, 0, null, 1))
                    put("longitude_east", TableInfo.Column("longitude_east", "REAL", true, 0, null, 1))
                    put("latitude_south", TableInfo.Column("latitude_south", "REAL", true, 0, null, 1))
                    // trip_id and ski_resort_id are the only nullable columns, matching their lack
                    // of NOT NULL in the offline CREATE statement.
                    put("trip_id", TableInfo.Column("trip_id", "TEXT", false, 0, null, 1))
                    put("ski_resort_id", TableInfo.Column("ski_resort_id", "INTEGER", false, 0, null, 1))
                }
                val _foreignKeysOfflineMapEntity = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesOfflineMapEntity = mutableSetOf<TableInfo.Index>()
                val _infoOfflineMapEntity = TableInfo("offline_map_entity", _columnsOfflineMapEntity, _foreignKeysOfflineMapEntity, _indicesOfflineMapEntity)
                val _existingOfflineMapEntity = TableInfo.read(connection, "offline_map_entity")
                // On a mismatch this returns a failure naming offline_map_entity and its entity
                // class, followed by the Expected and Found infos.
                if (!_infoOfflineMapEntity.equals(_existingOfflineMapEntity)) {
                    return RoomOpenDelegate.ValidationResult(
                        false,
                        """
                        |offline_map_entity(com.quanoria.android.apps.roomofflinemaps.model.OfflineMapEntity).
                        | Expected:
                        |$_infoOfflineMapEntity
                        | Found:
                        |$_existingOfflineMapEntity
                        """.trimMargin()
                    )
                }
                // The offline schema is valid once its one table matches.
                return RoomOpenDelegate.ValidationResult(true, null)
            }
        }
    }
}
