/*
 * Writes the chart mode into the view model's chartMode state flow; a changed value makes the
 * screen state recompute.
 */
package com.quanoria.android.apps.activitydetailssegmentdetails

import com.quanoria.android.apps.tracker.coremodel.chart.ChartMode

internal suspend fun emitChartMode(vm: SegmentDetailsViewModel, chartMode: ChartMode): Unit =
  vm.chartMode.emit(chartMode)
