package com.quanoria.android.apps.history;

import base.Unit2;

import functions.ActionCallback;
import functions.BiValueCallback;
import functions.ValueCallback;

import com.quanoria.android.apps.intro.BoatSelectionKt;
import com.quanoria.android.barometer.talvaria.TalvaRiaKt;

/**
 * Recomposition callback that re-invokes one of several screens with the same captured arguments.
 */
public final class HistoryComposableWrapper implements BiValueCallback {
    public final int kind;
    public final boolean enabled;
    public final ValueCallback onSelect;
    public final ActionCallback onDismiss;
    public final androidx.compose.ui.p_2 modifier;
    public final int flags;

    public HistoryComposableWrapper(boolean enabled, ValueCallback onSelect, ActionCallback onDismiss, androidx.compose.ui.p_2 modifier, int flags, int kind) {
        this.kind = kind;

        this.enabled = enabled;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) composerArg;
                ((Integer) changedArg).getClass();
                // Bit 1 is set on the stored flags before e0 so the call is made as a forced
                // recomposition; the composer's incoming changed value is only null-checked.
                int updatedFlags = androidx.compose.runtime.c_2.e0(this.flags | 1);
                HistoryScreenKt.HistoryContent(this.enabled, this.onSelect, this.onDismiss, this.modifier, composer, updatedFlags);
                return Unit2.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) composerArg;
                ((Integer) changedArg).getClass();
                int updatedFlags = androidx.compose.runtime.c_2.e0(this.flags | 1);
                BoatSelectionKt.BoatTypeScreen(this.enabled, this.onSelect, this.onDismiss, this.modifier, composer, updatedFlags);
                return Unit2.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) composerArg;
                ((Integer) changedArg).getClass();
                int updatedFlags = androidx.compose.runtime.c_2.e0(this.flags | 1);
                TalvaRiaKt.TalvaRiaContent(this.enabled, this.onSelect, this.onDismiss, this.modifier, composer, updatedFlags);
                return Unit2.INSTANCE;
            }
            // The default branch calls the same screen as case 2.
            default: {
                androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) composerArg;
                ((Integer) changedArg).getClass();
                int updatedFlags = androidx.compose.runtime.c_2.e0(this.flags | 1);
                TalvaRiaKt.TalvaRiaContent(this.enabled, this.onSelect, this.onDismiss, this.modifier, composer, updatedFlags);
                return Unit2.INSTANCE;
            }
        }
    }
}
