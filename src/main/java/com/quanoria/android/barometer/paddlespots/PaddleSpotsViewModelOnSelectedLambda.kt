/*
 * Selects a spot by emitting its id to searchQuery.
 */
package com.quanoria.android.barometer.paddlespots

import paddlemodel.RalneNo

internal suspend fun PaddleSpotsViewModel.onSelectedSpot(spot: RalneNo) {
  searchQuery.emit(spot.id)
}
