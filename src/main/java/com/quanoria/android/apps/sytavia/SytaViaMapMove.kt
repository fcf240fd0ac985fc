/*
 * Runs the view model's onMapMove inside a coroutine on viewModelScope, so invoke returns at once
 * without waiting for it.
 */
package com.quanoria.android.apps.sytavia

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class SytaViaMapMove(private val viewModel: SytaViaViewModel) : () -> Unit {
    override fun invoke() {
        with(viewModel) {
            viewModelScope.launch {
                onMapMove()
            }
        }
    }
}
