/*
 * Emits null to searchQuery first, then the new range.
 */
package com.quanoria.android.barometer.paddlespots

internal suspend fun PaddleSpotsViewModel.applyRange(rangeInMeters: Float) {
  searchQuery.emit(null)
  distance.emit(rangeInMeters)
}
