/*
 * Raises or lowers only the sails of one SailType on the stored boat, then saves the whole boat
 * back to the repository.
 */
package com.quanoria.android.barometer.talvaria

import com.quanoria.android.apps.datatrip.TripFlowRepositoryImpl
import boat.Sail
import com.quanoria.android.apps.tracker.coremodel.boat.SailType

class SetSailUpAction(
    private val viewModel: TalvaRiaViewModel,
    private val sailType: SailType,
    private val isUp: Boolean,
) {

    suspend fun execute() {
        val repo = (viewModel.tripFlowRepository as TripFlowRepositoryImpl)
        val boat = repo.getBoat()
        for(item in boat.equipment) {
            // A sail of another type keeps its isOn value, and non-sail equipment is skipped.
            if(item is Sail && item.type == sailType) {
                item.isOn = isUp
            }
        }
        // Saves even if no sail of that type exists.
        repo.updateBoat(boat)
    }
}
