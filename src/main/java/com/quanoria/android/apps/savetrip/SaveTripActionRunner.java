package com.quanoria.android.apps.savetrip;

import androidx.lifecycle.w_2;

import callbacks.ActionCallback;

import dispatch.DispatcherImpl;

import kotlinx.coroutines.G_2;
import kotlinx.coroutines.x_2;

import scope.DispatcherHolder;

import unit.Unit2;

import viewmodel.ViewModelScope;

public final class SaveTripActionRunner implements ActionCallback {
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
                final ViewModelScope viewModelScope = w_2.g(viewModel);
                DispatcherImpl dispatcher = G_2.a;
                // Launches onSave in the view model's scope on DispatcherHolder.dispatcher. The
                // call does not block, and the local dispatcher read just above is not used.
                x_2.y(viewModelScope, DispatcherHolder.dispatcher, null, new SaveTripViewModel$onSave$1$2$1$1(viewModel, null), 2);
                return Unit2.INSTANCE;
            }
            default: {
                ((ActionCallback)this.target).invoke();
                return Unit2.INSTANCE;
            }
        }
    }
}
