/*
 * Wraps a collector of non-null preview states so nullable values can be emitted to it; nulls are
 * dropped and every other value is forwarded.
 */
package com.quanoria.android.apps.savetrip

import kotlinx.coroutines.flow.FlowCollector
import preview.ActivityPreviewState

class NotNullFlowCollector(val upstream : FlowCollector<ActivityPreviewState>) :
    FlowCollector<ActivityPreviewState?> {

    override suspend fun emit(value : ActivityPreviewState?){
        if (value != null) {
            upstream.emit(value)
        }
    }

}
