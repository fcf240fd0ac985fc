/*
 * Adapts the view model to a (Long) -> Unit callback that pushes the chosen trip point id into
 * selectedTripPointId from viewModelScope.
 */
package com.quanoria.android.apps.activitydetailsmap

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class TripPointIdSelectedReference(private val receiver: ActivityDetailsMapViewModel) :
    Function1<Long, Unit> {

    override fun invoke(p1: Long) {
        receiver.viewModelScope.launch {
            receiver.selectedTripPointId.emit(p1)

        }
    }

}
