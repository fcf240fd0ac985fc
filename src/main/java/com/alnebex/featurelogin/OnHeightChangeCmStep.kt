package com.alnebex.featurelogin

/**
 * Handles user-selected height input in **centimeters**.
 *
 * Emits the provided height [value] (in cm) to the [snackbarMessage] StateFlow.
 */
internal suspend fun LoginViewModel.onHeightChangeCmStep(value: Int) {
    // The height in cm goes into snackbarMessage, which onConfirmStep resets to null.
    snackbarMessage.emit(value)
}
