package com.quanoria.android.apps.main;

import analytics.AnalyticsTracker;

import core.Unit;

import functions.ActionCallback;

import logging.AnalyticsLogger;

/**
 * Casts target according to kind, so the kind given must match the type of the target object.
 */
public final class ActionDispatcher implements ActionCallback {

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
                // The analytics event is logged before the cancel coroutine starts.
                AnalyticsLogger.log(AnalyticsTracker.defaultTracker, "ActionCancelRestoreTrip");
                MainViewModel viewModel = (MainViewModel) this.target;
                // The cancel runs in the view model's own scope, so it ends together with that
                // model.
                kotlinx.coroutines.x_2.y(androidx.lifecycle.w_2.g(viewModel), null, null, new MainViewModel$cancelRestore$1(viewModel, null), 3);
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
