/*
 * Switches the engine state in the view model and in the stored boat, doing nothing when the
 * requested state already holds.
 */
package com.quanoria.android.barometer.talvaria

import com.quanoria.android.apps.datatrip.TripFlowRepositoryImpl
import boat.EngineChecklistItem

class SetEngineOnAction(
    private val viewModel: TalvaRiaViewModel,
    private val isOn: Boolean,
) {

    suspend fun execute() {
        // Early return means a repeated call emits nothing, so the speed is not reset again and
        // the boat is not rewritten.
        if (viewModel.isOnFlow.value == isOn) return
        viewModel.isOnFlow.emit(isOn)
        // Each real on or off switch resets speed to 0.
        viewModel.speedFlow.emit(0L)
        val repo = (viewModel.tripFlowRepository as TripFlowRepositoryImpl)
        val boat = repo.getBoat()
        for (item in boat.equipment) {
            if(item is EngineChecklistItem) {
                item.isOn = isOn
            }
        }
        repo.updateBoat(boat)
    }
}
