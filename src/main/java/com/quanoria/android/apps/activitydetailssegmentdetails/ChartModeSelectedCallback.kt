/*
 * Handles a chosen chart mode by logging it as a setting, then launching a coroutine in the view
 * model's scope that publishes it to the view model's chartMode flow.
 */
package com.quanoria.android.apps.activitydetailssegmentdetails

import D4.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import com.quanoria.android.apps.tracker.coremodel.chart.ChartMode
import kotlinx.coroutines.launch

internal class ChartModeSelectedCallback(
  private val viewModel: SegmentDetailsViewModel
) : (ChartMode) -> Unit {

  override fun invoke(chartMode: ChartMode) {
    AnalyticsTracker.logSetting(chartMode.name, "SettingsCoordinatesFormat")
    viewModel.viewModelScope.launch {
      emitChartMode(this@ChartModeSelectedCallback.viewModel, chartMode)
    }
  }
}
