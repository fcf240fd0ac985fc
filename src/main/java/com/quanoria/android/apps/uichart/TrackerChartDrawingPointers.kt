/*
 * Wires drag gestures on a chart to point selection. awaitChartPointers builds one
 * ChartPointerHandler from the percentage points, widths, selection state and callbacks. It then
 * suspends in detectDragGestures, passing drag start and end straight to the caller. Each drag
 * move goes to both the caller and the handler.
 */
package com.quanoria.android.apps.uichart

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.V_2
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import chart.ChartData
import chartdata.ChartEntry
import chartdata.ChartPoint

internal suspend fun PointerInputScope.awaitChartPointers(
    chartDataPercentage: List<Pair<Long?, ChartPoint>>,
    valuesWidth: V_2,
    drawingWidth: V_2,
    selectedItem: MutableState<Int?>,
    onSelectedTripPointId: (Long?) -> Unit,
    onSelectedChartEntry: (ChartEntry?) -> Unit,
    chartData: MutableState<ChartData?>,
    onDragStart: (Offset) -> Unit,
    onDragEnd: () -> Unit,
    onDrag: (PointerInputChange, Offset) -> Unit,
) {
    // One drag detector: the drag's own steps (the lap) run first, then the handler selects the
    // point under the finger on each move
    val handler =
        ChartPointerHandler(
            chartDataPercentage,
            valuesWidth,
            drawingWidth,
            selectedItem,
            onSelectedTripPointId,
            onSelectedChartEntry,
            chartData
        )
    // Only moves past the touch slop reach onDrag, so a plain tap never selects a point here.
    detectDragGestures(onDragStart, onDragEnd, onDrag = { change, amount -> onDrag(change, amount); handler(change, amount) })
}
