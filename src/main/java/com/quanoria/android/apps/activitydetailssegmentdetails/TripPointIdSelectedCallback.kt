/*
 * Handles a picked trip point by launching a coroutine in the view model's scope that stores its
 * id as the selected point.
 */
package com.quanoria.android.apps.activitydetailssegmentdetails

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class TripPointIdSelectedCallback(
  private val viewModel: SegmentDetailsViewModel
) : (Long) -> Unit {

  override fun invoke(tripPointId: Long) {
    viewModel.viewModelScope.launch {
      emitTripPointId(this@TripPointIdSelectedCallback.viewModel, tripPointId)
    }
  }
}
