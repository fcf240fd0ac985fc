package model

/** The settings screen's state (sections, wear devices, units, SOS contact). */
typealias SettingsUiState = app.settings.ui.SettingsUiState

/** One activity card of the activities list. */
typealias ActivityUiState = uistate.ActivityUiState
