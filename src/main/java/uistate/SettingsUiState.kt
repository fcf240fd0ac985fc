package uistate

/** The settings screen's state (sections, wear devices, units, SOS contact). */
typealias SettingsUiState = app.settings.ui.SettingsUiState

/** One row of the settings list. */
typealias SettingsRowItem = app.settings.ui.SettingsRowItem
