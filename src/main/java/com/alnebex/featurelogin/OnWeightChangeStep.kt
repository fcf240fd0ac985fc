package com.alnebex.featurelogin

/**
 * Handles a weight input change.
 *
 * This suspend function emits the new weight [value] to [alertMessage].
 */
internal suspend fun LoginViewModel.onWeightChangeStep(value: Int) {
    // The weight value goes into alertMessage, which onConfirmStep resets to null.
    alertMessage.emit(value)
}
