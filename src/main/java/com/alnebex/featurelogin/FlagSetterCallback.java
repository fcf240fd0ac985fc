/*
 * Zero-argument callback that writes to one Boolean MutableState, with the kind fixed at
 * construction choosing the write: kinds 0, 3, 5 and 9 store true, kind 8 flips the current value,
 * and 1, 2, 4, 6, 7 and any other number store false. Each call returns Unit.
 */
package com.alnebex.featurelogin;

import androidx.compose.runtime.MutableState;

public final class FlagSetterCallback
implements kotlin.jvm.functions.Function0<Object> {
    public final int $r8$classId;
    public final MutableState visible;

    public FlagSetterCallback(int kind, MutableState visible) {
        this.$r8$classId = kind;
        this.visible = visible;
    }

    @Override
    public final Object invoke() {
        // Case 0 has no body, so it leaves the switch and reaches the true write after it; an
        // unlisted kind such as 10 takes the default branch and stores false.
        switch (this.$r8$classId) {
            default: {
                this.visible.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            }
            case 9: {
                this.visible.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            }
            case 8: {
                MutableState booleanState = this.visible;
                // The toggle reads the state first, so the held value must be a non-null Boolean:
                // a null fails on unboxing and any other type fails the cast.
                booleanState.setValue(!(Boolean)booleanState.getValue());
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                this.visible.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                this.visible.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                this.visible.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                this.visible.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                this.visible.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                this.visible.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                this.visible.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            }
            case 0: 
        }
        this.visible.setValue(Boolean.TRUE);
        return kotlin.Unit.INSTANCE;
    }
}
