/*
 * Recomposition lambda: given a Composer and a change mask, it calls one screen composable again
 * with the enabled flag, the two callbacks and the modifier captured at construction. Kind 0 calls
 * HistoryContent and kind 1 calls BoatTypeScreen; kind 2 and any other value both call
 * TalvaRiaContent.
 */
package com.quanoria.android.apps.history;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import com.quanoria.android.apps.intro.BoatSelectionKt;
import com.quanoria.android.barometer.talvaria.TalvaRiaKt;

public final class HistoryComposableWrapper implements Function2<Object, Object, Object> {
    public final int kind;
    public final boolean enabled;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Change flags from the original call, reused on each re-invocation.
     */
    public final int flags;

    public HistoryComposableWrapper(boolean enabled, Function1 onSelect, Function0 onDismiss, androidx.compose.ui.Modifier modifier, int flags, int kind) {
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
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The lowest bit is set on the stored flags before they go through c_2.e0; flags 6
                // become 7, while flags that already have bit 1 set are unchanged.
                int updatedFlags = androidx.compose.runtime.c_2.e0(this.flags | 1);
                HistoryScreenKt.HistoryContent(this.enabled, this.onSelect, this.onDismiss, this.modifier, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedFlags = androidx.compose.runtime.c_2.e0(this.flags | 1);
                BoatSelectionKt.BoatTypeScreen(this.enabled, this.onSelect, this.onDismiss, this.modifier, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedFlags = androidx.compose.runtime.c_2.e0(this.flags | 1);
                // Kind 2 and the default branch are identical, so any kind above 1 renders
                // TalvaRiaContent.
                TalvaRiaKt.TalvaRiaContent(this.enabled, this.onSelect, this.onDismiss, this.modifier, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedFlags = androidx.compose.runtime.c_2.e0(this.flags | 1);
                TalvaRiaKt.TalvaRiaContent(this.enabled, this.onSelect, this.onDismiss, this.modifier, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
