/*
 * Selects one trail and clears all the others in the current view-model state, then re-emits that
 * state from the view model's coroutine scope.
 */
package com.quanoria.android.barometer.parkresorts.details

import androidx.lifecycle.viewModelScope
import com.quanoria.android.barometer.parkresorts.model.TrailUI
import kotlinx.coroutines.launch

internal class ParkResortDetailsRouteOnSelected(
    private val viewModel: ParkResortDetailsViewModel,
) : (TrailUI) -> Unit {
    override fun invoke(trail: TrailUI) {
        val state = viewModel.mutableState.value ?: return
        // Selection is decided by id: with trails A, B and C and a tap on B, only B ends up
        // selected, and if two trails share an id, both are selected.
        state.trails = state.trails.map { it.apply { selected = trail.id == it.id } }
        viewModel.viewModelScope.launch {
            viewModel.mutableState.emit(state)
        }
    }
}
