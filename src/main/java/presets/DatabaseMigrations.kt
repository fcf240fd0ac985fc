package presets

/**
 * The migrations binding of the trips database. The database provider resolves it, then applies
 * the fixed list of app.presets.EventPresets.
 */
class DatabaseMigrations
