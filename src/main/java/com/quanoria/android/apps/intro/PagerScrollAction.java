/*
 * Turns a pager state and a coroutine scope into a no-argument callback that starts a scroll
 * coroutine; the variant chooses which of four suspend lambdas runs. invoke only launches and
 * returns Unit at once, so the scroll finishes later in the given scope and stops with it. Cases 1
 * and 2 test the pager state before launching, while case 0 and the default launch
 * unconditionally.
 */
package com.quanoria.android.apps.intro;


import kotlin.Unit;

public final class PagerScrollAction implements kotlin.jvm.functions.Function0<Object> {

    public final scopes.CoroutineScopeRef coroutineScope;

    public final androidx.compose.foundation.pager.PagerState pagerState;

    public final int variant;

    public PagerScrollAction(scopes.CoroutineScopeRef coroutineScope, androidx.compose.foundation.pager.PagerState pagerState, int i) {
        this.variant = i;
        this.coroutineScope = coroutineScope;
        this.pagerState = pagerState;
    }

    /**
     * Sets the same fields as the first constructor with the parameters swapped; both behave
     * identically for a given variant.
     */
    public PagerScrollAction(androidx.compose.foundation.pager.PagerState pagerState, scopes.CoroutineScopeRef coroutineScope, int i_1) {
        this.variant = i_1;
        this.pagerState = pagerState;
        this.coroutineScope = coroutineScope;
    }

    // Launches the pager scroll coroutine selected by the variant.
    @Override
    public final Object invoke() {
        int i = variant;

        switch (i) {
            case 0:
                {
                    // Each lambda gets the pager state and a null continuation. Launching with
                    // EmptyCoroutineContext and CoroutineStart.DEFAULT adds nothing to the scope's
                    // context and schedules the coroutine right away.
                    IntroScreenKt$IntroContent$1$1$1$1$1$1 scroll = new IntroScreenKt$IntroContent$1$1$1$1$1$1(pagerState, null);
                    kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, scroll);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Only scroll back when not on the first page.
                    androidx.compose.foundation.pager.PagerState state = pagerState;
                    // The test reads the state at call time, before the coroutine starts, so a tap
                    // arriving while an earlier scroll is still running is judged on the state at
                    // that moment.
                    if (state.j() != 0) {
                        IntroScreenKt$IntroContent$1$1$3$1$1$1$1 scroll = new IntroScreenKt$IntroContent$1$1$3$1$1$1$1(state,
                                null);
                        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, scroll);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // Only scroll forward when not on the last page.
                    androidx.compose.foundation.pager.PagerState state = pagerState;
                    // When the test fails nothing is launched, and the callback still returns
                    // Unit.
                    if (state.j() < state.l() - 1) {
                        IntroScreenKt$IntroContent$1$1$3$3$1$1$1 scroll = new IntroScreenKt$IntroContent$1$1$3$3$1$1$1(state,
                                null);
                        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, scroll);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    IntroScreenKt$IntroContent$1$1$1$2$1$1 scroll = new IntroScreenKt$IntroContent$1$1$1$2$1$1(pagerState, null);
                    kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, scroll);
                    return Unit.INSTANCE;
                }
        }
    }
}
