/*
 * Loads the boat from the view model's repository, sets isOn to isDown on each AnchorChecklistItem
 * in its equipment, and saves the boat again.
 */
package com.quanoria.android.barometer.talvaria

import com.quanoria.android.apps.datatrip.TripFlowRepositoryImpl
import boat.AnchorChecklistItem

class SetAnchorDownAction(
    private val viewModel: TalvaRiaViewModel,
    private val isDown: Boolean
) {

    suspend fun execute() {
        // The cast throws ClassCastException if the repository is another implementation.
        val repo = (viewModel.tripFlowRepository as TripFlowRepositoryImpl)
        val boat = repo.getBoat()
        for(item in boat.equipment) {
            if(item is AnchorChecklistItem) {
                item.isOn = isDown
            }
        }
        // Runs even when no anchor item matched.
        repo.updateBoat(boat)
    }
}
