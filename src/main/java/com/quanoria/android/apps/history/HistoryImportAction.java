package com.quanoria.android.apps.history;

import androidx.compose.runtime.MutableState;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HistoryImportAction implements Function0<Object> {
    public final int kind;
    /**
     * A ManagedActivityResultLauncher for kinds 0 and 1 and a HistoryViewModel otherwise; invoke
     * casts according to kind.
     */
    public final Object receiver;
    public final MutableState state;

    public HistoryImportAction(Object receiver, MutableState state, int kind) {
        this.kind = kind;

        this.receiver = receiver;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The state is set before the launcher call, so the flag is already true when that
                // call runs.
                this.state.setValue(Boolean.TRUE);
                ((androidx.activity.compose.ManagedActivityResultLauncher) this.receiver).a("*/*");
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.FALSE);
                ((androidx.activity.compose.ManagedActivityResultLauncher) this.receiver).a("*/*");
                return Unit.INSTANCE;
            default:
                this.state.setValue(null);
                HistoryViewModel viewModel = (HistoryViewModel) this.receiver;
                // The coroutine starts in the view model's scope with an empty context, so it is
                // cancelled along with that scope.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new HistoryViewModel$dismissImport$1(viewModel, null));
                return Unit.INSTANCE;
        }
    }
}
