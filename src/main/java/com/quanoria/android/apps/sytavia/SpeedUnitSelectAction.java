/*
 * Function1 adapter that maps an Integer position onto SpeedUnit.getEntries() and passes the
 * chosen entry to onSelect; both kinds behave the same.
 */
package com.quanoria.android.apps.sytavia;

import kotlin.Unit;
import com.quanoria.android.apps.tracker.coremodel.base.SpeedUnit;

// Converts a selected index into the matching SpeedUnit and forwards it.
public final class SpeedUnitSelectAction implements kotlin.jvm.functions.Function1<Object, Object> {
    public final kotlin.jvm.functions.Function1 onSelect;
    public final int kind;

    public SpeedUnitSelectAction(kotlin.jvm.functions.Function1 onSelect, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0: {
                // p0 must be an Integer, otherwise a ClassCastException follows; a null p0 throws
                // NullPointerException on unboxing.
                int index = (Integer) p0;
                // Index 0 yields the first declared SpeedUnit; an index outside the entry list
                // throws before onSelect runs.
                Object speedUnit = SpeedUnit.getEntries().get(index);
                this.onSelect.invoke(speedUnit);
                return Unit.INSTANCE;
            }
            default: {
                int index = (Integer) p0;
                Object speedUnit = SpeedUnit.getEntries().get(index);
                this.onSelect.invoke(speedUnit);
                return Unit.INSTANCE;
            }
        }
    }
}
