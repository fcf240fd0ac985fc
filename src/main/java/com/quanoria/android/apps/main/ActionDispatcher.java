/*
 * Runs one of three actions on a stored target, picked by kind, and returns Unit on every path
 * that completes. Kind 0 logs an analytics event and then launches a cancel-restore coroutine in
 * the target view model's scope. Kind 1 casts the target to HistoryData and invokes it, and every
 * other kind casts it to t_2 and invokes it.
 */
package com.quanoria.android.apps.main;

import analytics.AnalyticsTracker;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import logging.AnalyticsLogger;

public final class ActionDispatcher implements Function0<Object> {

    /**
     * The runtime type must match kind: MainViewModel for 0, HistoryData for 1, t_2 otherwise. A
     * mismatch throws ClassCastException in invoke.
     */
    public final Object target;
    // Selects how the target is handled: cancel restore, history callback, or navigation callback.
    public final int kind;

    public ActionDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {

            case 0:
                // Logging happens before the launch, so the event is recorded whatever the
                // coroutine later does.
                AnalyticsLogger.log(AnalyticsTracker.defaultTracker, "ActionCancelRestoreTrip");
                MainViewModel viewModel = (MainViewModel) this.target;
                // The coroutine is launched in viewModelScope, and invoke returns without waiting
                // for it.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MainViewModel$cancelRestore$1(viewModel, null));
                break;

            case 1:
                ((history.HistoryData) this.target).invoke();
                break;
            default:
                ((androidx.navigation.compose.t_2) this.target).invoke();
        }
        return Unit.INSTANCE;
    }
}
