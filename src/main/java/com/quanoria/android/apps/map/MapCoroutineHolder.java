package com.quanoria.android.apps.map;

import kotlinx.coroutines.flow.Z_2;

/**
 * Builds a scope with a fresh job and a handler. The flow starts out holding null.
 */
public final class MapCoroutineHolder {

    public final Z_2 stateFlow;

    public MapCoroutineHolder(kotlinx.coroutines.r scope){
        coroutine.ParcelElementArray scopedContext = scope.plus(kotlinx.coroutines.x_2.d());
        kotlinx.coroutines.s lambda = kotlinx.coroutines.s.a;
        coroutine.ParcelElementArray handler = scopedContext.plus(new androidx.compose.ui.text.font.h_2(lambda, 15));
        kotlinx.coroutines.x_2.b(handler);
        // Readers must handle null until a first value is emitted.
        this.stateFlow = kotlinx.coroutines.flow.j_2.c(null);
    }
}
