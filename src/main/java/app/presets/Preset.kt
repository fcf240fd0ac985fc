package app.presets

/**
 * The migration steps EventPresets lists (Room's addMigrations takes them in ProviderFactory's
 * database branch): a [DatabaseMigration] under the name the presets use.
 */
class Preset(startVersion: Int, endVersion: Int, version: Int) :
    DatabaseMigration(startVersion, endVersion, version)
