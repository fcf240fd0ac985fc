package com.alnebex.featurelogin

/**
 * Handles height input in **feet and inches**.
 *
 * Emits a [Pair] containing the feet and inches values to the [dialogState] StateFlow.
 */
internal suspend fun LoginViewModel.onHeightChangeFtInStep(feet: Int, inches: Int) {
    // Feet and inches are emitted as one pair, so both values change together, for example 5 to
    // 11.
    dialogState.emit(feet to inches)
}
