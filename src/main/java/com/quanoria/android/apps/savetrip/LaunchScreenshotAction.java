/*
 * A zero-argument action that starts a coroutine in the captured scope, running the screenshot
 * block with the captured state and result callback.
 */
package com.quanoria.android.apps.savetrip;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;


import scope.CoroutineScopeRef;

import kotlin.Unit;

public final class LaunchScreenshotAction implements Function0<java.lang.Object> {

    /**
     * Scope the screenshot coroutine is launched in.
     */
    public final CoroutineScopeRef scope;

    public final com.selletra.screenshot.h_2 screenshotState;

    /**
     * Input parameter captured at call time.
     */
    public final Function1 onResult;

    public LaunchScreenshotAction(final CoroutineScopeRef scope, final com.selletra.screenshot.h_2 screenshotState, final Function1 onResult) {
        super();
        this.scope = scope;
        this.screenshotState = screenshotState;
        this.onResult = onResult;
    }

    @java.lang.Override
    public final java.lang.Object invoke() {
        // launch returns once the coroutine is scheduled, so invoke returns Unit before the block
        // finishes. onResult is handed to the block and is not called here.
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveTripScreenKt$TopDataContent$2$1$1(this.screenshotState, this.onResult, null));
        return Unit.INSTANCE;
    }
}
