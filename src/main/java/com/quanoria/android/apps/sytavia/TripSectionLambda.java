/*
 * Function2 that replays either an EquipmentCard call or an ActionButton call with a new Composer.
 * The constructor chosen sets kind: the one taking a BoatEquipmentStatusUI and a Function0 gives
 * kind 0, and the one taking a leading int, a List and a Function1 gives kind 1. items and
 * onSelect are held under wider types and cast back per kind.
 */
package com.quanoria.android.apps.sytavia;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import com.quanoria.android.apps.webcam.coredesignsystem.component.ActionButtonKt;
import app.sytavia.ui.BoatEquipmentStatusUI;

// Restart callback for EquipmentCard (kind 0) or ActionButton (kind 1).
public final class TripSectionLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Holds either a BoatEquipmentStatusUI (kind 0) or a List (kind 1); the kind set by the
     * constructor keeps each cast in invoke valid.
     */
    public final Object items;
    public final Function onSelect;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean isEnabled;
    /**
     * Kind 0 sets bit 0 on this word and sends flagsB as is; kind 1 reverses this, passing flags
     * raw as ActionButton's first argument and setting bit 0 on flagsB.
     */
    public final int flags;
    public final int flagsB;
    public final int kind;

    public TripSectionLambda(BoatEquipmentStatusUI items, kotlin.jvm.functions.Function0 onSelect, androidx.compose.ui.Modifier modifier, boolean isEnabled, int flags, int flagsB) {
        this.kind = 0;
        this.items = items;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.isEnabled = isEnabled;
        this.flags = flags;
        this.flagsB = flagsB;
    }

    public TripSectionLambda(int flags, List items, kotlin.jvm.functions.Function1 onSelect, androidx.compose.ui.Modifier modifier, boolean isEnabled, int flagsB) {
        this.kind = 1;
        this.flags = flags;
        this.items = items;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.isEnabled = isEnabled;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object p0, Object changed) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
                ((Integer) changed).getClass();
                // Example for kind 0: flags 2 and flagsB 4 send c_2.e0 a value of 3, and flagsB
                // goes on as a plain 4.
                int changedFlags = androidx.compose.runtime.c_2.e0(this.flags | 1);
                boolean isEnabled = this.isEnabled;
                int flagsB = this.flagsB;
                TripCardsKt.EquipmentCard(
                    (BoatEquipmentStatusUI) this.items,
                    (kotlin.jvm.functions.Function0) this.onSelect,
                    this.modifier,
                    isEnabled,
                    composer,
                    changedFlags,
                    flagsB
                );
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
                ((Integer) changed).getClass();
                // Kind 1 puts bit 0 on flagsB instead, so a flags of 5 goes to ActionButton
                // untouched.
                int changedFlags = androidx.compose.runtime.c_2.e0(this.flagsB | 1);
                List items = (List) this.items;
                androidx.compose.ui.Modifier modifier = this.modifier;
                boolean isEnabled = this.isEnabled;
                ActionButtonKt.ActionButton(
                    this.flags,
                    items,
                    (kotlin.jvm.functions.Function1) this.onSelect,
                    modifier,
                    isEnabled,
                    composer,
                    changedFlags
                );
                return Unit.INSTANCE;
            }
        }
    }
}
