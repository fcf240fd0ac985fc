package com.quanoria.android.apps.datatrip;

import base.Unit2;

import coroutine.Continuation;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.x_2;

/**
 * Collector that only prints each received list.
 */
public final class BluetoothListCollector implements FlowCollector {

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        x_2.l(EmptyCoroutineContext.INSTANCE);
        System.out.println((Object) ("======= bluetoot safe collect " + ((List) obj)));
        return Unit2.value;
    }
}
