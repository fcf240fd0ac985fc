/*
 * Hands collection of a source flow to one of five wrapping collectors, each built around the
 * downstream collector. Kind 0 uses TripNotHistoryMapper, 1 uses NotHistoryTripCollector, 2 uses
 * BluetoothSettingsFlowCollector and 3 uses CurrentTripBoatLogsNotNullCollector. Any other value,
 * negatives included, uses BarometerDataSourceCollector.
 */
package com.quanoria.android.apps.main;

import com.quanoria.android.apps.sytavia.NotHistoryTripCollector;
import com.quanoria.android.apps.settings.bluetooth.BluetoothSettingsFlowCollector;
import com.quanoria.android.barometer.talvaria.CurrentTripBoatLogsNotNullCollector;
import com.quanoria.android.barometer.datasource.BarometerDataSourceCollector;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collects the source flow through a collector chosen by kind.
 */
public final class SwitchingStateFlow implements Flow {
    /**
     * An unexpected kind does not fail; it silently takes the BarometerDataSourceCollector branch.
     */
    public final int kind;
    public final Flow source;

    public SwitchingStateFlow(Flow source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object collect(final FlowCollector collector, kotlin.coroutines.Continuation k) {
        return switch (kind) {
            case 0 -> {
                Object collect = source.collect(new TripNotHistoryMapper(collector), k);
                // A suspended collect returns COROUTINE_SUSPENDED unchanged so the caller suspends
                // too. Direct completion is normalised to Unit, whatever the source returned.
                if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    yield collect;
                } else {
                    yield kotlin.Unit.INSTANCE;
                }
            }
            case 1 -> {
                Object collect = source.collect(new NotHistoryTripCollector(collector), k);
                if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    yield collect;
                } else {
                    yield kotlin.Unit.INSTANCE;
                }
            }
            case 2 -> {
                Object collect = source.collect(new BluetoothSettingsFlowCollector(collector), k);
                if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    yield collect;
                } else {
                    yield kotlin.Unit.INSTANCE;
                }
            }
            case 3 -> {
                Object collect = source.collect(new CurrentTripBoatLogsNotNullCollector(collector), k);
                if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    yield collect;
                } else {
                    yield kotlin.Unit.INSTANCE;
                }
            }
            default -> {
                Object collect = source.collect(new BarometerDataSourceCollector(collector), k);
                if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    yield collect;
                } else {
                    yield kotlin.Unit.INSTANCE;
                }
            }
        };
    }
}
