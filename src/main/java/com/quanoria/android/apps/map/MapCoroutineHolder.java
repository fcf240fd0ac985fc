/*
 * Combines the given dispatcher with a SupervisorJob and an exception handler into a coroutine
 * context, builds a scope from it, and exposes a MutableStateFlow whose initial value is null.
 */
package com.quanoria.android.apps.map;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class MapCoroutineHolder {

    public final MutableStateFlow stateFlow;

    public MapCoroutineHolder(kotlinx.coroutines.CoroutineDispatcher scope){
        kotlin.coroutines.CoroutineContext scopedContext = scope.plus(kotlinx.coroutines.SupervisorKt.SupervisorJob(null));
        kotlinx.coroutines.CoroutineExceptionHandler.Key lambda = kotlinx.coroutines.CoroutineExceptionHandler.Key;
        // The handler returns Unit for every throwable, so uncaught failures in coroutines of this
        // context are silently dropped. The SupervisorJob keeps one child's failure from
        // cancelling its siblings.
        kotlin.coroutines.CoroutineContext handler = scopedContext.plus(kotlinx.coroutines.CoroutineExceptionHandlerKt.CoroutineExceptionHandler((context, throwable) -> kotlin.Unit.INSTANCE));
        kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(handler);
        // The flow starts at null, so collectors must handle null before the first real value
        // arrives.
        this.stateFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
    }
}
