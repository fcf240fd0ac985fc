/*
 * Turns each emitted list position into the label of the row at the middle, wrapping through the
 * labels.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The picker's labels along [positions] (the first visible row of its list): each position moves
 * on by [middle] rows to the middle one, whose label in [items] (repeated endlessly) is emitted.
 */
class MappedItemFlow(
    private val positions: Flow<Any?>,
    private val middle: Int,
    private val items: List<String>,
) : Flow<String> {
    /**
     * Example: with 5 items, middle 2 and position 7, the index is (7 + 2) % 5 = 4.
     */
    override suspend fun collect(collector: FlowCollector<String>) =
        positions.collect { collector.emit(items[((it as Int) + middle) % items.size]) }
}
