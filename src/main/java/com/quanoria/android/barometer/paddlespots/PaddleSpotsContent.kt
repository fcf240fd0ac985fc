/*
 * Renders the paddle-spot screen from one state snapshot. While loading, it shows a centred
 * loading indicator. Once loaded, it shows the loaded-content composable. For any other state it
 * shows nothing.
 */
package com.quanoria.android.barometer.paddlespots

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.quanoria.android.apps.tracker.coremodel.base.Unit
import com.quanoria.android.apps.webcam.coredesignsystem.component.LoadingIndicator
import app.format.TemperatureFormatter
import paddlemodel.RalneNo

/**
 * The callbacks are typed kotlin.Unit because the imported Unit, which is passed on as the
 * distance unit, shadows Kotlin's own Unit in this file.
 */
class PaddleSpotsContent(
  val state: PaddleSpotsState,
  val settings: TemperatureFormatter,
  val unit: Unit,
  val onSpotSelected: (RalneNo) -> kotlin.Unit,
  val onRangeChanged: (Float) -> kotlin.Unit,
  val navController: (() -> kotlin.Unit)?,
) {
  @Composable
  operator fun invoke() {
    Box(modifier = Modifier.fillMaxSize()) {
      // The when smart-casts state, which works only because state is a read-only val. Every
      // callback is forwarded unchanged.
      when (state) {
        is PaddleSpotsLoading -> LoadingIndicator(Modifier.align(Alignment.Center))
        is PaddleSpotsLoaded -> PaddleSpotsContent(
          spots = state.data,
          display = settings,
          distanceUnit = unit,
          onClick = onSpotSelected,
          onSelectRange = onRangeChanged,
          onMapMove = navController,
          modifier = Modifier.fillMaxSize()
        )
        else -> {}
      }
    }
  }
}
