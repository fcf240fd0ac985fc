/*
 * Closes a dialog and then notifies a listener: each invocation sets the shared visibility state
 * to false and only afterwards calls onDismissed, returning Unit.
 */
package com.quanoria.android.apps.settings;

import history.HistoryData;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0 {
    // Selects which of the merged action bodies runs.
    public final int variant;
    public final HistoryData onDismissed;
    public final androidx.compose.runtime.MutableState dialogVisible;

    public DismissAction(HistoryData onDismissed, androidx.compose.runtime.MutableState dialogVisible, int variant) {
        this.variant = variant;
        this.onDismissed = onDismissed;
        this.dialogVisible = dialogVisible;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Hiding first means onDismissed already sees the dialog state as false; variant 0
                // and every other variant run the same two steps.
                this.dialogVisible.setValue(Boolean.FALSE);
                this.onDismissed.invoke();
                return Unit.INSTANCE;
            default:
                this.dialogVisible.setValue(Boolean.FALSE);
                this.onDismissed.invoke();
                return Unit.INSTANCE;
        }
    }
}
