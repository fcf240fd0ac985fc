package state

/** The settings screen's state (sections, wear devices, units, SOS contact). */
typealias SettingsUiState = app.settings.ui.SettingsUiState
