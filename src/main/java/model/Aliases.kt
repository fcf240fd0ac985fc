package model

/** One activity card of the activities list. */
typealias ActivityUiState = uistate.ActivityUiState
