/*
 * Zero-argument callback that starts a coroutine on the captured scope and returns Unit.INSTANCE
 * right away, without waiting for the pager work to finish.
 */
package com.quanoria.android.apps.sytavia;

import kotlin.Unit;

// Launches a coroutine in the given scope that acts on the pager state.
public final class SytaViaPagerAction implements kotlin.jvm.functions.Function0<Object> {
    public final scopes.CoroutineScopeRef scope;
    public final androidx.compose.foundation.pager.PagerState pagerState;
    /**
     * Kind 0 uses the first block class and every other value uses the second; both receive the
     * same pagerState.
     */
    public final int kind;

    public SytaViaPagerAction(scopes.CoroutineScopeRef scope, androidx.compose.foundation.pager.PagerState pagerState, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // A fresh block object is built on each call, so repeated invocations start
                // separate coroutines.
                SytaViaScreenKt$SytaViaScreen$1$1$1$6$1$1 block = new SytaViaScreenKt$SytaViaScreen$1$1$1$6$1$1(this.pagerState, null);
                // EmptyCoroutineContext adds nothing to the scope's own context, and DEFAULT
                // schedules the block immediately.
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, block);
                return Unit.INSTANCE;
            }
            default: {
                SytaViaScreenKt$SytaViaScreen$1$1$2$1$1$1 block = new SytaViaScreenKt$SytaViaScreen$1$1$2$1$1$1(this.pagerState, null);
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, block);
                return Unit.INSTANCE;
            }
        }
    }
}
