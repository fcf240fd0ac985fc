/*
 * Turns each index emitted into the label at (value + offset) modulo the item count and sends that
 * label upstream.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import kotlinx.coroutines.flow.FlowCollector

class MappedItemCollector(
    private val upstream: FlowCollector<Any?>,
    private val offset: Int,
    private val items: List<String>,
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        // For example, value 7, offset 1 and three items emit items[2].
        upstream.emit(items[(value + offset) % items.size])
    }
}
