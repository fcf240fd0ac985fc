/*
 * Zero-argument callback that sets the loading state to true and the visible state to false, then
 * runs onDone. Both switch branches do the same steps, so the kind argument does not change the
 * result.
 */
package com.alnebex.featurelogin;

import androidx.compose.runtime.MutableState;

public final class ToggleVisibilityCallback
implements kotlin.jvm.functions.Function0<Object> {
    public final int $r8$classId;
    public final kotlin.jvm.functions.Function0 onDone;
    public final MutableState loading;
    public final MutableState visible;

    public ToggleVisibilityCallback(kotlin.jvm.functions.Function0 onDone, MutableState loading, MutableState visible, int kind) {
        this.$r8$classId = kind;
        this.onDone = onDone;
        this.loading = loading;
        this.visible = visible;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0: {
                // Both states are set before onDone runs, so onDone sees loading true and visible
                // false.
                this.loading.setValue(Boolean.TRUE);
                this.visible.setValue(Boolean.FALSE);
                this.onDone.invoke();
                return kotlin.Unit.INSTANCE;
            }
            default: {
                this.loading.setValue(Boolean.TRUE);
                this.visible.setValue(Boolean.FALSE);
                this.onDone.invoke();
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
