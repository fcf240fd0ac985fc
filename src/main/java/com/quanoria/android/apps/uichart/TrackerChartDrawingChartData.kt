/*
 * Replaces the shared chart data state with a new value, which triggers recomposition of readers.
 */
package com.quanoria.android.apps.uichart

import androidx.compose.runtime.MutableState
import chart.ChartData

internal fun setChartData(chartData: MutableState<ChartData?>, data: ChartData) {
    chartData.value = data
}
