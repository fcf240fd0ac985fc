/*
 * Loads the boat from the repository, sets isOn on each MooringLinesChecklistItem in its
 * equipment, and saves the boat back through updateBoat.
 */
package com.quanoria.android.barometer.talvaria

import com.quanoria.android.apps.datatrip.TripFlowRepositoryImpl
import boat.MooringLinesChecklistItem

class SetMooringLinesOnAction(
    private val viewModel: TalvaRiaViewModel,
    private val isOn: Boolean,
) {

    suspend fun execute() {
        // The cast throws ClassCastException for any other repository implementation.
        val repo = (viewModel.tripFlowRepository as TripFlowRepositoryImpl)
        val boat = repo.getBoat()
        for(item in boat.equipment) {
            if(item is MooringLinesChecklistItem) {
                item.isOn = isOn
            }
        }
        // Saves even when no item matched.
        repo.updateBoat(boat)
    }
}
