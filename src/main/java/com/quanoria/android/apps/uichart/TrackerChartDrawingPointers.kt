package com.quanoria.android.apps.uichart

import androidx.compose.foundation.gestures.f
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.V_2
import androidx.compose.ui.input.pointer.PointerInputScope
import chartdata.ChartData
import chartdata.ChartEntry
import chartdata.ChartPoint

/**
 * Suspends while the handler processes gestures; selection changes go both to the passed state and
 * to the two callbacks.
 */
internal suspend fun PointerInputScope.awaitChartPointers(
    chartDataPercentage: List<Pair<Long, ChartPoint>>,
    valuesWidth: V_2,
    drawingWidth: V_2,
    selectedItem: MutableState<ChartEntry?>,
    onSelectedTripPointId: (Long?) -> Unit,
    onSelectedChartEntry: (ChartEntry?) -> Unit,
    chartData: MutableState<ChartData?>,
) {
    f(
        ChartPointerHandler(
            chartDataPercentage,
            valuesWidth,
            drawingWidth,
            selectedItem,
            onSelectedTripPointId,
            onSelectedChartEntry,
            chartData
        )
    )
}
