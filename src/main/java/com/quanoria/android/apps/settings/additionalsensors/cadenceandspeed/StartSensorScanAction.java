/*
 * Packages the start of a sensor scan as a Function0. invoke calls startScan on the view model's
 * sensor controller, then launches a coroutine in scope that carries onComplete, and returns Unit
 * at once.
 */
package com.quanoria.android.apps.settings.additionalsensors.cadenceandspeed;


import kotlin.Unit;

/**
 * Starts a sensor scan, then launches the completion coroutine in the given scope.
 */
public final class StartSensorScanAction implements kotlin.jvm.functions.Function0<Object> {
    public final CadenceAndSpeedViewModel viewModel;
    public final concurrency.CoroutineScopeRef scope;
    public final kotlin.jvm.functions.Function0 onComplete;

    public StartSensorScanAction(CadenceAndSpeedViewModel viewModel, concurrency.CoroutineScopeRef scope, kotlin.jvm.functions.Function0 onComplete) {
        this.viewModel = viewModel;
        this.scope = scope;
        this.onComplete = onComplete;
    }

    @Override
    public final Object invoke() {
        CadenceAndSpeedViewModel cadenceAndSpeedViewModel = this.viewModel;
        cadenceAndSpeedViewModel.sensorController.startScan();
        concurrency.CoroutineScopeRef coroutineScopeRef = this.scope;
        CadenceAndSpeedScreenKt$CadenceAndSpeedRoute2$2$1$1 launchBlock = new CadenceAndSpeedScreenKt$CadenceAndSpeedRoute2$2$1$1(this.onComplete, null);
        // launch does not wait for the block, so onComplete may not have run yet when invoke
        // returns; startScan has already been called by then.
        kotlinx.coroutines.BuildersKt.launch(coroutineScopeRef, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, launchBlock);
        return Unit.INSTANCE;
    }
}
