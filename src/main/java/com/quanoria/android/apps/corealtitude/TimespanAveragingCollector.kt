/*
 * Buffers incoming floats and, once intervalMillis has passed since the last emission, sends their
 * mean downstream and empties the buffer. The buffer and last-emit time live in caller-supplied
 * Ref holders.
 */
package com.quanoria.android.apps.corealtitude

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import java.util.Date
import kotlin.collections.ArrayList
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref

class TimespanAveragingCollector(
    private val samples: Ref.ObjectRef<ArrayList<Float>>,
    private val lastEmitTime: Ref.LongRef,
    private val intervalMillis: Long,
    private val downstream: FlowCollector<Float>
) : FlowCollector<Float> {
    override suspend fun emit(value: Float) {
        EmptyCoroutineContext.ensureActive()
        samples.element.add(value)
        val now = Date().time
        // Values arriving sooner are only buffered: with interval 1000 and last emit at 5000, a
        // value at 5400 waits, one at 6000 emits.
        if (now - lastEmitTime.element < intervalMillis) return
        try {
            // Set before emitting, so if downstream throws, the time still advances but the
            // buffered samples are kept.
            lastEmitTime.element = now
            val average = samples.element.average().toFloat()
            downstream.emit(average)
            samples.element.clear()
        } catch (e: Exception) { throw e }
    }
}
