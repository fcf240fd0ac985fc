/*
 * Marks every trail in the current view-model state as selected, then re-emits that same state
 * object from the view model's coroutine scope.
 */
package com.quanoria.android.barometer.parkresorts.details

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ParkResortDetailsRouteOnSelectAll(
    private val viewModel: ParkResortDetailsViewModel,
) : () -> Unit {
    override fun invoke() {
        // Does nothing while no state is present.
        val state = viewModel.mutableState.value ?: return
        state.trails = state.trails.map { it.apply { selected = true } }
        viewModel.viewModelScope.launch {
            viewModel.mutableState.emit(state)
        }
    }
}
