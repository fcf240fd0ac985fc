/*
 * Applies one schema change to a Room-managed SQLite database, picked by the version argument
 * rather than by the start and end versions handed to Migration. Each version from 0 to 17 runs a
 * fixed list of SQL statements, and every other value falls to the last branch. Within a case the
 * statements run in order on the same handle, and later ones depend on earlier ones, such as
 * copies that read from a table created just before. A single instance runs exactly one case.
 */
package app.presets

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Open, so it can be subclassed; startVersion and endVersion go straight to Room's Migration,
 * while version alone selects the SQL below, and nothing here checks that version agrees with
 * them.
 */
open class DatabaseMigration(
    startVersion: Int,
    endVersion: Int,
    private val version: Int,
) : Migration(startVersion, endVersion) {
    /**
     * Room calls this with the open database; each execSQL throws on a failing statement, which
     * ends migrate and leaves the rest of the case unrun.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        when (version) {
            0 -> {
                // Existing trip rows get NULL, as the column is nullable with no default.
                database.execSQL("ALTER TABLE trip ADD COLUMN local_photo_path TEXT")
            }
            1 -> {
                // Created without IF NOT EXISTS, so running this case on a database that already
                // has boat_log fails.
                val createLogTable = "CREATE TABLE boat_log" +
                    " (log_id TEXT NOT NULL, trip_id TEXT NOT NULL, date INTEGER NOT NULL, latitude REAL" +
                    " NOT NULL, longitude REAL NOT NULL, notes TEXT NOT NULL, heading REAL, elapsed_time" +
                    " INTEGER NOT NULL, elapsed_distance REAL NOT NULL, engine_is_on INTEGER NOT NULL," +
                    " engine_time INTEGER NOT NULL, engine_fuel_notes TEXT NOT NULL, temperature REAL," +
                    " wind_speed REAL, wind_direction REAL, cloudiness REAL, humidity REAL, pressure REAL," +
                    " PRIMARY KEY(`log_id`))"
                database.execSQL(createLogTable)
                // Both accuracy columns are nullable, so existing trip_point rows stay valid with
                // NULL.
                database.execSQL("ALTER TABLE trip_point ADD COLUMN horizontal_accuracy REAL")
                database.execSQL("ALTER TABLE trip_point ADD COLUMN vertical_accuracy REAL")
            }
            2 -> {
                val createResortTable = "CREATE TABLE park_resort" +
                    " (id INTEGER NOT" +
                    " NULL, latitude REAL NOT NULL, longitude REAL NOT NULL, name TEXT NOT NULL," +
                    " park_trails TEXT NOT NULL, PRIMARY KEY(`id`))"
                database.execSQL(createResortTable)
            }
            3 -> {
                val createSpotTable = "CREATE TABLE paddle_spot" +
                    " (id INTEGER NOT" +
                    " NULL, title TEXT NOT NULL, latitude REAL NOT NULL, longitude REAL NOT NULL," +
                    " body_of_water TEXT, features TEXT NOT NULL, PRIMARY KEY(`id`))"
                database.execSQL(createSpotTable)
            }
            4 -> {
                // SQLite needs a default when ALTER TABLE adds a NOT NULL column; existing trips
                // get 0.
                database.execSQL("ALTER TABLE trip ADD COLUMN in_progress INTEGER NOT NULL DEFAULT(0)")
            }
            5 -> {
                // Existing trips get an empty name.
                database.execSQL("ALTER TABLE trip ADD COLUMN name TEXT NOT NULL DEFAULT('')")
            }
            6 -> {
                database.execSQL("ALTER TABLE trip ADD COLUMN preview_image BLOB")
                val createOfflineMapTable = "CREATE TABLE `offline_map` (`id` INTEGER NOT NULL," +
                    " `file_path` TEXT NOT NULL, PRIMARY KEY(`id`))"
                database.execSQL(createOfflineMapTable)
            }
            7 -> {
                database.execSQL("ALTER TABLE trip ADD COLUMN from_watch INTEGER NOT NULL DEFAULT(0)")
            }
            8 -> {
                // These two columns are added first because the SELECTs below name them; without
                // them the copy into trip_backup fails with no such column. Existing rows get
                // 'walking' and 0.
                database.execSQL("ALTER TABLE trip ADD COLUMN activity_type_enum TEXT NOT NULL DEFAULT('walking')")
                database.execSQL("ALTER TABLE trip ADD COLUMN synchronized_new INTEGER NOT NULL DEFAULT 0")
                // Rebuilds trip through a backup: copy out, drop, recreate, copy back, drop the
                // backup; each step reads a table the step before made, so the order cannot
                // change.
                val createTripBackup = "CREATE TABLE trip_backup" +
                    " (trip_id TEXT NOT NULL, synchronized_new INTEGER NOT NULL, from_watch INTEGER NOT NULL," +
                    " in_progress INTEGER NOT NULL, name TEXT NOT NULL, date INTEGER NOT NULL, modify_time" +
                    " INTEGER NOT NULL, activity_type INTEGER NOT NULL, activity_type_enum TEXT NOT NULL," +
                    " time_elapsed INTEGER NOT NULL, downhill_time_elapsed INTEGER NOT NULL, uphill_time_elapsed" +
                    " INTEGER NOT NULL, rest_time_elapsed INTEGER NOT NULL, total_distance REAL NOT NULL," +
                    " uphill_distance REAL NOT NULL DEFAULT 0, downhill_distance REAL NOT NULL DEFAULT 0," +
                    " calories REAL NOT NULL DEFAULT 0, avg_speed REAL NOT NULL DEFAULT 0, max_speed REAL NOT NULL" +
                    " DEFAULT 0, pace REAL NOT NULL DEFAULT 0, preview_image BLOB, lowest_elevation REAL NOT NULL," +
                    " highest_elevation REAL NOT NULL, PRIMARY KEY(`trip_id`))"
                database.execSQL(createTripBackup)
                // INSERT without a column list fills by position, so this SELECT list must keep
                // the column order of the CREATE above.
                val insertBackup = "INSERT INTO trip_backup SELECT trip_id, synchronized_new, from_watch," +
                    " in_progress, name, date, modify_time, activity_type, activity_type_enum, time_elapsed," +
                    " downhill_time_elapsed, uphill_time_elapsed, rest_time_elapsed, total_distance," +
                    " uphill_distance, downhill_distance, calories, avg_speed, max_speed, pace," +
                    " preview_image, lowest_elevation, highest_elevation FROM trip"
                database.execSQL(insertBackup)
                // Any trip column missing from the lists, such as local_photo_path from case 0, is
                // absent from the recreated table and its data is not copied.
                database.execSQL("DROP TABLE trip")
                val recreateTripTable = "CREATE TABLE trip (trip_id TEXT NOT NULL," +
                    " synchronized_new INTEGER NOT NULL, from_watch INTEGER NOT NULL, in_progress" +
                    " INTEGER NOT NULL, name TEXT NOT NULL, date INTEGER NOT NULL, modify_time" +
                    " INTEGER NOT NULL, activity_type INTEGER NOT NULL, activity_type_enum TEXT NOT NULL," +
                    " time_elapsed INTEGER NOT NULL, downhill_time_elapsed INTEGER NOT" +
                    " NULL, uphill_time_elapsed INTEGER NOT NULL, rest_time_elapsed INTEGER NOT NULL," +
                    " total_distance REAL NOT NULL, uphill_distance REAL NOT NULL DEFAULT 0," +
                    " downhill_distance REAL NOT NULL DEFAULT 0, calories REAL NOT NULL DEFAULT 0," +
                    " avg_speed REAL NOT NULL DEFAULT 0, max_speed REAL NOT NULL DEFAULT 0, pace REAL NOT NULL" +
                    " DEFAULT 0, preview_image BLOB, lowest_elevation REAL NOT NULL, highest_elevation REAL NOT" +
                    " NULL, PRIMARY KEY(`trip_id`))"
                database.execSQL(recreateTripTable)
                val copyBackupToOriginal = "INSERT INTO trip SELECT trip_id, synchronized_new," +
                    " from_watch, in_progress, name, date, modify_time, activity_type, activity_type_enum," +
                    " time_elapsed, downhill_time_elapsed, uphill_time_elapsed, rest_time_elapsed," +
                    " total_distance, uphill_distance, downhill_distance, calories, avg_speed, max_speed, pace," +
                    " preview_image, lowest_elevation, highest_elevation FROM trip_backup"
                database.execSQL(copyBackupToOriginal)
                database.execSQL("DROP TABLE trip_backup")

                // quick_trip is rebuilt the same way with identical column lists; primaryId is an
                // INTEGER primary key, so SQLite uses it as the rowid.
                val createQTBackup = "CREATE TABLE quick_trip_backup (primaryId INTEGER," +
                    " trip_id TEXT NOT NULL, id INTEGER NOT NULL, time_elapsed INTEGER NOT NULL, distance REAL" +
                    " NOT NULL, avg_speed REAL NOT NULL, max_speed REAL NOT NULL, PRIMARY KEY(`primaryId`))"
                database.execSQL(createQTBackup)
                val insertQTBackup = "INSERT INTO quick_trip_backup SELECT primaryId, trip_id," +
                    " id, time_elapsed, distance, avg_speed, max_speed FROM quick_trip"
                database.execSQL(insertQTBackup)
                database.execSQL("DROP TABLE quick_trip")
                val createQT = "CREATE TABLE quick_trip (primaryId INTEGER, trip_id TEXT NOT NULL, id" +
                    " INTEGER NOT NULL, time_elapsed INTEGER NOT NULL, distance REAL NOT NULL, avg_speed REAL" +
                    " NOT NULL, max_speed REAL NOT NULL, PRIMARY KEY(`primaryId`))"
                database.execSQL(createQT)
                val copyQTBackupToOriginal = "INSERT INTO quick_trip SELECT primaryId, trip_id," +
                    " id, time_elapsed, distance, avg_speed, max_speed FROM quick_trip_backup"
                database.execSQL(copyQTBackupToOriginal)
                database.execSQL("DROP TABLE quick_trip_backup")
            }
            9 -> {
                // Existing trip and user rows both get 0.
                database.execSQL("ALTER TABLE trip ADD COLUMN current_user_id INTEGER NOT NULL DEFAULT(0)")
                database.execSQL("ALTER TABLE user ADD COLUMN user_id INTEGER NOT NULL DEFAULT(0)")
            }
            10 -> {
                val createSkiTripTable = "CREATE TABLE ski_resort (id INTEGER NOT NULL, name TEXT" +
                    " NOT NULL, PRIMARY KEY(`id`))"
                database.execSQL(createSkiTripTable)
            }
            11 -> {
                // Same column name as case 0, but on the photo table.
                database.execSQL("ALTER TABLE photo ADD COLUMN local_photo_path TEXT")
            }
            12 -> {
                // IF NOT EXISTS lets this pass when SystemIdInfo already exists; the foreign key
                // cascades updates and deletes of WorkSpec ids to its rows.
                val createSystemIdInfo = "CREATE TABLE IF NOT EXISTS `SystemIdInfo`" +
                    " (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY" +
                    "(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE" +
                    " CASCADE ON DELETE CASCADE )"
                database.execSQL(createSystemIdInfo)

                // Copies every alarmInfo row, renaming alarm_id to system_id; it must run before
                // the drop below, which removes the source table.
                val insertIntoSystemIdInfo = "INSERT INTO SystemIdInfo(work_spec_id, system_id)" +
                    " SELECT work_spec_id, alarm_id AS system_id FROM alarmInfo"
                database.execSQL(insertIntoSystemIdInfo)

                database.execSQL("DROP TABLE IF EXISTS alarmInfo")

                // Gives each workspec row a worktag entry whose tag is its worker_class_name; OR
                // IGNORE skips rows that would break a constraint on worktag, such as a pair
                // already present, instead of aborting.
                val workTagSql = "INSERT OR IGNORE INTO worktag(tag, work_spec_id)" +
                    " SELECT worker_class_name AS tag, id AS work_spec_id" +
                    " FROM workspec"
                database.execSQL(workTagSql)
            }
            13 -> {
                // Example: a row with state 0, schedule_requested_at -1 and interval_duration
                // 900000 becomes 0; the same row with state 2, or with interval_duration 0, is
                // left unchanged.
                val updateWorkSpec = "UPDATE workspec SET schedule_requested_at=0" +
                    " WHERE state NOT IN (2, 3, 5) AND schedule_requested_at=-1" +
                    " AND interval_duration<>0"
                database.execSQL(updateWorkSpec)
            }
            14 -> {
                // Existing workspec rows get -1 in both new columns.
                database.execSQL("ALTER TABLE workspec ADD COLUMN `trigger_content_update_delay` INTEGER NOT NULL DEFAULT -1")
                database.execSQL("ALTER TABLE workspec ADD COLUMN `trigger_max_content_delay` INTEGER NOT NULL DEFAULT -1")
            }
            15 -> {
                // Same cascading foreign key as SystemIdInfo in case 12; each work_spec_id has at
                // most one required progress BLOB.
                val createWorkProgress = "CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT" +
                    " NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`)" +
                    " REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )"
                database.execSQL(createWorkProgress)
            }
            16 -> {
                // IF NOT EXISTS makes a repeated run a no-op.
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `workspec` (`period_start_time`)")
            }
            17 -> {
                // Existing workspec rows get 0.
                database.execSQL("ALTER TABLE workspec ADD COLUMN `run_in_foreground` INTEGER NOT NULL DEFAULT 0")
            }
            else -> {
                // Reached for every version outside 0 to 17, such as 18 or any negative value.
                database.execSQL("ALTER TABLE workspec ADD COLUMN `out_of_quota_policy` INTEGER NOT NULL DEFAULT 0")
            }
        }
    }
}
