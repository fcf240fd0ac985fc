package settingsmodel

/** A titled section of the settings list. */
typealias SettingsSection<T> = app.settings.ui.SettingsSection<T>
