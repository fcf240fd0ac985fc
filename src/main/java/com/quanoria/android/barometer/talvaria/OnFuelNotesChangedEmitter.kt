/*
 * Emits the notes string given at construction into the view model's equipmentFlow on execute.
 */
package com.quanoria.android.barometer.talvaria

class OnFuelNotesChangedEmitter(
    private val viewModel: TalvaRiaViewModel,
    private val notes: String,
) {

    suspend fun execute() {
        viewModel.equipmentFlow.emit(notes)
    }
}
