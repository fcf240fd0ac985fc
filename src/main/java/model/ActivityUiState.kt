package model

/** The activities list's card state, read here under the package the list's callers import. */
typealias ActivityUiState = uistate.ActivityUiState
