package com.quanoria.android.apps.savetrip;

import callbacks.ActionCallback;
import callbacks.ValueCallback;

import kotlinx.coroutines.x_2;

import scope.CoroutineScopeRef;

import unit.Unit2;

public final class LaunchScreenshotAction implements ActionCallback {

    /**
     * Scope the screenshot coroutine is launched in.
     */
    public final CoroutineScopeRef scope;

    public final com.selletra.screenshot.h_2 screenshotState;

    /**
     * Input parameter captured at call time.
     */
    public final ValueCallback onResult;

    /**
     * The constructor only stores its arguments. Nothing is launched until invoke() runs.
     */
    public LaunchScreenshotAction(final CoroutineScopeRef scope, final com.selletra.screenshot.h_2 screenshotState, final ValueCallback onResult) {
        super();
        this.scope = scope;
        this.screenshotState = screenshotState;
        this.onResult = onResult;
    }

    @java.lang.Override
    public final java.lang.Object invoke() {
        // Fire-and-forget launch in scope: invoke() returns Unit without waiting for the
        // screenshot to finish. The final argument 3 is passed with the two null arguments.
        x_2.y(this.scope, null, null, new SaveTripScreenKt$TopDataContent$2$1$1(this.screenshotState, this.onResult, null), 3);
        return Unit2.INSTANCE;
    }
}
