/*
 * FlowCollector that prints each emitted list to standard output and returns Unit; a non-List
 * value throws ClassCastException, while null prints as "null".
 */
package com.quanoria.android.apps.datatrip;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.flow.FlowCollector;

public final class BluetoothListCollector implements FlowCollector {

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        kotlinx.coroutines.JobKt.ensureActive(EmptyCoroutineContext.INSTANCE);
        System.out.println((Object) ("======= bluetoot safe collect " + ((List) obj)));
        return Unit.INSTANCE;
    }
}
