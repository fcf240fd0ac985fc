/*
 * Each call emits the negation of the current isRegister value, so two calls restore the original.
 */
package com.alnebex.featurelogin

/**
 * Toggles [isRegister].
 */
internal suspend fun LoginViewModel.emailLoginStep() {
    val currentValue = isRegister.value
    isRegister.emit(!currentValue)
}
