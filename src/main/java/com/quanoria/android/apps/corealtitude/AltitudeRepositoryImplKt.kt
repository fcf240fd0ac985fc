/*
 * Groups the values of any flow into lists and emits each list once more than span minutes have
 * passed since the last emission, so it passes on the collected values themselves rather than an
 * average.
 */
package com.quanoria.android.apps.corealtitude

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

inline fun Flow<Any?>.averageFromTimespan(span: Long) = flow<Any?> {
    var lastEmissionTime = System.currentTimeMillis()
    var timespanBuffer = ArrayList<Any?>()

    this@averageFromTimespan.collect { value ->
        val timespan = System.currentTimeMillis() - lastEmissionTime

        timespanBuffer.add(value)

        // span counts minutes: span = 2 gives 120000 ms. The value is added first, so the list
        // emitted includes the value that crossed the limit.
        if (timespan > span * 60 * 1000) {
            if (timespanBuffer.isNotEmpty()) {
                emit(timespanBuffer)
            }
            timespanBuffer = ArrayList()
            lastEmissionTime = System.currentTimeMillis()
        }
    }
}
