package activityui

/** One card of the activities list. */
typealias ActivityUiState = uistate.ActivityUiState
