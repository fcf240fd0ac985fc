/*
 * A sealed class with two cases, so a when over these states needs no else branch.
 */
package com.quanoria.android.barometer.paddlespots

import ralneno.PaddleSpots

/** What the paddle spots screen shows: loading, or the spots around the current location. */
sealed class PaddleSpotsState

object PaddleSpotsLoading : PaddleSpotsState()

data class PaddleSpotsLoaded(val data: PaddleSpots) : PaddleSpotsState()
