/*
 * Zero-argument callback that writes a captured ActivityUiState into a Compose MutableState;
 * readers of that state recompose after the write.
 */
package com.quanoria.android.apps.activities;

import uistate.ActivityUiState;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ValueSetter implements Function0 {
    public final int $r8$classId;
    public final MutableState $state;
    public final ActivityUiState $value;

    public ValueSetter(ActivityUiState activityUiState, MutableState state, int classId) {
        this.$r8$classId = classId;
        this.$value = activityUiState;
        this.$state = state;
    }

    @Override // Function0
    public final Object invoke() {
        // Both branches perform the same write, so the id does not affect the outcome.
        switch (this.$r8$classId) {
            case 0:
                this.$state.setValue(this.$value);
                return Unit.INSTANCE;
            default:
                this.$state.setValue(this.$value);
                return Unit.INSTANCE;
        }
    }
}
