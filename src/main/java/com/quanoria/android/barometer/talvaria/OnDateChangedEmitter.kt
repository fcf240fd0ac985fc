/*
 * Emits the date given at construction into the view model's dateFlow on execute.
 */
package com.quanoria.android.barometer.talvaria

import java.util.Date

class OnDateChangedEmitter(
    private val viewModel: TalvaRiaViewModel,
    private val date: Date,
) {

    suspend fun execute() {
        viewModel.dateFlow.emit(date)
    }
}
