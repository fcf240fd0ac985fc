package com.quanoria.android.apps.map;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Builds a scope with a fresh job and a handler. The flow starts out holding null.
 */
public final class MapCoroutineHolder {

    public final MutableStateFlow stateFlow;

    public MapCoroutineHolder(kotlinx.coroutines.CoroutineDispatcher scope){
        coroutine.ParcelElementArray scopedContext = scope.plus(kotlinx.coroutines.SupervisorKt.SupervisorJob(null));
        kotlinx.coroutines.CoroutineExceptionHandler.Key lambda = kotlinx.coroutines.CoroutineExceptionHandler.Key;
        coroutine.ParcelElementArray handler = scopedContext.plus(new androidx.compose.ui.text.font.h_2(lambda, 15));
        kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(handler);
        // Readers must handle null until a first value is emitted.
        this.stateFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
    }
}
