/*
 * Exposes a MutableStateFlow as a cold Flow whose values reach the caller only through an
 * intermediate collector. Each call to collect builds a fresh wrapper around the caller's
 * collector and subscribes it to the shared state flow. The current value is delivered first, as
 * with any StateFlow, followed by later updates.
 */
package com.quanoria.android.apps.activities;

import com.quanoria.android.barometer.datasource.BluetoothDeviceMapper;
import com.quanoria.android.barometer.datasource.LocationSourceMapper;
import com.quanoria.android.barometer.datasource.ble.BleStateLogger;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

/** Collects the upstream flow through the wrapping collector selected by {@code $r8$classId}. */
public final class TransformingFlow implements Flow {
    public final int $r8$classId;
    /**
     * The upstream state flow; every branch collects from this same instance.
     */
    public final MutableStateFlow this$0$1;

    public TransformingFlow(MutableStateFlow flow, int classId) {
        this.$r8$classId = classId;
        this.this$0$1 = flow;
    }

    @Override // Flow
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Ids 0 to 2 pick ActivitiesFilterCollector, LocationSourceMapper or
        // BluetoothDeviceMapper; any other id uses BleStateLogger. The chosen wrapper receives the
        // downstream collector and is what the state flow emits into.
        switch (this.$r8$classId) {
            case 0:
                Object collect = ((MutableStateFlow) this.this$0$1).collect(new ActivitiesFilterCollector(collector), continuation);
                // Returning the suspension marker unchanged lets the coroutine resume later; a
                // collect that finishes without suspending is reported as Unit instead of its raw
                // result.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 1:
                Object collect2 = ((MutableStateFlow) this.this$0$1).collect(new LocationSourceMapper(collector), continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
            case 2:
                Object collect3 = ((MutableStateFlow) this.this$0$1).collect(new BluetoothDeviceMapper(collector), continuation);
                return collect3 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect3 : Unit.INSTANCE;
            default:
                Object collect4 = ((MutableStateFlow) this.this$0$1).collect(new BleStateLogger(collector), continuation);
                return collect4 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect4 : Unit.INSTANCE;
        }
    }
}
