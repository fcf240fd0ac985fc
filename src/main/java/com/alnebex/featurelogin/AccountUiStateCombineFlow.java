/*
 * Wraps an array of flows as one Flow whose collect hands the collector, the flows, an array
 * factory and a transform block built from the stored combiner and flag to the kotlinx.coroutines
 * routine combineInternal. Nothing runs until collect is called, and each collect call runs
 * combineInternal again over the same flows.
 */
package com.alnebex.featurelogin;

import com.quanoria.android.apps.sytavia.TripArrayFactory;

import app.format.TemperatureFormatter;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class AccountUiStateCombineFlow
implements kotlinx.coroutines.flow.Flow {
    public final kotlinx.coroutines.flow.Flow[] flows;
    public final TemperatureFormatter combiner;
    public final boolean flag;

    public AccountUiStateCombineFlow(kotlinx.coroutines.flow.Flow[] flows, TemperatureFormatter combiner, boolean flag) {
        this.flows = flows;
        this.combiner = combiner;
        this.flag = flag;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        kotlinx.coroutines.flow.Flow[] flows = this.flows;
        TripArrayFactory arrayFactory = new TripArrayFactory(flows, 5);
        boolean flag = this.flag;
        TemperatureFormatter combiner = this.combiner;
        Object result = kotlinx.coroutines.flow.internal.CombineKt.combineInternal(collector, flows,
                arrayFactory, new LoginViewModelKt$accountUiStateStream$$inlined$combine$1$3(null, combiner, flag), continuation);
        // A suspended result must be returned unchanged so the caller suspends as well; any other
        // result means collection has finished and is reported as Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return kotlin.Unit.INSTANCE;
    }
}
