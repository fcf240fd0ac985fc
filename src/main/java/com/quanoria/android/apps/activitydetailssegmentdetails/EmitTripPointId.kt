/*
 * Publishes the picked trip point id into the view model's selectedPoint flow.
 */
package com.quanoria.android.apps.activitydetailssegmentdetails

internal suspend fun emitTripPointId(vm: SegmentDetailsViewModel, tripPointId: Long): Unit =
  vm.selectedPoint.emit(tripPointId)
