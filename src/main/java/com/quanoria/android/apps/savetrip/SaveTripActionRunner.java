/*
 * A zero-argument action whose kind picks the work: 0 starts the view model's save coroutine, and
 * any other kind runs target as a Function0.
 */
package com.quanoria.android.apps.savetrip;


import kotlin.jvm.functions.Function0;

import dispatch.DispatcherImpl;

import kotlinx.coroutines.Dispatchers;

import scope.DispatcherHolder;

import kotlin.Unit;

import viewmodel.ViewModelScope;

public final class SaveTripActionRunner implements Function0<java.lang.Object> {
    /**
     * Must be a SaveTripViewModel when kind is 0 and a Function0 otherwise. The casts in invoke
     * throw ClassCastException for any other type.
     */
    public final Object target;

    public final int kind;

    public SaveTripActionRunner(final Object target, final int i) {
        super();
        this.kind = i;
        this.target = target;
    }

    @java.lang.Override
    public final java.lang.Object invoke() {
        switch (this.kind) {
            case 0: {
                final SaveTripViewModel viewModel = (SaveTripViewModel)this.target;
                final ViewModelScope viewModelScope = androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
                DispatcherImpl dispatcher = Dispatchers.getMain();
                // The coroutine is tied to the view model's scope, so it is cancelled when that
                // scope is cleared. It runs on DispatcherHolder.dispatcher.
                kotlinx.coroutines.BuildersKt.launch(viewModelScope, DispatcherHolder.dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveTripViewModel$onSave$1$2$1$1(viewModel, null));
                return Unit.INSTANCE;
            }
            default: {
                ((Function0)this.target).invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
