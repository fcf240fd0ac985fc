package com.quanoria.android.apps.history;

import androidx.compose.runtime.Y_2;
import androidx.lifecycle.w_2;

import kotlinx.coroutines.x_2;

import base.Unit2;
import functions.ActionCallback;

/**
 * Kind 0 and 1 set the flag true or false before launching a picker for any MIME type; other kinds
 * clear it and dismiss the import.
 */
public final class HistoryImportAction implements ActionCallback {
    public final int kind;
    public final Object receiver;
    public final Y_2 state;

    public HistoryImportAction(Object receiver, Y_2 state, int kind) {
        this.kind = kind;

        this.receiver = receiver;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue(Boolean.TRUE);
                ((androidx.activity.compose.h_2) this.receiver).a("*/*");
                return Unit2.INSTANCE;
            case 1:
                this.state.setValue(Boolean.FALSE);
                ((androidx.activity.compose.h_2) this.receiver).a("*/*");
                return Unit2.INSTANCE;
            default:
                // The flag is cleared before the dismiss coroutine starts, so the UI updates
                // without waiting for it.
                this.state.setValue(null);
                HistoryViewModel viewModel = (HistoryViewModel) this.receiver;
                x_2.y(w_2.g(viewModel), null, null, new HistoryViewModel$dismissImport$1(viewModel, null), 3);
                return Unit2.INSTANCE;
        }
    }
}
