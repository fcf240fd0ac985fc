package com.alnebex.featurelogin;

import androidx.compose.runtime.Y_2;

/**
 * Both kinds do the same thing: set loading to true, hide the dialog, and then call onDone.
 */
public final class ToggleVisibilityCallback
implements functions.ActionCallback {
    public final int $r8$classId;
    public final functions.ActionCallback onDone;
    public final Y_2 loading;
    public final Y_2 visible;

    public ToggleVisibilityCallback(functions.ActionCallback onDone, Y_2 loading, Y_2 visible, int kind) {
        this.$r8$classId = kind;
        this.onDone = onDone;
        this.loading = loading;
        this.visible = visible;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0: {
                // The state is updated before onDone runs, so the callback already sees loading
                // set and visible cleared.
                this.loading.setValue(Boolean.TRUE);
                this.visible.setValue(Boolean.FALSE);
                this.onDone.invoke();
                return common.NoValue.INSTANCE;
            }
            default: {
                this.loading.setValue(Boolean.TRUE);
                this.visible.setValue(Boolean.FALSE);
                this.onDone.invoke();
                return common.NoValue.INSTANCE;
            }
        }
    }
}
