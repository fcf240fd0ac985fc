/*
 * Replays a switch-row composable for Compose with a stored checked value, a change callback and a
 * click callback. Variants 0 and 1 call SwitchRow, and variant 2 and any other value call
 * MapSwitchRow. Each call gets changed with bit 0 set. The incoming flags Integer is only unboxed,
 * so a non-Integer argument throws ClassCastException.
 */
package com.quanoria.android.apps.activitydetails;

import androidx.compose.runtime.Composer;
import com.quanoria.android.apps.map.MapSwitchRowKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Acts as a (Composer, Integer) -> Unit lambda whose invoke always returns Unit.INSTANCE.
 */
public final class ComposableSwitchLambda implements Function2 {
    // Selects which composable this shared lambda class re-invokes.
    public final int variant;
    /**
     * Forwarded unchanged as the row's checked value. This object never updates it.
     */
    public final boolean checked;
    /**
     * Handed to the row as its Function1 callback. Any new value reaches the caller only through
     * this.
     */
    public final Function1 onCheckedChange;
    public final Function0 onClick;
    public final int changed;

    /**
     * Pairs of variants share a callee, so 0 and 1 behave identically, as do 2 and any other
     * value.
     */
    public ComposableSwitchLambda(boolean checked, Function1 onCheckedChange, Function0 onClick, int changed, int variant) {
        this.variant = variant;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        switch (variant) {
            case 0:
                {
                    // For example, changed 2 becomes 3 before the helper call.
                    int updatedFlags = androidx.compose.runtime.c_2.e0(changed | 1);
                    SwitchRowKt.SwitchRow(checked, onCheckedChange, onClick, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int updatedFlags = androidx.compose.runtime.c_2.e0(changed | 1);
                    SwitchRowKt.SwitchRow(checked, onCheckedChange, onClick, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    int updatedFlags = androidx.compose.runtime.c_2.e0(changed | 1);
                    // Same arguments as SwitchRow, sent to the map package's MapSwitchRow instead.
                    MapSwitchRowKt.MapSwitchRow(checked, onCheckedChange, onClick, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int updatedFlags = androidx.compose.runtime.c_2.e0(changed | 1);
                    MapSwitchRowKt.MapSwitchRow(checked, onCheckedChange, onClick, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
