/*
 * Emits the notes string given at construction into the view model's logNameFlow on execute.
 */
package com.quanoria.android.barometer.talvaria

class OnNotesChangedEmitter(
    private val viewModel: TalvaRiaViewModel,
    private val notes: String,
) {

    suspend fun execute() {
        viewModel.logNameFlow.emit(notes)
    }
}
